/*
 * An InportShadow block: a further copy of an Inport block that shares its port number; the
 * comparison leaves it out of the connections of its Inport.
 */
package jaltalio;

/**
 * Shadow of an Inport block.
 */
public class InportShadowBlock extends Port {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public InportShadowBlock(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
