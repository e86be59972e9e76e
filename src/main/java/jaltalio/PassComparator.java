/*
 * Finds new pairs around pairs that are already matched. For each pair, the elements connected on
 * the input side and on the output side are collected on both sides. Elements that already have a
 * key in the context are dropped, and every remaining left/right combination is scored. A
 * combination scoring at least 0.60 becomes a MatchPair that points back to the pair it was found
 * from. For ports, the context-aware score is used only when the port counts of the parent pair
 * agree.
 */
package jaltalio;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PassComparator {
   private static final Logger LOG = LoggerFactory.getLogger(PassComparator.class);

	/**
	 * Accumulates across compareAll calls on the same instance, so each round needs a fresh
	 * PassComparator.
	 */
	protected final ResultSet results;
   protected final ComparisonContext context;

	public PassComparator(ComparisonContext context) {
		this.results = new ResultSet();
      this.context = context;
   }

	public ResultSet compareAll(MatchScorer scorer, ResultSet pairs, ProgressMonitor monitor) {
		for (var pair : (Iterable<MatchPair>) pairs) {
         monitor.checkCancelled();
			ResultSet newPairs = compareMatch(pair, scorer);
         // Each pair's findings are normalized on their own before merging, and the merged set is
         // normalized again at the end.
         newPairs.normalize();
			this.results.addAll(newPairs);
      }
      this.results.normalize();
		return this.results;
	}

	private ResultSet compareMatch(MatchPair match, MatchScorer scorer) {
		var pairs = new ResultSet();
      ModelElement item1 = match.getLeft();
      ModelElement item2 = match.getRight();

		var inputItems1 = ComparisonUtils.connectedItemsExcludingSelf(item1, Direction.IN);
		var inputItems2 = ComparisonUtils.connectedItemsExcludingSelf(item2, Direction.IN);

		// Elements that are not Ports always count as having matching ports. For a left Port, the
		// right element is cast to Port as well.
		boolean inputPortsMatch = true;
		if (item1 instanceof Port) {
			var p1 = (Port) item1;
			var p2 = (Port) item2;
			inputPortsMatch = ComparisonUtils.sameInputPorts(p1, p2);
		}

		collectPairs(scorer, pairs, item1, item2, inputItems1, inputItems2, match, inputPortsMatch);

		var outputItems1 = ComparisonUtils.connectedItemsExcludingSelf(item1, Direction.OUT);
		var outputItems2 = ComparisonUtils.connectedItemsExcludingSelf(item2, Direction.OUT);

		boolean outputPortsMatch = true;
		if (item1 instanceof Port) {
			var p1 = (Port) item1;
			var p2 = (Port) item2;
			outputPortsMatch = ComparisonUtils.sameOutputPorts(p1, p2);
		}

		collectPairs(scorer, pairs, item1, item2, outputItems1, outputItems2, match, outputPortsMatch);

		return pairs;
	}

	private void collectPairs(
		MatchScorer scorer,
		ResultSet pairs,
		ModelElement item1,
		ModelElement item2,
		Set items1,
      Set items2,
      MatchPair match,
		boolean portsMatch
	) {
		// Right elements that already have a key are removed once per direction, not once per left
		// element.
		var unmatchedItems2 = excludeMatched(items2, Side.RIGHT);
		for (var candidate1 : (Set<ModelElement>) items1) {
			// A left element that already has a key is skipped.
			if (context.hasKey(candidate1, Side.LEFT)) {
				continue;
			}

			for (var candidate2 : (Set<ModelElement>) unmatchedItems2) {

				Float score = null;

				// When the port counts agree, score the pair in the context of its parent pair first
				if (portsMatch) {
					// The context score is computed from the parent pair and the candidate pair.
					// It is tried first and only kept when it reaches 0.60.
					float contextScore = scorer.contextScore(item1 , item2, candidate1, candidate2);
					if (contextScore >= 0.60f) {
						score = contextScore;
					}
				}

				// If the context score was skipped or too low, the plain score is tried against
				// the same 0.60 bar.
				if (score == null) {
					float plainScore = scorer.compare(candidate1, candidate2);
					if (plainScore >= 0.60f) {
						score = plainScore;
					}
				}

				if (score != null) {
					// A left element can yield several pairs here, one for each right element that
					// scores high enough.
					pairs.add(new MatchPair(candidate1, candidate2, score, match));
				}
         }
      }
   }

   /**
    * Returns the original set when nothing has a key on that side. Otherwise it returns a copy
    * without those elements.
    */
   private Set excludeMatched(Set items, Side side) {
      HashSet matchedItems = null;
      for (var item : (Set<ModelElement>) items) {
         if (!context.hasKey(item, side)) {
            continue;
         }
         if (matchedItems == null) {
            matchedItems = new HashSet();
         }
         matchedItems.add(item);
      }
      if (matchedItems != null) {
        var set = new HashSet(items);
        set.removeAll(matchedItems);
        return set;
      }
      else {
         return items;
      }
   }
}
