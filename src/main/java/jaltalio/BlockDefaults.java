/*
 * The BlockDefaults record of a model: default attribute values for every block record.
 */
package jaltalio;

/**
 * Default values for block records.
 */
public class BlockDefaults extends ModelSettings {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public BlockDefaults(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
