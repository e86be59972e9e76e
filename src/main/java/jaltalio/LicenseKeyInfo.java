/*
 * Decodes a license key once and caches as final fields every fact the validators need: whether
 * the key format is supported, its product and whether that product is accepted here, trial and
 * maintenance expiry, trial status, raw expiry and maintenance times, and whether the user email
 * hash matches. Most readers switch on the decoded version, but only version 1 passes
 * isSupportedVersion, so their default branches return neutral values.
 */
package jaltalio;

import com.ensoftcorp.module.platform.Platform;

import java.util.Calendar;
import java.util.Date;

public class LicenseKeyInfo {

	private final boolean valid;
	private final boolean productAccepted;
	private final boolean expired;
	private final boolean maintenanceExpired;
	private final boolean maintained;
	private final boolean emailValid;
	private final Product product;
	private final long expiryMillis;
	private final long maintenanceMillis;

	public LicenseKeyInfo(String licenseKey, String userString,
			Date releaseDate) {

		// Any exception while decoding counts as an invalid key instead of leaving the
		// constructor.
		DecodedLicense decoded;
		try {
			decoded = DecodedLicense.decode(licenseKey);
		} catch (Exception e) {
			decoded = null;
		}

		// Undecodable or unsupported keys get fixed values: not valid, no product, and expired, so
		// a caller that checks only isExpired still rejects them.
		if (decoded == null || !isSupportedVersion(decoded)) {
			valid = false;
			product = null;
			productAccepted = false;
			expired = true;
			maintenanceExpired = false;
			maintained = false;
			expiryMillis = 0;
			maintenanceMillis = 0;
			emailValid = false;
			return;
		}

		valid = true;
		product = readProduct(decoded);
		productAccepted = isProductAvailable(product);
		expired = isTrialExpired(decoded);
		maintenanceExpired = isMaintenanceOver(decoded, releaseDate);
		maintained = isTrialKey(decoded);
		expiryMillis = readExpiry(decoded);
		maintenanceMillis = readMaintenance(decoded);
		// The email check hashes the licensed-to name from DateProvider together with the user
		// string and compares the result with the hash stored in the key.
		emailValid = emailMatches(decoded, DateProvider.getLicensedTo(), userString);
	}

	public boolean isValid() {
		return valid;
	}

	public Product getProduct() {
		return product;
	}

	public boolean isProductAccepted() {
		return productAccepted;
	}

	public boolean isExpired() {
		return expired;
	}

	public boolean isMaintenanceExpired() {
		return maintenanceExpired;
	}

	public boolean isMaintained() {
		return maintained;
	}

	public boolean isEmailValid() {
		return emailValid;
	}

	public boolean hasValidEmail() {
		return isEmailValid();
	}

	/**
	 * True only when isMaintained is false and both the expiry and maintenance times are nonzero,
	 * so an undecodable key always gives false.
	 */
	public boolean isUsable() {
		return !maintained && expiryMillis != 0 && maintenanceMillis != 0;
	}

	public long getExpiryMillis() {
		return expiryMillis;
	}

	public long getMaintenanceMillis() {
		return maintenanceMillis;
	}

	private static boolean isSupportedVersion(DecodedLicense decoded) {
		switch (decoded.getVersion()) {
		case 1:
			return LicenseKeyReader.isWellFormed(decoded);
		default:
			return false;
		}
	}

	/**
	 * Single-platform editions are accepted only where the platform does not require a
	 * multiplatform license, multiplatform editions are accepted everywhere, and null or any other
	 * product never.
	 */
	private static boolean isProductAvailable(Product product) {
		if (product == null)
			return false;
		switch (product) {
		case JALTALIO_TEAM:
		case JALTALIO_PRO:
		case JALTALIO_BASIC:
		case JALTALIO_STANDARD:
			// single-platform products are not accepted on every platform
			return !Platform.requiresMultiplatformLicense();
		case JALTALIO_TEAM_MULTIPLATFORM:
		case JALTALIO_PRO_MULTIPLATFORM:
		case JALTALIO_BASIC_MULTIPLATFORM:
		case JALTALIO_STANDARD_MULTIPLATFORM:
			return true;
		default:
			return false;
		}
	}

	/**
	 * A key expires only after its whole expiry day has passed, because one day is added before
	 * comparing with now; for example an expiry time at midnight keeps the key working until the
	 * following midnight. A key with no expiry date never expires.
	 */
	private static boolean isTrialExpired(DecodedLicense decoded) {
		switch (decoded.getVersion()) {
		case 1:
			Date date = LicenseKeyReader.getExpiryDate(decoded);
			if (date == null)
				return false;
			Calendar cal = Calendar.getInstance();
			cal.clear();
			cal.setTime(date);
			cal.add(Calendar.DAY_OF_MONTH, 1);
			Date now = Calendar.getInstance().getTime();
			return cal.getTime().before(now);
		default:
			return false;
		}
	}

	/**
	 * Maintenance counts as over when the end date plus one day falls before the release date, so
	 * a build released on the last maintenance day is still covered; no end date means maintenance
	 * never lapses.
	 */
	private static boolean isMaintenanceOver(DecodedLicense decoded,
			Date releaseDate) {
		Date date = LicenseKeyReader.getMaintenanceEndDate(decoded);
		if (date == null)
			return false;
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.setTime(date);
		cal.add(Calendar.DAY_OF_MONTH, 1);
		return cal.getTime().before(releaseDate);
	}

	private static boolean isTrialKey(DecodedLicense decoded) {
		switch (decoded.getVersion()) {
		case 1:
			return LicenseKeyReader.isTrial(decoded);
		default:
			return false;
		}
	}

	private long readExpiry(DecodedLicense decoded) {
		switch (decoded.getVersion()) {
		case 1:
			return LicenseKeyReader.getExpiryMillis(decoded);
		default:
			return 0;
		}
	}

	private static boolean emailMatches(DecodedLicense decoded, String licFor,
			String userString) {
		// Without both a licensed-to name and a user string the email can never match.
		if (licFor == null || userString == null)
			return false;
		switch (decoded.getVersion()) {
		case 1:
			return LicenseKeyReader.hashUser(licFor, userString) == LicenseKeyReader.getUserHash(decoded);
		default:
			return false;
		}
	}

	private long readMaintenance(DecodedLicense decoded) {
		switch (decoded.getVersion()) {
		case 1:
			return LicenseKeyReader.getMaintenanceMillis(decoded);
		default:
			return 0;
		}
	}

	/**
	 * Product codes that Product.fromCode rejects with a runtime exception give a null product,
	 * which then fails isProductAvailable and the validator's product check.
	 */
	private Product readProduct(DecodedLicense decoded) {
		Product product = null;
		try {
			product = Product.fromCode(readVersion(decoded));
		} catch (RuntimeException e) {
			// unknown product code
		}
		return product;
	}

	private int readVersion(DecodedLicense decoded) {
		switch (decoded.getVersion()) {
		case 1:
			return LicenseKeyReader.getProductCode(decoded);
		default:
			return 0;
		}
	}

}
