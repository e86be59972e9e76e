/*
 * The direction of a connection seen from a block: lines coming in or going out.
 */
package jaltalio;

/**
 * Direction of a connection.
 */
public enum Direction {
	/** Lines ending at the block. */
	IN,
	/** Lines starting at the block. */
	OUT;
}
