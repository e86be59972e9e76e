/*
 * Scores how alike two elements are, from 0 (nothing in common) to 1 (the same).
 */
package jaltalio;

/**
 * Similarity score of two elements.
 */
public interface ElementComparator {
	/**
	 * Score two elements.
	 * @param element1 the left element.
	 * @param element2 the right element.
	 * @return the score from 0 to 1.
	 */
	float compare(ModelElement element1, ModelElement element2);
}
