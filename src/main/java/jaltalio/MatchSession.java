/*
 * Pairs elements from two collections and gathers the resulting MatchPairs in one set. Matching
 * can be done one-to-one by predicate, by score under a port policy, or by score with any
 * comparator. The sessions read the ComparisonContext to skip elements that already have a key on
 * their side, and they call attachLeft or attachRight on each accepted pair. matchOneToOne and
 * matchWithPredicate remove matched elements from the collections they were constructed with, so
 * later calls on the same session see only the rest. matchAll leaves those collections unchanged.
 */
package jaltalio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;

public class MatchSession {

   private final Collection left;
   private final Collection right;
   /**
    * Accumulates across every matching call on this session. getMatched returns this same set, not
    * a copy.
    */
   private final Set matched = new HashSet();
   private final ComparisonContext context;

   public MatchSession(Collection collection1, Collection collection2, ComparisonContext context) {
		this.left = collection1;
		this.right = collection2;
      this.context = context;
   }

   /**
    * Each left element is paired with the first right element the predicate accepts, not the best
    * one. Both collections must support removal through their iterators.
    */
   public void matchOneToOne(MatchPredicate predicate, ProgressMonitor monitor) {
		for (var iter1 = left.iterator(); iter1.hasNext();) {
         monitor.checkCancelled();
         ModelElement left = (ModelElement) iter1.next();
			for (var iter2 = right.iterator(); iter2.hasNext();) {
            ModelElement right = (ModelElement) iter2.next();
            if (predicate.matches(left, right)) {
               iter1.remove();
               iter2.remove();
               // The stored score is the predicate's fixed threshold, not a computed similarity.
               var pair = new MatchPair(left, right, predicate.threshold());
               matched.add(pair);
               pair.attachLeft(this.context);
               monitor.worked(2);
					break;
            }
         }
      }
   }

   /**
    * Elements must be Ports, and the policy must also be a ParamPolicy, because the acceptance
    * filter casts it.
    */
   public void matchWithPredicate(MatchPolicy predicate, float threshold, ProgressMonitor monitor) {
	    var matchLeft = filterUnmatched(this.left, Side.LEFT);
	    var matchRight = filterUnmatched(this.right, Side.RIGHT);

	    // Pairs that canMatch rejects score 0, so they only become candidates if the threshold is
	    // 0 or lower.
	    ElementComparator scorerFn = (left, right) -> {
	        var portA = (Port) left;
	        var portB = (Port) right;
	        if (!predicate.canMatch(portA, portB)) {
	            return 0.0f;
	        }
	        return predicate.scorePorts(portA, portB);
	    };

	    var usePredicate = (Predicate<MatchPair>) pair -> {
	        var left = (Port) pair.getLeft();
	        var right = (Port) pair.getRight();

	        Set names1 = left.getNames();
	        Set names2 = right.getNames();

	        boolean exactName = EqualityUtils.areEqual(names1, names2);

			// Equal name sets, or matching parameters, accept the pair outright. Otherwise the
			// required evidence depends on whether both ports have an address.
			if (exactName || ((ParamPolicy) predicate).sameParams(left, right, 1)) {
				return true;
			}

			// When either address is missing, the element score must reach 0.5. When both are
			// present, the port score must reach 75.0.
			if (left.getAddress() == null || right.getAddress() == null) {
				var minIntermediateEquiv = 0.50;
				var elementScore = predicate.elementScore(left, right);
				return elementScore >= minIntermediateEquiv;
			}
			else {
				var endpointNameScore = predicate.portScore(left, right);
				var endpointNameThreshold = 75.0f;
				return endpointNameScore >= endpointNameThreshold;
			}
	    };

	    // Accepted elements are also removed from the session's own collections, so a later pass
	    // cannot reuse them.
	    Consumer onAccept = (Consumer<MatchPair>) pair -> {
	        matched.add(pair);
	        pair.attachLeft(context);
	        this.left.remove(pair.getLeft());
	        this.right.remove(pair.getRight());
	    };

	    PairMatcher matcher = new GreedyPairMatcher();
	    matcher.buildCandidates(matchLeft, matchRight, scorerFn, threshold, null, monitor);
	    matcher.selectGreedy(usePredicate, onAccept, monitor);
	}


   /**
    * Does nothing when either side is empty. Matched elements stay in the collections, and only
    * the context and the matched set record them.
    */
   public void matchAll(ElementComparator comparator, float threshold, ProgressMonitor monitor) {
		if (left.isEmpty() || right.isEmpty()) {
			return;
      }

		var matchLeft = filterUnmatched(this.left, Side.LEFT);
		var matchRight = filterUnmatched(this.right, Side.RIGHT);

      var onAccept = (Consumer<MatchPair>) pair -> {
         matched.add(pair);
			pair.attachRight(context);
      };

		PairMatcher matcher = new GreedyPairMatcher();
		matcher.buildCandidates(matchLeft, matchRight, comparator, threshold, null, monitor);
		matcher.selectGreedy(null, onAccept, monitor);
   }

	public Set getMatched() {
		return matched;
	}

	/**
	 * Collects the left-side keys of elements still in the left collection that have a key in the
	 * context. Elements without a key contribute nothing.
	 */
	public Set unmatchedLeftKeys() {
		Set keys = new HashSet<>();
		for (ModelElement item : (Collection<ModelElement>) left) {
			if (context.hasKey(item, Side.LEFT)) {
				var key = context.keyFor(item, Side.LEFT);
				keys.add(key);
			}
		}
	    return keys;
	}

	/**
	 * Drops every element that already has a key on the given side, and keeps the order of the
	 * rest.
	 */
	private ArrayList filterUnmatched(Collection items, Side side) {
		var list = new ArrayList<ModelElement>();
		for (var item : (Collection<ModelElement>) items) {
			if (context.hasKey(item, side)) {
				continue;
			}
			list.add(item);
		}
		list.trimToSize();
		return list;
	}
}
