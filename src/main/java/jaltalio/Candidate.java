/*
 * A pair of elements that scored at least the threshold, waiting for the greedy selection.
 */
package jaltalio;

/**
 * Scored candidate pair.
 */
public class Candidate {
	private final ModelElement left;
	private final ModelElement right;
	private final float score;

	/**
	 * Create a candidate.
	 * @param left  the left element.
	 * @param right the right element.
	 * @param score the score.
	 */
	public Candidate(ModelElement left, ModelElement right, float score) {
		this.left = left;
		this.right = right;
		this.score = score;
	}

	/**
	 * @return the left element.
	 */
	public ModelElement getLeft() {
		return left;
	}

	/**
	 * @return the right element.
	 */
	public ModelElement getRight() {
		return right;
	}

	/**
	 * @return the score.
	 */
	public float getScore() {
		return score;
	}
}
