/*
 * The comparison of elements without a comparator of their own. Elements of different classes
 * score 0; otherwise the score is 0.6 times the similarity of their names plus 0.4 times the
 * similarity of their other attributes. Found through the connections of a matched pair, two
 * elements of the same class score at least 0.6, so a renamed block pairs by its connections.
 */
package jaltalio;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Default element comparison.
 */
public class DefaultComparator extends BaseElementComparator implements ElementComparator, MatchScorer {
	@Override
	public float compare(ModelElement element1, ModelElement element2) {
		if (!element1.getClassName().equals(element2.getClassName())) {
			return 0.0f;
		}
		String name1 = element1.getDisplayName();
		String name2 = element2.getDisplayName();
		float nameScore = name1.equals(name2) ? 1.0f : StringSimilarity.similarity(name1.toLowerCase(), name2.toLowerCase());
		Set excluded = new HashSet(Arrays.asList(element1.getNameAttribute(), element2.getNameAttribute()));
		return 0.6f * nameScore + 0.4f * attributeSimilarity(element1, element2, excluded);
	}

	@Override
	public float contextScore(ModelElement parent1, ModelElement parent2, ModelElement item1, ModelElement item2) {
		float score = compare(item1, item2);
		return score > 0.0f ? 0.6f + 0.4f * score : 0.0f;
	}
}
