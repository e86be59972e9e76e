/*
 * An IOException subtype that only forwards a message, and optionally a cause, to IOException.
 */
package jaltalio;

import java.io.IOException;

public class MergeIOException extends IOException {

	public MergeIOException(String message, Throwable cause) {
		super(message, cause);
	}

	public MergeIOException(String message) {
		super(message);
	}
}
