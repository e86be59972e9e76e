/*
 * Callbacks for TreeWalker over property nodes: enterNode runs before the node's children are walked,
 * leaveNode after them. When enterNode returns false the children are skipped.
 */
package jaltalio;

/**
 * A visitor of property nodes.
 */
public interface PropertyVisitor {
	/**
	 * Called before the children of the node.
	 * @param node the node.
	 * @return false to skip the children.
	 */
	boolean enterNode(PropertyNode node);

	/**
	 * Called after the children of the node.
	 * @param node the node.
	 * @return ignored by TreeWalker.
	 */
	boolean leaveNode(PropertyNode node);
}
