/*
 * A Port record inside a block: the name and properties of one block port.
 */
package jaltalio;

/**
 * Port properties of a block.
 */
public class PortElement extends Parameter {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public PortElement(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
