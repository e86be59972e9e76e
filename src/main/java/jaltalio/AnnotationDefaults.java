/*
 * The AnnotationDefaults record of a model: default attribute values for every annotation record.
 */
package jaltalio;

/**
 * Default values for annotation records.
 */
public class AnnotationDefaults extends ModelSettings {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public AnnotationDefaults(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
