/*
 * Thrown when a license key cannot be decoded or checked.
 */
package jaltalio;

/**
 * A license key could not be handled.
 */
public class LicenseException extends Exception {

	/** Creates the exception with its message. */
	public LicenseException(String message) {
		super(message);
	}

}
