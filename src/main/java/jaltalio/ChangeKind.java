/*
 * How one side of a merge differs from the side it is compared with: not at all, added, deleted or
 * changed.
 */
package jaltalio;

/**
 * The kind of change of one side of a merge.
 */
public enum ChangeKind {
	/** No difference. */
	UNCHANGED,
	/** Present only on the changed side. */
	ADDED,
	/** Missing on the changed side. */
	DELETED,
	/** Present on both sides with different content. */
	CHANGED
}
