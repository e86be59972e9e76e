/*
 * A connective junction: a branch point of transitions.
 */
package jaltalio;

/**
 * Connective junction.
 */
public class ConnectiveJunction extends Junction {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public ConnectiveJunction(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
