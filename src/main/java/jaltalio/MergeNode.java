/*
 * A row of the merge tree: one matched model element, its child rows, the subtree state that
 * StateAggregator computes and the mark that ConflictMarkVisitor sets. The diff table shows each
 * node with the element's name and status and lists the element's property nodes under it.
 */
package jaltalio;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A node of the merge tree.
 */
@Getter
public class MergeNode {
	/** The parent node, or null for the root. */
	private final MergeNode parent;
	/** The child nodes. */
	private final List<MergeNode> children = new ArrayList<>();
	/** The merged element. */
	private final ElementNode element;
	/** The state summarized from the children. */
	@Setter
	private NodeState state = NodeState.UNCHANGED;
	/** True if this node conflicts or has changed or conflicting model children. */
	@Setter
	private boolean marked;

	/**
	 * Create a node and add it to its parent.
	 * @param parent  the parent node or null.
	 * @param element the merged element.
	 */
	public MergeNode(MergeNode parent, ElementNode element) {
		this.parent = parent;
		this.element = element;
		if (parent != null) {
			parent.children.add(this);
		}
	}

	/**
	 * @return the element's name.
	 */
	public String getDisplayName() {
		return element.getDisplayName();
	}

	/**
	 * @return the element's merge status.
	 */
	public MergeStatus getStatus() {
		return element.getStatus();
	}

	/**
	 * @return the element's property nodes.
	 */
	public List getProperties() {
		return element.getProperties();
	}

	/**
	 * @return true if the element or the subtree state is in conflict.
	 */
	public boolean hasConflict() {
		return element.getStatus() == MergeStatus.CONFLICT || state == NodeState.CONFLICT;
	}

	/**
	 * @return the element as an ordered model node, or null.
	 */
	public OrderedModelNode getOrderedNode() {
		ModelElement e = element.getModelElement();
		return e instanceof OrderedModelNode ? (OrderedModelNode) e : null;
	}

	/**
	 * @return the element as an unordered model node, or null.
	 */
	public UnorderedModelNode getUnorderedNode() {
		ModelElement e = element.getModelElement();
		return e instanceof UnorderedModelNode ? (UnorderedModelNode) e : null;
	}
}
