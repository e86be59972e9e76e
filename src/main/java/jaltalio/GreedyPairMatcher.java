/*
 * Does matching in two steps. buildCandidates scores every left/right pair and keeps those that
 * reach the threshold. selectGreedy then takes candidates from the highest score down and uses
 * each element at most once. The candidate list is the only state shared between the two calls,
 * and selectGreedy clears it. For example, candidates (A, X, 0.9), (B, X, 0.85) and (A, Y, 0.8)
 * accept only A–X. B–X is skipped because X is used, and A–Y is skipped because A is used, so B
 * stays unmatched.
 */
package jaltalio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.function.Consumer;
import java.util.function.Predicate;

class GreedyPairMatcher implements PairMatcher {

	// The last list of compatible candidates found.
	private ArrayList candidates = null;

	// Every left/right pair is scored, but only those pairs that meet the threshold
	// get remembered.
   @Override
   public void buildCandidates(
		Collection left,
		Collection right,
	 	ElementComparator elementComparator,
		float threshold,
		Predicate pairFilter,
		ProgressMonitor monitor
	) {
		// The early return leaves no candidates, so no earlier list outlives this build.
		var nothingToMatch = left.isEmpty() || right.isEmpty();
		if (nothingToMatch) {
			candidates = null;
			return;
		}

		ArrayList list = new ArrayList();

		// try all pairs
		for (var leftItem : (Collection<ModelElement>) left) {
			monitor.checkCancelled();

			// find compatible pairs
			for (var rightItem : (Collection<ModelElement>) right) {

				float score = elementComparator.compare(leftItem, rightItem);
				if (score < threshold) {
					continue;
				}

				// The pair scores high enough; apply the caller's pair filter, if any.
				if (pairFilter != null) {
					// The filter sees a provisional pair that carries the computed score, and a
					// rejected pair is never added as a candidate.
					MatchPair matchPair = new MatchPair(leftItem, rightItem, score);
					if (!pairFilter.test(matchPair)) {
						continue;
					}
				}

				list.add(new Candidate(leftItem, rightItem, score));
			}
		}
		candidates = list;
	}

	@Override
	public void selectGreedy(Predicate pairFilter, Consumer consumer, ProgressMonitor monitor) {
		// Compatible pair candidates must exist.
	    if (candidates == null) {
	        return;
		}

		var candidates = this.candidates;
		// Clearing the field makes a repeated selectGreedy call return without doing anything
		// until buildCandidates runs again.
		this.candidates = null;

		// Sorted by descending score. List.sort is stable, so ties keep their scoring order, left
		// element first and then right element.
		candidates.sort((Comparator<Candidate>) (candidate1,candidate2) -> {
			float score1 = candidate1.getScore();
			float score2 = candidate2.getScore();
			return -Float.compare(score1, score2);
		});

		// Remember the matched elements on each side so each is used at most once
      var usedLeft = new IdentityHashMap();
      // Identity maps keep distinct elements apart even when they are equal by equals.
      var usedRight = new IdentityHashMap();

      for (Candidate candidate : (ArrayList<Candidate>)candidates) {
			var leftItem = candidate.getLeft();
			var rightItem = candidate.getRight();

			if (usedLeft.containsKey(leftItem) || usedRight.containsKey(rightItem)) {
				continue;
			}

			var match = new MatchPair(leftItem, rightItem, candidate.getScore());
			// A candidate rejected by the filter does not mark its elements as used, so they can
			// still match in a lower-scored candidate.
			if (pairFilter != null && !pairFilter.test(match)) {
				continue;
			}

			consumer.accept(match);
			monitor.worked(2);

			usedLeft.put(leftItem, leftItem);
			usedRight.put(rightItem, rightItem);
      }
   }
}
