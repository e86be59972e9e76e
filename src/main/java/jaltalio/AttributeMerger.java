/*
 * Visits the child-node subtrees under one element. enterNode only polls for cancellation.
 * leaveNode merges the node's properties and derives change kinds and a status: first for the base
 * side when the inherited baseDiff flag is false, then always for the target side. It then
 * summarizes the node from its own status and from its children's states and marks, and clears
 * the children's marks.
 * Unlike the element-level merger, the change and conflict checks here look only at the node
 * itself, not at its descendants.
 */
package jaltalio;

import java.util.Iterator;
import java.util.List;

/**
 * A visitor that merges the properties of child nodes and determines their
 * change states and merge statuses.
 * 
 */
public class AttributeMerger extends MergeVisitor implements ChildVisitor {

	/** The visitor that records the base-side states */
	StateVisitor baseVisitor = new BaseStateVisitor();

	/** The visitor that records the target-side states */
	StateVisitor targetVisitor = new TargetStateVisitor();

	/**
	 * Constructor.
	 * 
	 * @param baseRoots List of top level base nodes
	 * @param contribRoots List of top level contrib nodes
	 * @param baseDiff if false, the base states are computed as well as the target states
	 * @param monitor The progress monitor
	 */
	public AttributeMerger(List baseRoots, List contribRoots, boolean baseDiff,
	    ProgressMonitor monitor)
	{
		super(baseRoots, contribRoots, monitor, baseDiff);
	}

	@Override
	public boolean leaveNode(ChildNode node) {
		monitor.checkCancelled();

		if (!baseDiff) {
			applyVisitor(node, baseVisitor);
		}
		applyVisitor(node, targetVisitor);

		// aggregate the subtree status of the child node, now that its own status is set and its
		// children are left
		NodeState childState;
		// Any status other than UNCHANGED starts the node at CHANGED before the children's states
		// are combined in.
		MergeStatus status = node.getStatus();
		if (status != MergeStatus.UNCHANGED) {
			childState = NodeState.CHANGED;
		} else {
			childState = NodeState.UNCHANGED;
		}
		// The node can be marked only when it is unchanged itself, its target status differs from
		// UNCHANGED, and every child is marked. With no children the starting value stands: status
		// UNCHANGED with target status CHANGED gives a marked node.
		boolean marked = status == MergeStatus.UNCHANGED && status != node.getTargetStatus();
		List children = node.getChildren();
		for (Iterator iter = children.iterator(); iter.hasNext();) {
			ChildNode childNode = (ChildNode) iter.next();
			childState = NodeState.combine(childState, childNode.getState());
			marked = marked && childNode.isMarked();
			// A child's mark lasts only until its parent has read it.
			childNode.setMarked(false);
		}
		node.setState(childState);
		node.setMarked(marked);
		monitor.worked(1);
		return true;
	}

	@Override
	public boolean enterNode(ChildNode node) {
		monitor.checkCancelled();
		return true;
	}

	/*
	 * Merge the children of the child node and aggregate the results.
	 */
	private void applyVisitor(ChildNode childNode, StateVisitor stateVisitor) {
		// Properties are merged before any state is derived. If none of the cases below holds, the
		// visitor sets nothing.
		mergeChildren(childNode);

		if (childNode.hasBothSides()) {
			ChangeKind targetAttrState = computeTargetState(childNode, stateVisitor);
			ChangeKind contribAttrState = computeContribState(childNode, stateVisitor);
			stateVisitor.setFirstChange(childNode, targetAttrState);
			stateVisitor.setSecondChange(childNode, contribAttrState);

			// aggregate the status of the sub-tree
			MergeStatus status = MergeStatus.UNCHANGED;
			// Same pairing as for elements: both UNCHANGED stays UNCHANGED, both CHANGED goes to
			// computeConflictState, and a mixed pair is CHANGED.
			if (targetAttrState == ChangeKind.UNCHANGED
			    && contribAttrState == ChangeKind.UNCHANGED) {
				status = MergeStatus.UNCHANGED;
			} else if (targetAttrState == ChangeKind.CHANGED
			    && contribAttrState == ChangeKind.CHANGED) {
				status = computeConflictState(childNode, stateVisitor);
			} else {
				status = MergeStatus.CHANGED;
			}
			stateVisitor.setStatus(childNode, status);
		}
		else if (childNode.isDeletedInContrib())
		{
			// Unlike the element-level case, a deletion on one side is always CHANGED here,
			// whatever the other side's change kind.
			stateVisitor.setFirstChange(childNode, computeTargetState(childNode, stateVisitor));
			stateVisitor.setSecondChange(childNode, ChangeKind.DELETED);
			stateVisitor.setStatus(childNode, MergeStatus.CHANGED);
		}
		else if (childNode.isDeletedInTarget())
		{
			stateVisitor.setFirstChange(childNode, ChangeKind.DELETED);
			stateVisitor.setSecondChange(childNode, computeContribState(childNode, stateVisitor));
			stateVisitor.setStatus(childNode, MergeStatus.CHANGED);
		}
		else if (childNode.isAddedInBoth())
		{
			// Added on both sides, the status comes from computeConflictState, which looks only at
			// this node and gives CHANGED when it conflicts and UNCHANGED otherwise.
			stateVisitor.setFirstChange(childNode, ChangeKind.ADDED);
			stateVisitor.setSecondChange(childNode, ChangeKind.ADDED);
			MergeStatus status = computeConflictState(childNode, stateVisitor);
			stateVisitor.setStatus(childNode, status);
		}
		else if (childNode.isAddedInTarget())
		{
			stateVisitor.setFirstChange(childNode, ChangeKind.ADDED);
			stateVisitor.setStatus(childNode, MergeStatus.CHANGED);
		}
		else if (childNode.isAddedInContrib())
		{
			stateVisitor.setSecondChange(childNode, ChangeKind.ADDED);
			stateVisitor.setStatus(childNode, MergeStatus.CHANGED);
		}
	}

	/*
	 * Return ChangeKind.CHANGED if this node has changes on the target side, else
	 * return ChangeKind.UNCHANGED.
	 */
	private ChangeKind computeTargetState(ChildNode node, StateVisitor stateVisitor) {
		return isTargetChanged(node, stateVisitor) ? ChangeKind.CHANGED : ChangeKind.UNCHANGED;
	}

	/*
	 * Return ChangeKind.CHANGED if this node has changes on the contribution side, else
	 * return ChangeKind.UNCHANGED.
	 */
	private ChangeKind computeContribState(ChildNode node, StateVisitor stateVisitor) {
		return isContribChanged(node, stateVisitor) ? ChangeKind.CHANGED : ChangeKind.UNCHANGED;
	}

	/*
	 * Return MergeStatus.CHANGED if this node is conflicting, else return
	 * MergeStatus.UNCHANGED.
	 */
	private MergeStatus computeConflictState(ChildNode node, StateVisitor stateVisitor) {
		return isConflicting(node, stateVisitor) ? MergeStatus.CHANGED : MergeStatus.UNCHANGED;
	}

	/*
	 * Merge the properties of the corresponding model element.
	 */
	private void mergeChildren(ChildNode node) {
		ModelElement modelElement = node.getModelElement();
		// Each property is merged against this node's own model element.
		for (Iterator iter = node.getProperties().iterator(); iter.hasNext();) {
			PropertyNode propertyNode = (PropertyNode) iter.next();
			mergeProperty(propertyNode, modelElement);
		}
	}
}
