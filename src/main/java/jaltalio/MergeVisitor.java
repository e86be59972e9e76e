/*
 * Common base of the merge visitors. It keeps the monitor, the baseDiff flag (when false the
 * subclasses record base-side states as well as target-side ones) and the top-level
 * base and contribution elements, and holds the property merge and the change and conflict checks.
 * A leaf property compares base with target and base with contribution: a side that differs is
 * ADDED, DELETED or CHANGED, and two changed sides that disagree make a CONFLICT. The merged value
 * takes the contribution's change unless it conflicts or there is none. The checks look only at
 * the node's own properties, whose kinds AddDeleteResolver has already summarized; they are the
 * same for both sides, the StateVisitor only chooses where the results are written.
 */
package jaltalio;

import java.util.List;
import java.util.Objects;

/**
 * Base class of the merge visitors.
 */
public abstract class MergeVisitor {
	/** Progress and cancellation. */
	protected final ProgressMonitor monitor;
	/** The baseDiff flag: when false, base-side states are computed too. */
	protected final boolean baseDiff;
	/** The top-level base elements. */
	protected final List baseNodes;
	/** The top-level contribution elements. */
	protected final List contribNodes;

	/**
	 * @param baseRoots    the top-level base elements.
	 * @param contribRoots the top-level contribution elements.
	 * @param monitor      progress and cancellation.
	 * @param baseDiff     if false, the base states are computed as well.
	 */
	protected MergeVisitor(List baseRoots, List contribRoots, ProgressMonitor monitor, boolean baseDiff) {
		this.baseNodes = baseRoots;
		this.contribNodes = contribRoots;
		this.monitor = monitor;
		this.baseDiff = baseDiff;
	}

	/**
	 * Set the change kinds and the status of a leaf property.
	 * @param node the property.
	 * @param root the element the property belongs to.
	 */
	protected void mergeLeafProperty(PropertyNode node, ModelElement root) {
		ChangeKind target = kind(node.getBaseValue(), node.getTargetValue());
		ChangeKind contrib = kind(node.getBaseValue(), node.getContribValue());
		node.setTargetChange(target);
		node.setContribChange(contrib);
		if (target == ChangeKind.UNCHANGED && contrib == ChangeKind.UNCHANGED) {
			node.setStatus(MergeStatus.UNCHANGED);
		} else if (target != ChangeKind.UNCHANGED && contrib != ChangeKind.UNCHANGED
		    && !Objects.equals(node.getTargetValue(), node.getContribValue())) {
			node.setStatus(MergeStatus.CONFLICT);
		} else {
			node.setStatus(MergeStatus.CHANGED);
		}
	}

	/**
	 * Set the merged value of a property and of its children.
	 * @param node    the property.
	 * @param element the element the property belongs to.
	 */
	protected void mergeProperty(PropertyNode node, ModelElement element) {
		boolean takeContrib = node.getContribChange() != null && node.getContribChange() != ChangeKind.UNCHANGED
		    && node.getStatus() != MergeStatus.CONFLICT;
		node.setMergedValue(takeContrib ? node.getContribValue() : node.getTargetValue());
		for (Object child : node.getChildren()) {
			mergeProperty((PropertyNode) child, element);
		}
	}

	/**
	 * @param node    an element or child node.
	 * @param visitor the side being recorded.
	 * @return true if a property of the node changed in the target.
	 */
	protected boolean isTargetChanged(ElementNode node, StateVisitor visitor) {
		for (PropertyNode p : (List<PropertyNode>) node.getProperties()) {
			if (p.getTargetChange() != null && p.getTargetChange() != ChangeKind.UNCHANGED) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @param node    an element or child node.
	 * @param visitor the side being recorded.
	 * @return true if a property of the node changed in the contribution.
	 */
	protected boolean isContribChanged(ElementNode node, StateVisitor visitor) {
		for (PropertyNode p : (List<PropertyNode>) node.getProperties()) {
			if (p.getContribChange() != null && p.getContribChange() != ChangeKind.UNCHANGED) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @param node    an element or child node.
	 * @param visitor the side being recorded.
	 * @return true if a property of the node is in conflict.
	 */
	protected boolean isConflicting(ElementNode node, StateVisitor visitor) {
		for (PropertyNode p : (List<PropertyNode>) node.getProperties()) {
			if (p.getStatus() == MergeStatus.CONFLICT) {
				return true;
			}
		}
		return false;
	}

	private static ChangeKind kind(Value from, Value to) {
		if (Objects.equals(from, to)) {
			return ChangeKind.UNCHANGED;
		}
		return from == null ? ChangeKind.ADDED : to == null ? ChangeKind.DELETED : ChangeKind.CHANGED;
	}
}
