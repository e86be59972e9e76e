/*
 * The LinkData record of a library link block: the parameters changed from the library block.
 */
package jaltalio;

/**
 * Link data of a library block.
 */
public class LinkData extends Parameter {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public LinkData(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
