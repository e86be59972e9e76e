/*
 * The SystemDefaults record of a model: default attribute values for every system record.
 */
package jaltalio;

/**
 * Default values for system records.
 */
public class SystemDefaults extends ModelSettings {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public SystemDefaults(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
