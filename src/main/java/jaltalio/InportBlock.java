/*
 * An Inport block: the entry of a signal into its system.
 */
package jaltalio;

/**
 * Inport block.
 */
public class InportBlock extends Port {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public InportBlock(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
