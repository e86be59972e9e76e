/*
 * The MaskParameterDefaults record of a model: default attribute values for every mask parameter
 * record.
 */
package jaltalio;

/**
 * Default values for mask parameter records.
 */
public class MaskParameterDefaults extends ModelSettings {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public MaskParameterDefaults(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
