/*
 * The state shared by the passes of one comparison: for each side, the pair that each matched
 * element belongs to. An element with a key is left out of later passes.
 */
package jaltalio;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Keys of matched elements per side.
 */
public class ComparisonContext {
	private final Map left = new IdentityHashMap();
	private final Map right = new IdentityHashMap();

	/**
	 * @param item an element.
	 * @param side its side.
	 * @return true if the element is matched.
	 */
	public boolean hasKey(ModelElement item, Side side) {
		return keys(side).containsKey(item);
	}

	/**
	 * @param item an element.
	 * @param side its side.
	 * @return the pair the element is matched in, or null.
	 */
	public MatchPair keyFor(ModelElement item, Side side) {
		return (MatchPair) keys(side).get(item);
	}

	/**
	 * Key both elements of a pair with the pair.
	 * @param pair the pair.
	 */
	public void attach(MatchPair pair) {
		left.put(pair.getLeft(), pair);
		right.put(pair.getRight(), pair);
	}

	private Map keys(Side side) {
		return side == Side.LEFT ? left : right;
	}
}
