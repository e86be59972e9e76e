/*
 * A history junction: it makes its state return to the substate that was last active.
 */
package jaltalio;

/**
 * History junction.
 */
public class HistoryJunction extends Junction {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public HistoryJunction(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
