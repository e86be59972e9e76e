/*
 * A checked failure of the merge, carrying a message.
 */
package jaltalio;

/**
 * A merge failure.
 */
public class MergeException extends Exception {
	/**
	 * @param message the failure message.
	 */
	public MergeException(String message) {
		super(message);
	}
}
