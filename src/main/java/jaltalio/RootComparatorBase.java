/*
 * Base of the comparators of Stateflow machines. Children are paired one level deep when they
 * score at least 0.75; components are paired the same way and then the elements placed in each
 * pair of containers, down through the states.
 */
package jaltalio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base of the machine comparators.
 */
public abstract class RootComparatorBase extends ComparatorBase {
	/**
	 * @param context the comparison context.
	 */
	protected RootComparatorBase(ComparisonContext context) {
		super(context);
	}

	/**
	 * Pair the elements of two collections.
	 * @param collection1 the left elements.
	 * @param collection2 the right elements.
	 * @param monitor     progress and cancellation.
	 * @return the pairs found.
	 */
	protected ResultSet compareChildren(Collection collection1, Collection collection2, ProgressMonitor monitor) {
		return matchByDefault(collection1, collection2, monitor);
	}

	/**
	 * Pair the containers of two collections and the elements placed in them.
	 * @param collection1 the left containers.
	 * @param collection2 the right containers.
	 * @param monitor     progress and cancellation.
	 * @return the pairs found.
	 */
	protected ResultSet compareComponents(Collection collection1, Collection collection2, ProgressMonitor monitor) {
		ResultSet results = compareChildren(collection1, collection2, monitor);
		for (MatchPair pair : (List<MatchPair>) new ArrayList(results.asSet())) {
			if (pair.getLeft() instanceof ContainerElement && pair.getRight() instanceof ContainerElement) {
				results.addAll(compareComponents(((ContainerElement) pair.getLeft()).getElements(),
				    ((ContainerElement) pair.getRight()).getElements(), monitor));
			}
		}
		return results;
	}
}
