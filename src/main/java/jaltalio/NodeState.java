/*
 * The summarized state of a subtree of the merge tree, ordered by weight: UNCHANGED, CHANGED,
 * CONFLICT. combine keeps the heavier of two states.
 */
package jaltalio;

/**
 * The state of a merge tree node summarized from its subtree.
 */
public enum NodeState {
	/** Nothing below changed. */
	UNCHANGED,
	/** Something below changed. */
	CHANGED,
	/** Something below conflicts. */
	CONFLICT;

	/**
	 * Fold two states together.
	 * @param a a state or null.
	 * @param b a state or null.
	 * @return the heavier of the two; a null state is ignored.
	 */
	public static NodeState combine(NodeState a, NodeState b) {
		if (a == null || b == null) {
			return a == null ? b : a;
		}
		return a.compareTo(b) >= 0 ? a : b;
	}
}
