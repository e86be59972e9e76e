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
			ResultSet pair2 = compareMatch(pair, scorer);
         // Each pair's findings are normalized on their own before merging, and the merged set is
         // normalized again at the end.
         pair2.normalize();
			this.results.addAll(pair2);
      }
      this.results.normalize();
		return this.results;
	}

	private ResultSet compareMatch(MatchPair match, MatchScorer scorer) {
		var pairs = new ResultSet();
      ModelElement item1 = match.getLeft();
      ModelElement item2 = match.getRight();

		var inputPairs1 = ComparisonUtils.connectedItemsExcludingSelf(item1, Direction.IN);
		var inputPairs2 = ComparisonUtils.connectedItemsExcludingSelf(item2, Direction.IN);

		// Elements that are not Ports always count as having matching ports. For a left Port, the
		// right element is cast to Port as well.
		boolean inputPortsMatch = true;
		if (item1 instanceof Port) {
			var p1 = (Port) item1;
			var p2 = (Port) item2;
			inputPortsMatch = ComparisonUtils.sameInputPorts(p1, p2);
		}

		collectPairs(scorer, pairs, item1, item2, inputPairs1, inputPairs2, match, inputPortsMatch);

		var outputPairs1 = ComparisonUtils.connectedItemsExcludingSelf(item1, Direction.OUT);
		var outputPairs2 = ComparisonUtils.connectedItemsExcludingSelf(item2, Direction.OUT);

		boolean outputPortsMatch = true;
		if (item1 instanceof Port) {
			var p1 = (Port) item1;
			var p2 = (Port) item2;
			outputPortsMatch = ComparisonUtils.sameOutputPorts(p1, p2);
		}

		collectPairs(scorer, pairs, item1, item2, outputPairs1, outputPairs2, match, outputPortsMatch);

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
		var items2b = excludeMatched(items2, Side.RIGHT);
		for (var item1b : (Set<ModelElement>) items1) {
			// A left element that already has a key is skipped.
			if (context.hasKey(item1b, Side.LEFT)) {
				continue;
			}

			for (var item2b : (Set<ModelElement>) items2b) {

				Float score = null;

				// When the port counts agree, score the pair in the context of its parent pair first
				if (portsMatch) {
					// The context score is computed from the parent pair and the candidate pair.
					// It is tried first and only kept when it reaches 0.60.
					float score2 = scorer.contextScore(item1 , item2, item1b, item2b);
					if (score2 >= 0.60f) {
						score = score2;
					}
				}

				// If the context score was skipped or too low, the plain score is tried against
				// the same 0.60 bar.
				if (score == null) {
					float score3 = scorer.compare(item1b, item2b);
					if (score3 >= 0.60f) {
						score = score3;
					}
				}

				if (score != null) {
					// A left element can yield several pairs here, one for each right element that
					// scores high enough.
					var newPair = new MatchPair(item1b, item2b, score, match);
					pairs.add(newPair);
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
