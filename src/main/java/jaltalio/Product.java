/*
 * The editions a license can be for, single-platform and multiplatform. A key carries its edition
 * as a number from 1 up, in the order listed here; fromCode rejects any other number.
 */
package jaltalio;

/**
 * Licensed product editions.
 */
public enum Product {
	JALTALIO_BASIC, JALTALIO_STANDARD, JALTALIO_PRO, JALTALIO_TEAM, JALTALIO_BASIC_MULTIPLATFORM,
	JALTALIO_STANDARD_MULTIPLATFORM, JALTALIO_PRO_MULTIPLATFORM, JALTALIO_TEAM_MULTIPLATFORM;

	/** The edition with the given code; IllegalArgumentException for an unknown code. */
	public static Product fromCode(int code) {
		if (code < 1 || code > values().length) {
			throw new IllegalArgumentException("Unknown product code: " + code);
		}
		return values()[code - 1];
	}
}
