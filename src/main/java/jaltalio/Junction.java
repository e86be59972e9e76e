/*
 * A Stateflow junction record; createJunction picks its class from the type attribute.
 */
package jaltalio;

/**
 * Stateflow junction.
 */
public abstract class Junction extends SfElement {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	protected Junction(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
