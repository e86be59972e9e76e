/*
 * A MatData record: data stored with the model in a binary form.
 */
package jaltalio;

/**
 * Data stored with the model.
 */
public class MatData extends Parameter {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public MatData(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
