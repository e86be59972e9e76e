/*
 * Filter checks on merge nodes. A node is filtered when a user Exclude filter matched its own
 * element; it is suppressed when it or any ancestor is filtered. A null node is neither.
 */
package jaltalio;

/**
 * Filter checks on merge nodes.
 */
public final class NodeChecks {
	private NodeChecks() {
	}

	/**
	 * @param node a merge node or null.
	 * @return true if an Exclude filter matched the node's element.
	 */
	public static boolean isFiltered(MergeNode node) {
		if (node == null) {
			return false;
		}
		MatchedFilter filter = node.getElement().getFilter();
		return filter != null && filter.getMode() == FilterMode.Exclude;
	}

	/**
	 * @param node a merge node or null.
	 * @return true if the node or one of its ancestors is filtered.
	 */
	public static boolean isSuppressed(MergeNode node) {
		for (MergeNode n = node; n != null; n = n.getParent()) {
			if (isFiltered(n)) {
				return true;
			}
		}
		return false;
	}
}
