/*
 * Sets a mark flag on each merge node as the tree walk leaves it. A node is marked when its
 * element has CONFLICT status, when its ordered model node has a changed child that is not
 * suppressed, or when its unordered model node has a conflicting child that is not filtered. The
 * three checks are independent and any one is enough. enterNode only polls for cancellation; all
 * marking and progress ticks happen in leaveNode.
 */
package jaltalio;

import java.util.ArrayList;
import java.util.Set;

/**
 * A visitor that marks merge nodes whose element is in conflict or whose
 * model nodes have changed or conflicting children.
 * 
 */
public class ConflictMarkVisitor implements NodeVisitor {
	
	/** The progress context for updating the progress bar and checking for cancellation */
	private final ProgressMonitor context;
	
	/**
	 * Constructor.
	 * 
	 * @param context A progress monitor used for updating the progress bar and checking for
	 * cancellation
	 */
	public ConflictMarkVisitor(ProgressMonitor context) {
		this.context = context;
	}
	

	@Override
	public boolean enterNode(MergeNode node) {
		context.checkCancelled();
		return true;
	}


	@Override
	public boolean leaveNode(MergeNode node) {
		context.checkCancelled();
		// Starts false and is always written back at the end, so a mark left from an earlier walk
		// is cleared when no check passes.
		boolean marked = false;
		
		ElementNode element = node.getElement();
		if (element != null) {
			if (MergeStatus.CONFLICT.equals(element.getStatus())) {
				marked = true;
			}
		}
		
		OrderedModelNode orderedNode = node.getOrderedNode();
		if (orderedNode != null && !NodeChecks.isFiltered(node) && hasChangedChild(orderedNode)) {
			marked = true;
		}

		UnorderedModelNode unorderedNode = node.getUnorderedNode();
		if (unorderedNode != null && !NodeChecks.isSuppressed(node) && hasConflictChild(unorderedNode)) {
			marked = true;
		}
		
		node.setMarked(marked);
		context.worked(1);
		return true;
	}
	

	private boolean hasChangedChild(ModelNode node) {
		// The cast requires getOrderedChildren to return an ArrayList; the scan ends at the first
		// changed child that is not suppressed.
		for (ModelNode child : (ArrayList<ModelNode>) node.getOrderedChildren()) {
			if (child.isChanged() && !NodeChecks.isSuppressed(child.getNode())) {
				return true;
			}
		}
		return false;
	}
	

	private boolean hasConflictChild(ModelNode node) {
		// The cast requires getUnorderedChildren to return a Set; the scan ends at the first
		// conflicting child that is not filtered.
		for (ModelNode child : (Set<ModelNode>) node.getUnorderedChildren()) {
			if (child.isConflicting() && !NodeChecks.isFiltered(child.getNode())) {
				return true;
			}
		}
		return false;
	}
}
