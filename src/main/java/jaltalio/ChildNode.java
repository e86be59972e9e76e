/*
 * A child record of an element (a record that is not a merge-tree row of its own, such as a port
 * or a mask parameter). Besides the element data it keeps the subtree state and the transient mark
 * that AttributeMerger computes.
 */
package jaltalio;

import lombok.Getter;
import lombok.Setter;

/**
 * A child record node under an element node.
 */
@Getter
@Setter
public class ChildNode extends ElementNode {
	/** The state summarized from this node and its children. */
	private NodeState state = NodeState.UNCHANGED;
	/** The mark set while AttributeMerger visits the node. */
	private boolean marked;

	/**
	 * Create a child node.
	 * @param base    the base record or null.
	 * @param target  the target record or null.
	 * @param contrib the contribution record or null.
	 */
	public ChildNode(ModelElement base, ModelElement target, ModelElement contrib) {
		super(base, target, contrib);
	}
}
