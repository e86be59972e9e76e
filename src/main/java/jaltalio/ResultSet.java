/*
 * The pairs found by a comparison, kept once each in the order found. Adding a collection adds
 * the pairs in it. Normalizing keeps, for each element, only its best pair: pairs are taken by
 * descending score and a pair whose left or right element is already taken is dropped; with a
 * context, pairs of elements keyed there are dropped too and the kept pairs are keyed.
 */
package jaltalio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Set of matched pairs.
 */
public class ResultSet implements Iterable {
	private final Set pairs = new LinkedHashSet();

	/**
	 * Create an empty set.
	 */
	public ResultSet() {
	}

	/**
	 * Create a set of the given pairs.
	 * @param pairs the pairs.
	 */
	public ResultSet(Collection pairs) {
		add(pairs);
	}

	/**
	 * @param pair a pair to add.
	 */
	public void add(MatchPair pair) {
		pairs.add(pair);
	}

	/**
	 * @param collection pairs to add.
	 */
	public void add(Collection collection) {
		pairs.addAll(collection);
	}

	/**
	 * @param results pairs to add.
	 */
	public void addAll(ResultSet results) {
		pairs.addAll(results.pairs);
	}

	/**
	 * @return the pairs.
	 */
	public Set asSet() {
		return pairs;
	}

	/**
	 * @return true if the set holds no pair.
	 */
	public boolean isEmpty() {
		return pairs.isEmpty();
	}

	/**
	 * @return the number of pairs.
	 */
	public int size() {
		return pairs.size();
	}

	@Override
	public Iterator iterator() {
		return pairs.iterator();
	}

	/**
	 * Keep only the best pair of each element.
	 */
	public void normalize() {
		normalize(null);
	}

	/**
	 * Keep only the best pair of each element that the context has no key for, and key the kept
	 * pairs in the context.
	 * @param context the comparison context, or null.
	 */
	public void normalize(ComparisonContext context) {
		List sorted = new ArrayList(pairs);
		sorted.sort((a, b) -> Float.compare(((MatchPair) b).getScore(), ((MatchPair) a).getScore()));
		Map usedLeft = new IdentityHashMap();
		Map usedRight = new IdentityHashMap();
		pairs.clear();
		for (MatchPair pair : (List<MatchPair>) sorted) {
			if (usedLeft.containsKey(pair.getLeft()) || usedRight.containsKey(pair.getRight())
			    || context != null && (context.hasKey(pair.getLeft(), Side.LEFT) || context.hasKey(pair.getRight(), Side.RIGHT))) {
				continue;
			}
			usedLeft.put(pair.getLeft(), pair);
			usedRight.put(pair.getRight(), pair);
			pairs.add(pair);
		}
		if (context != null) {
			for (MatchPair pair : (Set<MatchPair>) pairs) {
				context.attach(pair);
			}
		}
	}
}
