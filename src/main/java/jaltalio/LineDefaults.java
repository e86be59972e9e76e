/*
 * The LineDefaults record of a model: default attribute values for every line record.
 */
package jaltalio;

/**
 * Default values for line records.
 */
public class LineDefaults extends ModelSettings {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public LineDefaults(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
