/*
 * A product version as its dot-separated numbers, e.g. "1.0" or "2.3.1"; two versions are equal
 * when all their numbers are.
 */
package jaltalio;

import java.util.Arrays;

/**
 * A dotted version number.
 */
public final class Version {

	private final int[] parts;

	private Version(int[] parts) {
		this.parts = parts;
	}

	/** Parses a dotted version; NumberFormatException when a part is not a number. */
	public static Version parse(String text) {
		return new Version(Arrays.stream(text.split("\\.")).mapToInt(Integer::parseInt).toArray());
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Version && Arrays.equals(parts, ((Version) obj).parts);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(parts);
	}

	@Override
	public String toString() {
		return String.join(".", Arrays.stream(parts).mapToObj(String::valueOf).toArray(String[]::new));
	}

}
