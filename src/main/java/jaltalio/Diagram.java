/*
 * The mask of a block, read from an Object record of class Simulink.Mask. Its parameters stand in
 * one group; the diagram comparator compares the groups and then the other children.
 */
package jaltalio;

import java.util.List;
import java.util.Optional;

/**
 * Mask of a block.
 */
public class Diagram extends OrderedModelNode {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public Diagram(ParsedElement parsedElement) {
		super(parsedElement);
	}

	/**
	 * @return the parameter group, if the mask has one.
	 */
	public Optional getGroup() {
		for (Object child : children) {
			if (child instanceof Group) {
				return Optional.of(child);
			}
		}
		return Optional.empty();
	}

	/**
	 * @return the children other than the parameter group.
	 */
	public List getNodes() {
		return childrenOf(Group.class, false);
	}
}
