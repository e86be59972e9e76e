/*
 * A matched pair of a left and a right element with its score and, for pairs found through
 * connections, the pair it was found from. Two pairs are equal when they hold the same two
 * elements. Attaching a pair keys both of its elements in the comparison context, so that later
 * passes leave them out.
 */
package jaltalio;

/**
 * Matched pair of elements.
 */
public class MatchPair extends Candidate {
	/** The pair this pair was found from, or null. */
	private final MatchPair parent;

	/**
	 * Create a pair.
	 * @param left  the left element.
	 * @param right the right element.
	 * @param score the score.
	 */
	public MatchPair(ModelElement left, ModelElement right, float score) {
		this(left, right, score, null);
	}

	/**
	 * Create a pair found through the connections of another pair.
	 * @param left   the left element.
	 * @param right  the right element.
	 * @param score  the score.
	 * @param parent the pair it was found from.
	 */
	public MatchPair(ModelElement left, ModelElement right, float score, MatchPair parent) {
		super(left, right, score);
		this.parent = parent;
	}

	/**
	 * Key both elements with this pair, after a left-first one-to-one scan.
	 * @param context the comparison context.
	 */
	public void attachLeft(ComparisonContext context) {
		context.attach(this);
	}

	/**
	 * Key both elements with this pair, after a scored selection.
	 * @param context the comparison context.
	 */
	public void attachRight(ComparisonContext context) {
		context.attach(this);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof MatchPair && ((MatchPair) other).getLeft() == getLeft()
		    && ((MatchPair) other).getRight() == getRight();
	}

	@Override
	public int hashCode() {
		return java.lang.System.identityHashCode(getLeft()) * 31 + java.lang.System.identityHashCode(getRight());
	}

	@Override
	public String toString() {
		return getLeft() + " <-> " + getRight() + " (" + getScore() + ")";
	}
}
