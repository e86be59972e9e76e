/*
 * The side of a comparison an element belongs to.
 */
package jaltalio;

/**
 * Side of a comparison.
 */
public enum Side {
	/** The first model. */
	LEFT,
	/** The second model. */
	RIGHT;
}
