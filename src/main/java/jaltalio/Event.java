/*
 * A Stateflow event record, input or output of its chart through its scope and port.
 */
package jaltalio;

/**
 * Stateflow event.
 */
public class Event extends StateflowPort {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public Event(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
