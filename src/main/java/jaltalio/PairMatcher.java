/*
 * Defines the two-step matching protocol: buildCandidates must run before selectGreedy, which
 * consumes its candidates.
 */
package jaltalio;

import java.util.Collection;
import java.util.function.Consumer;
import java.util.function.Predicate;

interface PairMatcher {

	void buildCandidates(
		Collection left,
		Collection right,
	 	ElementComparator elementComparator,
		float threshold,
		Predicate pairFilter,
		ProgressMonitor monitor
	);

	void selectGreedy(Predicate pairFilter, Consumer consumer, ProgressMonitor monitor);
}
