/*
 * Callbacks for TreeWalker over merge tree nodes: enterNode runs before the node's children are walked,
 * leaveNode after them. When enterNode returns false the children are skipped.
 */
package jaltalio;

/**
 * A visitor of merge tree nodes.
 */
public interface NodeVisitor {
	/**
	 * Called before the children of the node.
	 * @param node the node.
	 * @return false to skip the children.
	 */
	boolean enterNode(MergeNode node);

	/**
	 * Called after the children of the node.
	 * @param node the node.
	 * @return ignored by TreeWalker.
	 */
	boolean leaveNode(MergeNode node);
}
