/*
 * The BlockParameterDefaults record of a model: default attribute values for every block parameter
 * record.
 */
package jaltalio;

/**
 * Default values for block parameter records.
 */
public class BlockParameterDefaults extends ModelSettings {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public BlockParameterDefaults(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
