/*
 * Walks the property-node tree of one model element. Leaf properties are merged against root as
 * they are entered. Interior properties are summarized when they are left, from values their
 * children already hold, so the walk must finish with the children before leaving their parent.
 * The summary sets each side's change kind, folds the child statuses together with
 * MergeStatus.combine, and keeps the depth of the deepest changed child.
 */
package jaltalio;

import java.util.List;

/**
 * A visitor that merges leaf property nodes and aggregates the changes and
 * statuses of the other property nodes from their children.
 * 
 */
public class AddDeleteResolver extends MergeVisitor implements PropertyVisitor {
	/** A handle to the model element for which this merge visitor applies */
	private final ModelElement root;

	/**
	 * Constructor
	 * 
	 * @param baseRoots The top-level model elements in the base model
	 * @param contribRoots The top-level model elements in the contribution model
	 * @param root The model element to which the property merges are applied
	 * @param baseDiff if false, the base states are computed as well as the target states
	 * @param monitor A progress monitor used for updating the progress bar and checking
	 * for cancellation
	 */
	public AddDeleteResolver(List baseRoots, List contribRoots, ModelElement root,
	    boolean baseDiff, ProgressMonitor monitor)
	{
		super(baseRoots, contribRoots, monitor, baseDiff);
		this.root = root;
	}

	@Override
	public boolean enterNode(PropertyNode node) {
		monitor.checkCancelled();
		if (node.getChildCount() == 0) {
			mergeLeafProperty(node, root);
		}
		monitor.worked(1);
		return true;
	}

	@Override
	public boolean leaveNode(PropertyNode node) {
		monitor.checkCancelled();

		// Resetting to UNCHANGED first keeps the summary free of values from an earlier pass. A
		// node without children keeps whatever mergeLeafProperty stored on it.
		if (node.getChildCount() > 0) {
			node.setTargetChange(ChangeKind.UNCHANGED);
			node.setContribChange(ChangeKind.UNCHANGED);
			node.setStatus(MergeStatus.UNCHANGED);
			// Children with a null change kind are ignored when a side is raised to CHANGED.
			for (PropertyNode child : (List<PropertyNode>) node.getChildren()) {
				// if any of the children are Changed, then the parent is Changed
				if (node.getTargetChange() == ChangeKind.UNCHANGED
				    && child.getTargetChange() != null
				    && child.getTargetChange() != ChangeKind.UNCHANGED) {
					node.setTargetChange(ChangeKind.CHANGED);
				}
				// if any of the children are Changed, then the parent is Changed
				if (node.getContribChange() == ChangeKind.UNCHANGED
				    && child.getContribChange() != null
				    && child.getContribChange() != ChangeKind.UNCHANGED) {
					node.setContribChange(ChangeKind.CHANGED);
				}
				// combine the child statuses to compute same, change, and conflict
				// type aggregations
				MergeStatus curStatus = node.getStatus();
				// curStatus is the status before this child is folded in. Depth follows changed
				// children: the first CHANGED child after an UNCHANGED status sets it, and later
				// ones only raise it. For example, changed children at depths 3 and then 2 leave
				// depth 3.
				MergeStatus newStatus = child.getStatus();
				node.setStatus(MergeStatus.combine(curStatus, newStatus));
				if (newStatus == MergeStatus.CHANGED) {
					if (curStatus == MergeStatus.UNCHANGED || child.getDepth() > node.getDepth()) {
						node.setDepth(child.getDepth());
					}
				}
			}

			// if all of the children were ADDED (or DELETED), then so was the parent
			if (node.getTargetChange() == ChangeKind.CHANGED) {
				// Only a parent already marked CHANGED is narrowed. Children ADDED and ADDED give
				// ADDED, while ADDED and DELETED, or a null kind, leave CHANGED. The contribution
				// side below follows the same rule.
				boolean allAdded = true;
				boolean allDeleted = true;
				for (PropertyNode childNode : (List<PropertyNode>) node.getChildren()) {
					if (childNode.getTargetChange() != ChangeKind.ADDED) {
						allAdded = false;
					}
					if (childNode.getTargetChange() != ChangeKind.DELETED) {
						allDeleted = false;
					}
				}
				if (allAdded) {
					node.setTargetChange(ChangeKind.ADDED);
				} else if (allDeleted) {
					node.setTargetChange(ChangeKind.DELETED);
				}
			}

			// if all of the children were ADDED (or DELETED), then so was the parent
			if (node.getContribChange() == ChangeKind.CHANGED) {
				boolean allAdded = true;
				boolean allDeleted = true;
				for (PropertyNode childNode : (List<PropertyNode>) node.getChildren()) {
					if (childNode.getContribChange() != ChangeKind.ADDED) {
						allAdded = false;
					}
					if (childNode.getContribChange() != ChangeKind.DELETED) {
						allDeleted = false;
					}
				}
				if (allAdded) {
					node.setContribChange(ChangeKind.ADDED);
				} else if (allDeleted) {
					node.setContribChange(ChangeKind.DELETED);
				}
			}
		}

		return true;
	}
}
