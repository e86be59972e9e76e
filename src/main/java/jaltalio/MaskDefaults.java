/*
 * The MaskDefaults record of a model: default attribute values for every mask record.
 */
package jaltalio;

/**
 * Default values for mask records.
 */
public class MaskDefaults extends ModelSettings {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public MaskDefaults(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
