/*
 * An EnumStrPairs record: the pairs of enumeration names and texts of a block or property.
 */
package jaltalio;

/**
 * Enumeration name and text pairs.
 */
public class EnumStrPairs extends UnorderedModelNode {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public EnumStrPairs(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
