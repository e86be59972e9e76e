/*
 * A merge failure that carries only a message, which is passed straight to MergeException.
 */
package jaltalio;

public class MergeMessageException extends MergeException {

	public MergeMessageException(String message) {
		super(message);
	}

}
