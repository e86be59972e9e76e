/*
 * Depth-first walks over the merge tree, the child record nodes and the property nodes. Each node
 * is entered before its children are walked and left after them, so a visitor can summarize a
 * node from children that are already finished.
 */
package jaltalio;

/**
 * Walks trees of merge nodes, child nodes and property nodes.
 */
public final class TreeWalker {
	private TreeWalker() {
	}

	/**
	 * Walk a merge tree.
	 * @param node    the top node.
	 * @param visitor the visitor.
	 */
	public static void walk(MergeNode node, NodeVisitor visitor) {
		if (visitor.enterNode(node)) {
			for (MergeNode child : node.getChildren()) {
				walk(child, visitor);
			}
		}
		visitor.leaveNode(node);
	}

	/**
	 * Walk a tree of child record nodes.
	 * @param node    the top node.
	 * @param visitor the visitor.
	 */
	public static void walk(ChildNode node, ChildVisitor visitor) {
		if (visitor.enterNode(node)) {
			for (Object child : node.getChildren()) {
				walk((ChildNode) child, visitor);
			}
		}
		visitor.leaveNode(node);
	}

	/**
	 * Walk a tree of property nodes.
	 * @param node    the top node.
	 * @param visitor the visitor.
	 */
	public static void walk(PropertyNode node, PropertyVisitor visitor) {
		if (visitor.enterNode(node)) {
			for (Object child : node.getChildren()) {
				walk((PropertyNode) child, visitor);
			}
		}
		visitor.leaveNode(node);
	}
}
