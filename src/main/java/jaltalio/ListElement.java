/*
 * A List record: a named list of values inside a block.
 */
package jaltalio;

/**
 * List of values.
 */
public class ListElement extends Parameter {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public ListElement(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
