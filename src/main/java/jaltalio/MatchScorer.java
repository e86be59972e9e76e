/*
 * Scores a candidate pair found through the connections of an already matched pair: once in the
 * context of that pair and once on its own.
 */
package jaltalio;

/**
 * Score of pairs found through connections.
 */
public interface MatchScorer extends ElementComparator {
	/**
	 * Score a candidate pair in the context of the matched pair it was found from.
	 * @param parent1 the left element of the matched pair.
	 * @param parent2 the right element of the matched pair.
	 * @param item1   the left candidate.
	 * @param item2   the right candidate.
	 * @return the score from 0 to 1.
	 */
	float contextScore(ModelElement parent1, ModelElement parent2, ModelElement item1, ModelElement item2);
}
