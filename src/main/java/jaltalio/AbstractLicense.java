/*
 * Common base of the license validators: validate checks the license for a user and keeps an error
 * message when it fails; the getters report what the last validate found.
 */
package jaltalio;

/**
 * A license that can be validated, with the error message of its last failed check.
 */
public abstract class AbstractLicense {

	private String errorMessage;

	/** Checks the license for the given user; false when it is not valid. */
	public abstract boolean validate(int userId);

	/** Whether the license is locked. */
	public abstract boolean isLocked();

	/** Expiry as epoch milliseconds, 0 when unknown. */
	public abstract long getExpiry();

	/** The licensed product, or null. */
	public abstract Product getProduct();

	/** Whether the last validate succeeded. */
	public abstract boolean isValid();

	/** Whether the license is a trial. */
	public abstract boolean isTrial();

	/** The message of the last failed check, or null. */
	public String getErrorMessage() {
		return errorMessage;
	}

	protected void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

}
