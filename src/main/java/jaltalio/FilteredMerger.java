/*
 * Runs as the tree walk leaves each merge node. It stores the user filter that FilterMatcher
 * returns for the node's model element, merges the element's properties and descendant child
 * nodes, and then derives change kinds and a merge status for the element. The side that is
 * recorded depends on the StateVisitor passed in: TargetStateVisitor always runs, and
 * BaseStateVisitor runs first when the inherited baseDiff flag is false. Change and conflict checks
 * look at the element itself and then recurse through every descendant ChildNode, stopping at the
 * first hit.
 */
package jaltalio;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A merge visitor that matches element nodes against a set of filters and
 * then merges the properties and children of each element.
 * 
 */
public class FilteredMerger extends MergeVisitor implements NodeVisitor {
	private static final Logger LOG = LoggerFactory.getLogger(FilteredMerger.class);
	private final List filters;

	/**
	 * Constructor
	 * 
	 * @param baseRoots The top-level model elements in the base model
	 * @param contribRoots The top-level model elements in the contribution model
	 * @param filters The filters to apply
	 * @param baseDiff if false, the base states are computed as well as the target states
	 * @param monitor A progress monitor used for updating the progress bar and checking
	 * for cancellation
	 */
	public FilteredMerger(List baseRoots, List contribRoots, List filters,
	    boolean baseDiff, ProgressMonitor monitor)
	{
		super(baseRoots, contribRoots, monitor, baseDiff);
		this.filters = filters;
	}
	

	@Override
	public boolean leaveNode(MergeNode node) {
		monitor.checkCancelled();
		
		ElementNode element = node.getElement();

		// Clears any filter from a previous run, so an element that no longer matches ends up with
		// none.
		element.setFilter(null);
		MatchedFilter matchedFilter = FilterMatcher.match(element.getModelElement(), filters);
		// A built-in match is only logged and never stored on the element; only a user filter is
		// attached.
		if (matchedFilter != null) {
			// log an error if a built-in filter matched
			if (matchedFilter.isBuiltIn()) {
				LOG.error("System filter should have been applied during creation of tree. Filter: " + //$NON-NLS-1$
				    matchedFilter.getName()); 
			} else {
				element.setFilter(matchedFilter);
			}
		}

		// Base-side states are computed before target-side ones. Each call repeats mergeChildren,
		// so properties and child nodes are merged once per side.
		if (!baseDiff) {
			applyVisitor(element, new BaseStateVisitor());
		}
		applyVisitor(element, new TargetStateVisitor());
		
		monitor.worked(1);
		return true;
	}

	

	@Override
	public boolean enterNode(MergeNode node) {
		monitor.worked(1);
		return true;
	}
	
	
	/*
	 * Merge the children of the element node and aggregate the results.
	 */
	private void applyVisitor(ElementNode element, StateVisitor visitor) {
		// Merging happens on every call and before any state is derived, even when the element
		// fits none of the cases below and the visitor sets nothing.
		mergeChildren(element);

		// The cases are tested in this order and only the first that holds applies. With both
		// sides present, UNCHANGED with UNCHANGED stays UNCHANGED, CHANGED with CHANGED goes to
		// computeConflictState, and any mixed pair, such as CHANGED with UNCHANGED, is CHANGED.
		if (element.hasBothSides()) 
		{
			ChangeKind targetAttrState = computeTargetState(element, visitor);
			ChangeKind contribAttrState = computeContribState(element, visitor);
			visitor.setFirstChange(element, targetAttrState);
			visitor.setSecondChange(element, contribAttrState);

			// aggregate the status of the sub-tree
			MergeStatus status = MergeStatus.UNCHANGED;
			if (targetAttrState == ChangeKind.UNCHANGED && contribAttrState == ChangeKind.UNCHANGED) {
				status = MergeStatus.UNCHANGED;
			} else if (targetAttrState == ChangeKind.CHANGED && contribAttrState == ChangeKind.CHANGED) {
				status = computeConflictState(element, visitor);
			} else {
				status = MergeStatus.CHANGED;
			}
			visitor.setStatus(element, status);
		}
		else if (element.isDeletedInContrib())
		{
			// An edit on the target side against a deletion in the contribution is a CONFLICT; an
			// untouched target gives CHANGED.
			ChangeKind targetAttrState = computeTargetState(element, visitor);
			visitor.setFirstChange(element, targetAttrState);
			visitor.setSecondChange(element, ChangeKind.DELETED);

			MergeStatus status = MergeStatus.CHANGED;
			if (targetAttrState == ChangeKind.CHANGED) {
				status = MergeStatus.CONFLICT;
			} else {
				status = MergeStatus.CHANGED;
			}
			visitor.setStatus(element, status);
		}
		else if (element.isDeletedInTarget())
		{
			// The mirror case: a contribution-side edit against a target deletion is a CONFLICT,
			// otherwise CHANGED.
			visitor.setFirstChange(element, ChangeKind.DELETED);
			ChangeKind contribAttrState = computeContribState(element, visitor);
			visitor.setSecondChange(element, contribAttrState);

			MergeStatus status;
			if (contribAttrState == ChangeKind.CHANGED) {
				status = MergeStatus.CONFLICT;
			} else {
				status = MergeStatus.CHANGED;
			}
			visitor.setStatus(element, status);
		}
		else if (element.isAddedInBoth())
		{
			// When both sides add the element, it is a CONFLICT only if computeConflictState finds
			// a conflict on it or on a descendant; otherwise it is UNCHANGED.
			visitor.setFirstChange(element, ChangeKind.ADDED);
			visitor.setSecondChange(element, ChangeKind.ADDED);
			MergeStatus status = computeConflictState(element, visitor);
			visitor.setStatus(element, status);
		}
		else if (element.isAddedInTarget())
		{
			// A one-sided addition sets only that side's change kind and always counts as CHANGED.
			visitor.setFirstChange(element, ChangeKind.ADDED);
			visitor.setStatus(element, MergeStatus.CHANGED);
		}
		else if (element.isAddedInContrib())
		{
			visitor.setSecondChange(element, ChangeKind.ADDED);
			visitor.setStatus(element, MergeStatus.CHANGED);
		}
	}
	
	

