/*
 * Base of the comparators that walk two models. Two collections are compared by pairing their
 * elements that score at least 0.75, then pairing the blocks connected to those pairs in rounds
 * until no new pair is found, and then comparing the children of every pair in the same way.
 * Each step checks the monitor, so a cancelled monitor stops the descent.
 */
package jaltalio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base of the model comparators.
 */
public abstract class ComparatorBase {
	/** The keys of the matched elements. */
	protected final ComparisonContext context;

	/**
	 * @param context the comparison context.
	 */
	protected ComparatorBase(ComparisonContext context) {
		this.context = context;
	}

	/**
	 * Pair two elements and key them in the context.
	 * @param element1 the left element.
	 * @param element2 the right element.
	 * @param monitor  progress and cancellation.
	 * @return the pair, scored by the default comparison.
	 */
	protected MatchPair compareElements(ModelElement element1, ModelElement element2, ProgressMonitor monitor) {
		monitor.checkCancelled();
		MatchPair pair = new MatchPair(element1, element2, new DefaultComparator().compare(element1, element2));
		pair.attachLeft(context);
		monitor.worked(1);
		return pair;
	}

	/**
	 * Pair the elements of two collections and, in turn, of their children.
	 * @param collection1 the left elements.
	 * @param collection2 the right elements.
	 * @param monitor     progress and cancellation.
	 * @return the pairs found.
	 */
	protected ResultSet compareCollections(Collection collection1, Collection collection2, ProgressMonitor monitor) {
		ResultSet results = matchByDefault(collection1, collection2, monitor);
		results.addAll(expandRelations(new ResultSet(results.asSet()), monitor));
		for (MatchPair pair : (List<MatchPair>) new ArrayList(results.asSet())) {
			if (pair.getLeft().hasChildren() && pair.getRight().hasChildren()) {
				results.addAll(compareCollections(pair.getLeft().getChildren(), pair.getRight().getChildren(), monitor));
			}
		}
		return results;
	}

	/**
	 * Pair the elements of two collections that score at least 0.75, one level deep.
	 * @param collection1 the left elements.
	 * @param collection2 the right elements.
	 * @param monitor     progress and cancellation.
	 * @return the pairs found.
	 */
	protected ResultSet matchByDefault(Collection collection1, Collection collection2, ProgressMonitor monitor) {
		monitor.checkCancelled();
		MatchSession session = new MatchSession(new ArrayList(collection1), new ArrayList(collection2), context);
		session.matchAll(new DefaultComparator(), 0.75f, monitor);
		return new ResultSet(session.getMatched());
	}

	/**
	 * Pair the elements connected to the given pairs, round after round.
	 * @param seed    the pairs to start from.
	 * @param monitor progress and cancellation.
	 * @return the pairs found.
	 */
	protected ResultSet expandRelations(ResultSet seed, ProgressMonitor monitor) {
		return ComparisonDriver.runUntilStable(seed, new DefaultComparator(), context, monitor);
	}
}
