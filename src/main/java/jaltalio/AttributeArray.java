/*
 * An Array record made of attributes only, built by ParsedElement.createArray once Type, PropName
 * and Dimension are checked.
 */
package jaltalio;

/**
 * Array of attributes.
 */
public class AttributeArray extends UnorderedModelNode {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public AttributeArray(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
