/*
 * An Annotation record: a text note placed in a system diagram.
 */
package jaltalio;

/**
 * Annotation of a system.
 */
public class Annotation extends UnorderedModelNode {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public Annotation(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
