/*
 * The merge status of a tree node, ordered by weight: UNCHANGED, CHANGED, CONFLICT. combine keeps
 * the heavier of two statuses, so folding children together yields the worst of them.
 */
package jaltalio;

/**
 * The merge status of a node.
 */
public enum MergeStatus {
	/** Neither side changed the node, or both changed it the same way. */
	UNCHANGED,
	/** The node changed and merges without conflict. */
	CHANGED,
	/** Both sides changed the node differently. */
	CONFLICT;

	/**
	 * Fold two statuses together.
	 * @param a a status or null.
	 * @param b a status or null.
	 * @return the heavier of the two; a null status is ignored.
	 */
	public static MergeStatus combine(MergeStatus a, MergeStatus b) {
		if (a == null || b == null) {
			return a == null ? b : a;
		}
		return a.compareTo(b) >= 0 ? a : b;
	}
}
