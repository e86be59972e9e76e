// Stand-in for the maker's licence library's answer of a licence server.
/*
 * Success with the granted record, or failure with its error message.
 */
package jaltalio;

/**
 * The answer of a license server.
 */
public class LicenseResult {

	private final boolean success;
	private final String errorMessage;
	private final LicenseRecord record;

	/** Creates an answer. */
	public LicenseResult(boolean success, String errorMessage, LicenseRecord record) {
		this.success = success;
		this.errorMessage = errorMessage;
		this.record = record;
	}

	/** Whether the license was granted. */
	public boolean isSuccess() {
		return success;
	}

	/** Why the license was refused, or null. */
	public String getErrorMessage() {
		return errorMessage;
	}

	/** The granted license, or null. */
	public LicenseRecord getRecord() {
		return record;
	}

}
