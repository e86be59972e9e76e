/*
 * Similarity of two texts from their edit distance: 1 minus the number of single character
 * insertions, deletions and replacements that turn one into the other, divided by the length of
 * the longer text. Two empty texts are the same.
 */
package jaltalio;

/**
 * Text similarity.
 */
public final class StringSimilarity {
	private StringSimilarity() {
	}

	/**
	 * @param s1 a text.
	 * @param s2 another text.
	 * @return the similarity from 0 to 1.
	 */
	public static float similarity(String s1, String s2) {
		int max = Math.max(s1.length(), s2.length());
		if (max == 0) {
			return 1.0f;
		}
		int[] previous = new int[s2.length() + 1];
		int[] current = new int[s2.length() + 1];
		for (int j = 0; j <= s2.length(); j++) {
			previous[j] = j;
		}
		for (int i = 1; i <= s1.length(); i++) {
			current[0] = i;
			for (int j = 1; j <= s2.length(); j++) {
				int replace = previous[j - 1] + (s1.charAt(i - 1) == s2.charAt(j - 1) ? 0 : 1);
				current[j] = Math.min(replace, Math.min(previous[j], current[j - 1]) + 1);
			}
			int[] swap = previous;
			previous = current;
			current = swap;
		}
		return 1.0f - (float) previous[s2.length()] / max;
	}
}
