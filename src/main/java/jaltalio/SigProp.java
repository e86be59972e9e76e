/*
 * A Simulink.SigProp record: the signal properties attached to a port or line.
 */
package jaltalio;

/**
 * Signal properties.
 */
public class SigProp extends UnorderedModelNode {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public SigProp(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
