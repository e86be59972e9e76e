// Stand-in for the maker's licence library's reader of decoded version 1 keys; the key format is not known.
/*
 * No DecodedLicense is ever made (DecodedLicense.decode throws), so nothing reaches these readers;
 * each throws if it were.
 */
package jaltalio;

import java.util.Date;

/**
 * Reads the fields of a decoded version 1 key.
 */
public class LicenseKeyReader {

	private static UnsupportedOperationException unknownFormat() {
		return new UnsupportedOperationException("Unknown license key format");
	}

	/** Whether the key's fields are well formed. */
	public static boolean isWellFormed(DecodedLicense decoded) {
		throw unknownFormat();
	}

	/** The product code. */
	public static int getProductCode(DecodedLicense decoded) {
		throw unknownFormat();
	}

	/** Whether the key is a trial. */
	public static boolean isTrial(DecodedLicense decoded) {
		throw unknownFormat();
	}

	/** The expiry date, or null. */
	public static Date getExpiryDate(DecodedLicense decoded) {
		throw unknownFormat();
	}

	/** The maintenance end date, or null. */
	public static Date getMaintenanceEndDate(DecodedLicense decoded) {
		throw unknownFormat();
	}

	/** The expiry time in milliseconds. */
	public static long getExpiryMillis(DecodedLicense decoded) {
		throw unknownFormat();
	}

	/** The maintenance end time in milliseconds. */
	public static long getMaintenanceMillis(DecodedLicense decoded) {
		throw unknownFormat();
	}

	/** The user hash stored in the key. */
	public static long getUserHash(DecodedLicense decoded) {
		throw unknownFormat();
	}

	/** The hash of a licensed-to name and user string. */
	public static long hashUser(String licensedTo, String user) {
		throw unknownFormat();
	}

}
