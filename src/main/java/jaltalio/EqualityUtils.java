/*
 * Null-safe equality of compared values.
 */
package jaltalio;

import java.util.Objects;

/**
 * Equality helpers.
 */
public final class EqualityUtils {
	private EqualityUtils() {
	}

	/**
	 * @param value1 a value or null.
	 * @param value2 a value or null.
	 * @return true if both are null or equal.
	 */
	public static boolean areEqual(Object value1, Object value2) {
		return Objects.equals(value1, value2);
	}
}
