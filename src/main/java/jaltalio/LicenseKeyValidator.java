/*
 * Checks a license key by building a LicenseKeyInfo for the current user's release date and
 * testing its results in a fixed order, stopping at the first failure with a matching error
 * message. Expiry, product and the maintained flag are stored in fields as validate proceeds, so
 * after a failed call they may still hold values from the checks that ran before it.
 */
package jaltalio;

import com.ensoftcorp.product.simmerge.ReleaseInfo;
import com.ensoftcorp.product.simmerge.l10n.messages.Messages;
import com.ibm.icu.text.DateFormat;

import java.util.Date;

public class LicenseKeyValidator extends AbstractLicense {

	private final String productName;
	private final String keyString;

	private Product product;
	private boolean maintained;
	private boolean valid = false;
	private long expiry;

	public LicenseKeyValidator(String productName, String keyString) {
		this.productName = productName;
		this.keyString = keyString;
	}

	@Override
	public boolean validate(final int currentUserId) {
		// Set first as a default; each failing check below replaces it with a more specific
		// message.
		setErrorMessage(ErrorMessages
				.format(Messages.msg_err_key_generic_validation_err));

		final Date releaseDate = ReleaseInfo.getReleaseDate(currentUserId);
		String productVersion = this.productName;
		LicenseKeyInfo keyInfo = new LicenseKeyInfo(productVersion, keyString,
				releaseDate);

		if (!keyInfo.isValid()) {
			setErrorMessage(ErrorMessages
					.format(Messages.invalid_version_str));
			return false;
		}

		// Expiry and product are stored before the product checks, so the getters return them even
		// when those checks fail.
		expiry = keyInfo.getExpiryMillis();

		product = keyInfo.getProduct();
		final Product keyProduct = keyInfo.getProduct();
		if (keyProduct == null) {
			setErrorMessage(ErrorMessages
					.format(Messages.msg_err_key_product_invalid));
			return false;
		}

		// Rejects products that LicenseKeyInfo does not accept on the current platform.
		if (!keyInfo.isProductAccepted()) {
			setErrorMessage(ErrorMessages.format(
					Messages.msg_err_key_product_not_accepted,
					keyProduct));
			return false;
		}

		maintained = keyInfo.isMaintained();

		if (keyInfo.isExpired()) {
			setErrorMessage(ErrorMessages.format(Messages.expired_key_str));
			return false;
		}

		// Keys whose isMaintained flag is false must also have maintenance running at least up to
		// the release date and a matching user email hash; keys with the flag set skip both
		// checks.
		if (!maintained) {
			if (keyInfo.isMaintenanceExpired()) {

				// The message shows the release date in the default locale's medium date style.
				DateFormat format = DateFormat
						.getDateInstance(DateFormat.MEDIUM);
				setErrorMessage(ErrorMessages
						.format(Messages.msg_err_license_maintenance_expired,
								format.format(releaseDate)));
				return false;
			} else if (!keyInfo.hasValidEmail()) {
				setErrorMessage(ErrorMessages
						.format(Messages.msg_err_key_invalid_useremail));
				return false;
			}
		}

		valid = true;
		return true;
	}

	@Override
	public boolean isLocked() {
		// Keys cannot be locked
		return false;
	}

	@Override
	public long getExpiry() {
		return expiry;
	}

	@Override
	public Product getProduct() {
		return product;
	}

	@Override
	public boolean isValid() {
		return valid;
	}
	
	@Override
	public boolean isTrial() {
		return maintained;
	}

	public String getKeyString() {
		return productName;
	}

}
