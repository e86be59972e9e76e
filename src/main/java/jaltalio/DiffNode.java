/*
 * Base of the merge tree's diff nodes (elements, child records and properties). It holds the
 * child diff nodes and the per-side change kinds and statuses that the merge visitors record.
 * BaseStateVisitor writes baseChange, contribChange and baseStatus; TargetStateVisitor writes
 * targetChange, mergedChange and targetStatus. status is the status shown: the base status once
 * one was recorded, otherwise the target status; property nodes set it directly.
 */
package jaltalio;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A node of the merge tree with change kinds and merge statuses.
 */
@Getter
@Setter
public abstract class DiffNode {
	/** The child diff nodes. */
	protected final List children = new ArrayList();
	/** Change of the target against the base, recorded by the base side. */
	private ChangeKind baseChange;
	/** Change of the target against the base. */
	private ChangeKind targetChange;
	/** Change of the contribution against the base. */
	private ChangeKind contribChange;
	/** Change that the merge brings into the target. */
	private ChangeKind mergedChange;
	/** The status shown for this node. */
	private MergeStatus status = MergeStatus.UNCHANGED;
	/** The status recorded by the base side. */
	private MergeStatus baseStatus;
	/** The status recorded by the target side. */
	private MergeStatus targetStatus;

	/**
	 * @return the number of child diff nodes.
	 */
	public int getChildCount() {
		return children.size();
	}

	/**
	 * Record the base-side status; it becomes the shown status.
	 * @param status the status.
	 */
	public void setBaseStatus(MergeStatus status) {
		baseStatus = status;
		this.status = status;
	}

	/**
	 * Record the target-side status; it becomes the shown status unless a base status exists.
	 * @param status the status.
	 */
	public void setTargetStatus(MergeStatus status) {
		targetStatus = status;
		if (baseStatus == null) {
			this.status = status;
		}
	}
}
