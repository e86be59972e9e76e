/*
 * A Stateflow data record flagged as a message by its message child.
 */
package jaltalio;

/**
 * Stateflow message data.
 */
public class MessageData extends DataElement {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public MessageData(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
