/*
 * Thrown when a license key's format or version cannot be decoded.
 */
package jaltalio;

/**
 * A license key could not be decoded.
 */
public class LicenseDecodeException extends LicenseException {

	/** Creates the exception with its message. */
	public LicenseDecodeException(String message) {
		super(message);
	}

}
