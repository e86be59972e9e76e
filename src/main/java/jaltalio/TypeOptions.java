/*
 * The TypeOptions array of a mask parameter: the options of a popup, each one as an Option
 * attribute.
 */
package jaltalio;

import java.util.List;

/**
 * Options of a mask parameter.
 */
public class TypeOptions extends UnorderedModelNode {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public TypeOptions(ParsedElement parsedElement) {
		super(parsedElement);
	}

	/**
	 * Create the options from their parts.
	 * @param parameters the Option attributes.
	 * @param column     the column of the record in the file.
	 * @param children   the child nodes.
	 */
	public TypeOptions(ParameterSet parameters, int column, List children) {
		super("TypeOptions", parameters, children, null);
	}
}
