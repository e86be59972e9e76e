/*
 * A System record: the diagram of the model or of a subsystem block, holding its blocks, lines and
 * annotations in file order.
 */
package jaltalio;

/**
 * System diagram.
 */
public class System extends OrderedModelNode {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public System(ParsedElement parsedElement) {
		super(parsedElement);
	}

	/**
	 * Find a block of this system by name.
	 * @param name the block name.
	 * @return the block or null.
	 */
	public Block getBlock(String name) {
		for (Object child : children) {
			if (child instanceof Block && name.equals(((Block) child).getName())) {
				return (Block) child;
			}
		}
		return null;
	}
}
