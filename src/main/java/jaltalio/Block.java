/*
 * A Block record of a system. Its kind is the BlockType; the references among its children are
 * its blocks and the parameter sections among them its subsections.
 */
package jaltalio;

import java.util.List;

/**
 * Block of a system.
 */
public abstract class Block extends UnorderedModelNode {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	protected Block(ParsedElement parsedElement) {
		super(parsedElement);
	}

	/**
	 * @return the BlockType, or an empty value if the block has none.
	 */
	public Value getKind() {
		PortCountEntry entry = getAttribute("BlockType");
		return entry != null ? entry.getValue() : new Value("");
	}

	@Override
	public String getClassName() {
		return getKind().getString();
	}

	/**
	 * @return the references among the children.
	 */
	public List getBlocks() {
		return childrenOf(Reference.class, true);
	}

	/**
	 * @return the parameter sections among the children.
	 */
	public List getSubsections() {
		return childrenOf(Parameter.class, true);
	}
}