	/**
	 * The element's own check comes first; if that fails, anyTargetChanged walks all descendant
	 * child nodes depth-first. For example, an unchanged element with one changed grandchild
	 * yields CHANGED.
	 */
	private ChangeKind computeTargetState(ElementNode element, StateVisitor visitor) {
		if (isTargetChanged(element, visitor)) {
			return ChangeKind.CHANGED;
		}
		
		if(anyTargetChanged(element,visitor)) {
			return ChangeKind.CHANGED;
		}
		
		return ChangeKind.UNCHANGED;
	}
	
	
	/**
	 * Mutually recursive with anyNodeTargetChanged. It returns false for a node without children
	 * and true as soon as any subtree reports a change.
	 */
	private boolean anyTargetChanged(DiffNode node, StateVisitor visitor) {
		for (ChildNode child : (List<ChildNode>) node.getChildren()) {
			if(anyNodeTargetChanged(child,visitor)) {
				return true;
			}
		}
		return false;
	}
	
	
	private boolean anyNodeTargetChanged(ChildNode node, StateVisitor visitor) {
		if(isTargetChanged(node,visitor)) {
			return true;
		}
		
		if(anyTargetChanged(node,visitor)) {
			return true;
		}
		
		return false;
	}

	/**
	 * Same search as computeTargetState, but using the contribution-side check.
	 */
	private ChangeKind computeContribState(ElementNode element, StateVisitor visitor) {
		if (isContribChanged(element, visitor)) {
			return ChangeKind.CHANGED;
		}
		
		if(anyContribChanged(element,visitor)) {
			return ChangeKind.CHANGED;
		}
		
		return ChangeKind.UNCHANGED;
	}
	
	
	private boolean anyContribChanged(DiffNode node, StateVisitor visitor) {
		for (ChildNode child : (List<ChildNode>) node.getChildren()) {
			if(anyNodeContribChanged(child,visitor)) {
				return true;
			}
		}
		return false;
	}
	
	
	private boolean anyNodeContribChanged(ChildNode node, StateVisitor visitor) {
		if(isContribChanged(node,visitor)) {
			return true;
		}
		
		if(anyContribChanged(node,visitor)) {
			return true;
		}
		
		return false;
	}
	
	
	/**
	 * Returns CONFLICT if the element or any descendant child node conflicts, found by the same
	 * depth-first recursion as the change checks; otherwise it returns UNCHANGED.
	 */
	private MergeStatus computeConflictState(ElementNode element, StateVisitor visitor) {
		if (isConflicting(element, visitor)) {
			return MergeStatus.CONFLICT;
		}
		
		if (anyConflictChild(element, visitor)) {
			return MergeStatus.CONFLICT;
		}
		return MergeStatus.UNCHANGED;
	}
	
	private boolean anyConflictChild(DiffNode node, StateVisitor visitor) {
		for (ChildNode child : (List<ChildNode>) node.getChildren()) {
		   if (anyNodeConflict(child,visitor)) {
		   	return true;
		   }
		}
		return false;
	}
	
	private boolean anyNodeConflict(ChildNode node, StateVisitor visitor) {
		if (isConflicting(node, visitor)) {
			return true;
		}
		
		if (anyConflictChild(node, visitor)) {
			return true;
		}
		return false;
	}
	
	
	/*
	 * Merge the properties of the element node's model element and walk its
	 * children with an attribute merger.
	 */
	private void mergeChildren(ElementNode element) {
		ModelElement modelElement = element.getModelElement();

		// merge properties
		for (PropertyNode propertyNode : (List<PropertyNode>) element.getProperties()) {
			mergeProperty(propertyNode, modelElement);
		}

		// merge children
		List aChildren = element.getChildren();
		if (!aChildren.isEmpty()) {
			// One AttributeMerger, with no progress reporting of its own, walks every child
			// subtree. It is only built when the element has children.
			AttributeMerger childMerger = new AttributeMerger(baseNodes, contribNodes, baseDiff,
			    ProgressMonitor.NULL_MONITOR);
			for (Iterator iter = aChildren.iterator(); iter.hasNext();) {
				ChildNode child = (ChildNode) iter.next();
				TreeWalker.walk(child, childMerger);
			}
		}
	}
}
