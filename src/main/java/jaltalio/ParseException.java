/*
 * Checked exception for input that a model reader cannot turn into the element tree; the message
 * names the line where one is known.
 */
package jaltalio;

/**
 * Signals a broken or unexpected model file.
 */
public class ParseException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * Create a new exception.
	 * @param message the description of the problem.
	 */
	public ParseException(String message) {
		super(message);
	}
}
