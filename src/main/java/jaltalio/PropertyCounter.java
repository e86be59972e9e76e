/*
 * Counts the numbered entries prefix(1), prefix(2), ... that a PropertyStore holds after a query,
 * stopping at the first index without a Name.
 */
package jaltalio;

/**
 * Counts numbered query results in a PropertyStore.
 */
public class PropertyCounter {

	/** The number of entries prefix(1) to prefix(n) that have a Name. */
	public static int count(PropertyStore properties, String prefix) {
		int count = 0;
		while (properties.getString(prefix + "(" + (count + 1) + ").Name") != null) {
			count++;
		}
		return count;
	}

}
