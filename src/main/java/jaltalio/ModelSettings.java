/*
 * Model-wide settings read from the records beside the top system, such as the graphical interface
 * and the default records; the model comparator pairs the first settings record of two models.
 */
package jaltalio;

/**
 * Model-wide settings record.
 */
public abstract class ModelSettings extends UnorderedModelNode {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	protected ModelSettings(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
