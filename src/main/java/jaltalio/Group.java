/*
 * A group of records: the Parameters group of a mask, whose lines are the mask parameters, or an
 * Array of mask parameters built by ParsedElement.buildMaskParameters.
 */
package jaltalio;

import java.util.List;

/**
 * Group of mask parameters.
 */
public class Group extends OrderedModelNode {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public Group(ParsedElement parsedElement) {
		super(parsedElement);
	}

	/**
	 * Create a group from its parts.
	 * @param parameters the attributes.
	 * @param column     the column of the record in the file.
	 * @param children   the child nodes.
	 */
	public Group(ParameterSet parameters, int column, List children) {
		super("Array", parameters, children, null);
	}

	/**
	 * @return the lines of the group.
	 */
	public List getLines() {
		return childrenOf(Line.class, true);
	}

	/**
	 * @return the children that are not lines.
	 */
	public List getNodes() {
		return childrenOf(Line.class, false);
	}
}
