/*
 * Callbacks for TreeWalker over child record nodes: enterNode runs before the node's children are walked,
 * leaveNode after them. When enterNode returns false the children are skipped.
 */
package jaltalio;

/**
 * A visitor of child record nodes.
 */
public interface ChildVisitor {
	/**
	 * Called before the children of the node.
	 * @param node the node.
	 * @return false to skip the children.
	 */
	boolean enterNode(ChildNode node);

	/**
	 * Called after the children of the node.
	 * @param node the node.
	 * @return ignored by TreeWalker.
	 */
	boolean leaveNode(ChildNode node);
}
