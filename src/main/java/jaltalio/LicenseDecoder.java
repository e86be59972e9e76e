/*
 * Turns a license key string into a summary of key version, product, license mode and start and
 * end dates. decode reads the key's format version first and routes it to one of three decoders:
 * version 1 goes through DecodedLicense and LicenseKeyReader, versions 4 and 5 through their typed
 * key classes and LicenseHelper. Any other version is logged and thrown as LicenseDecodeException.
 * The mode field then answers isNetworked, isFloating and isTrial, and isExpiring combines the
 * mode with the start date.
 */
package jaltalio;

import java.security.GeneralSecurityException;
import java.util.Date;

import lombok.SneakyThrows;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class for extracting information from Simdiff license keys.
 * 
 */
public class LicenseDecoder {

	private static final Logger logger = LoggerFactory.getLogger(LicenseDecoder.class);

	/**
	 *
	 * @param licenseKey
	 *            license key to decode
	 * @return an object holding the information contained by the license key
	 * 
	 * @throws LicenseException
	 *             if the key cannot be decoded
	 */
	@SneakyThrows
	public static LicenseDecoder decode(/* NotNull */final String licenseKey) {

		// The version must be known before the matching decoder can be chosen.
		int version = LicenseKeyDecoder.getKeyVersion(licenseKey);

		switch (version) {
		case 1:
			// Security failures on a version 1 key become a LicenseException naming the exception
			// type, the version and the key; @SneakyThrows lets checked exceptions leave without a
			// throws clause.
			try {
				DecodedLicense decoded = DecodedLicense.decode(licenseKey);
				return decodeKeyData(decoded);
			} catch (GeneralSecurityException e) {
				throw new LicenseException(e.getClass().getSimpleName()
						+ " while encoding/decoding version " + version
						+ " license key: " + licenseKey);
			}
		case 4:
			return decodeV4(LicenseKeyDecoder.decode(V4LicenseKey.class,
					licenseKey));
		case 5:
			return decodeV5(LicenseKeyDecoder.decode(V5LicenseKey.class,
					licenseKey));			
		default:
			final String msg = "Unable to decode version " + version
					+ " license key";
			LicenseDecodeException ex = new LicenseDecodeException(msg);
			logger.error("", ex);
			throw ex;
		}
	}

	private static LicenseDecoder decodeKeyData(/* NotNull */DecodedLicense decoded) {

		// Version 1 keys distinguish only trial from named-user mode.
		final Product product = Product.fromCode(LicenseKeyReader
				.getProductCode(decoded));

		final LicenseMode mode = LicenseKeyReader
				.isTrial(decoded) ? LicenseMode.TRIAL
				: LicenseMode.NAMED_USER;

		// For version 1 the key's expiry date becomes startDate and its maintenance end date
		// becomes endDate.
		final Date startDate = LicenseKeyReader.getExpiryDate(decoded);
		final Date endDate = LicenseKeyReader
				.getMaintenanceEndDate(decoded);

		return new LicenseDecoder(1, product, mode,
				startDate, endDate);
	}

	private static LicenseDecoder decodeV4(/* NotNull */V4LicenseKey key) {

		final Product product = LicenseHelper.getProduct(key);
		final LicenseMode mode = LicenseHelper.getMode(key);
		final Date startDate = key.getStartDate();
		final Date endDate = key.getEndDate();

		return new LicenseDecoder(4, product, mode,
				startDate, endDate);
	}

	/**
	 * Versions 4 and 5 read the same fields the same way and differ only in key class and the
	 * version number recorded.
	 */
	private static LicenseDecoder decodeV5(/* NotNull */V5LicenseKey key) {

		final Product product = LicenseHelper.getProduct(key);
		final LicenseMode mode = LicenseHelper.getMode(key);
		final Date startDate = key.getStartDate();
		final Date endDate = key.getEndDate();

		return new LicenseDecoder(5, product, mode,
				startDate, endDate);
	}

	/**
	 * Version that the license key was encoded with: 1, 4 or 5.
	 */
	public final int version;

	/**
	 * The product encoded in the license key.
	 */
	public final Product product;

	/**
	 * The type of the license: network, named-user, trial etc.
	 */
	public final LicenseMode mode;

	/* Nullable */
	public final Date startDate;

	/* Nullable */
	public final Date endDate;

	private LicenseDecoder(int version, Product product,
			LicenseMode mode, /* Nullable */Date startDate,
			/* Nullable */Date endDate) {
		this.version = version;
		this.product = product;
		this.mode = mode;
		this.startDate = startDate;
		this.endDate = endDate;
	}

	/**
	 * Determine if the license is a network license.
	 * 
	 * @return boolean true is the license is a network license
	 */
	public boolean isNetworked() {
		return LicenseHelper.isNetworked(this.mode);
	}

	/**
	 * Determine if the license is a floating license.
	 * 
	 * @return boolean true if the license is a floating license
	 */
	public boolean isFloating() {
		return LicenseHelper.isFloating(this.mode);
	}

	/**
	 * Determine if the license is a trial license.
	 * 
	 * @return boolean true if the license is a trial.
	 */
	public boolean isTrial() {
		return this.mode == LicenseMode.TRIAL;
	}

	/**
	 * @return boolean true if the license is not a trial and has a start date.
	 */
	public boolean isExpiring() {
		// For example a named-user key with a start date is expiring, while a trial key never is,
		// even with a date.
		return !isTrial() && this.startDate != null;
	}

}
