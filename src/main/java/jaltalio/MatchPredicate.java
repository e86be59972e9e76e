/*
 * Decides whether two elements are the same without a score; a pair it accepts is recorded with
 * its fixed threshold.
 */
package jaltalio;

/**
 * Yes or no match of two elements.
 */
public interface MatchPredicate {
	/**
	 * @return the score recorded for an accepted pair.
	 */
	float threshold();

	/**
	 * @param element1 the left element.
	 * @param element2 the right element.
	 * @return true if the two elements match.
	 */
	boolean matches(ModelElement element1, ModelElement element2);
}
