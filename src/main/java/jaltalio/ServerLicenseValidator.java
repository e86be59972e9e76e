/*
 * Checks a product name and release through LicenseHelper against the user's release date, keeping
 * the returned LicenseRecord on success and its error message on failure. The getters read that
 * record, so expiry stays 0 until validate succeeds, and getProduct passes the record to
 * LicenseHelper as it is, null before success.
 */
package jaltalio;

import com.ensoftcorp.product.simmerge.ReleaseInfo;

/**
 * ServerLicenseValidator represents an attempt to validate a product name and
 * release.
 * 
 */
public class ServerLicenseValidator extends AbstractLicense {

	private final String name;
	private final String release;
	private LicenseRecord record = null;
	private boolean valid = false;

	public ServerLicenseValidator(String name, String release) {
		this.name = name;
		this.release = release;
	}

	@Override
	public boolean validate(final int userId) {
		LicenseResult result = LicenseHelper
				.validate(name, release,
						ReleaseInfo.getReleaseDate(userId));

		if (!result.isSuccess()) {
			// A failed call clears any record left by an earlier success, so the getters never
			// report a stale result.
			this.valid = false;
			this.record = null;
			setErrorMessage(result.getErrorMessage());
			return false;
		}

		this.record = result.getRecord();


		valid = true;
		return true;
	}

	@Override
	public boolean isLocked() {
		return false;
	}

	/**
	 * Returns the record's expiry as epoch milliseconds, or 0 when there is no record or no expiry
	 * date.
	 */
	@Override
	public long getExpiry() {
		if (record == null) {
			return 0;
		}
		if (record.getExpiryDate() == null) {
			return 0;
		}
		return record.getExpiryDate().getTime();
	}

	@Override
	public Product getProduct() {
		return LicenseHelper.getProduct(record);
	}

	public LicenseRecord getRecord() {
		return record;
	}

	@Override
	public boolean isValid() {
		return valid;
	}

	@Override
	public boolean isTrial() {
		return false;
	}

	public String getName() {
		return name;
	}

	public String getVersionString() {
		return release;
	}

}
