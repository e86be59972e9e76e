/*
 * Computes a NodeState for every merge node in two directions. On entry, a node whose stored state
 * is not UNCHANGED raises each of its ancestors up to the root. On leaving, the node's state is
 * recomputed from its children's element statuses and change kinds, and that result replaces
 * whatever state was stored before, including any raised by a descendant. Both hooks poll the
 * monitor for cancellation, and only leaveNode reports progress.
 */
package jaltalio;

/**
 * A visitor that determines the merge state for each element node given the attribute
 * merge state of the element's children.
 * 
 */
public class StateAggregator implements NodeVisitor {
	
	/** The progress context for updating the progress bar and checking for cancellation */
	private final ProgressMonitor context;
	
	/**
	 * Constructor
	 * 
	 * @param context A progress monitor used for updating the progress bar and checking for
	 * cancellation
	 */
	public StateAggregator(ProgressMonitor context) {
		this.context = context;
	}


	@Override
	public boolean enterNode(MergeNode node) {
		context.checkCancelled();
		NodeState state = node.getState();
		if (state != NodeState.UNCHANGED) {
			propagateState(node, state);
		}
		context.checkCancelled();
		return true;
	}


	@Override
	public boolean leaveNode(MergeNode node) {
		context.checkCancelled();
		NodeState state = NodeState.UNCHANGED;

		boolean baseChanged = false;
		boolean contribChanged = false;
		boolean conflicting = false;
		
		// compute the change state of the children
		for (MergeNode childNode : node.getChildren()) {
			// Each child must have an element, and children whose status is UNCHANGED are skipped.
			// For example, one child with only a base change gives CHANGED, while any child
			// reporting hasConflict gives CONFLICT whatever the other children hold.
			ElementNode element = childNode.getElement();
			if (element.getStatus() != MergeStatus.UNCHANGED) {
				if (element.getBaseChange() != ChangeKind.UNCHANGED) {
					baseChanged = true;
				}
				if (element.getContribChange() != ChangeKind.UNCHANGED) {
					contribChanged = true;
				}
				if (conflicting || childNode.hasConflict()) {
					conflicting = true;
				}
			}
		}

		// given the list of children and their merge status, determine the merge status
		// of the element
		if (conflicting) {
			state = NodeState.CONFLICT;
		} else if (baseChanged || contribChanged) {
			state = NodeState.CHANGED;
		}
		node.setState(state);
		context.worked(1);
		return true;
	}


	/*
	 * Raise the state of every ancestor of the node to at least the given state.
	 */
	private void propagateState(MergeNode node, NodeState state) {
		// CHANGED lifts only UNCHANGED ancestors and CONFLICT lifts any ancestor that is not
		// CONFLICT; other states set nothing. The loop never stops early, so it always climbs to
		// the root.
		MergeNode parent = node.getParent();
		while (parent != null) {
			NodeState parentState = parent.getState();
			NodeState newState = null;
			if (state == NodeState.CHANGED) {
				if (parentState == NodeState.UNCHANGED) {
					newState = NodeState.CHANGED;
				}
			} else if (state == NodeState.CONFLICT) {
				if (parentState != NodeState.CONFLICT) {
					newState = NodeState.CONFLICT;
				}
			}
			if (newState != null) {
				parent.setState(newState);
			}
			parent = parent.getParent();
		}
	}
}
