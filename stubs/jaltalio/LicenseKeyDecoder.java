// Stand-in for the maker's licence library's key decoder; the key format is not known, so every call throws.
/*
 * Neither the version of a key nor a typed key can be read, so LicenseDecoder.decode always fails.
 */
package jaltalio;

/**
 * Reads the version and the typed content of license keys.
 */
public class LicenseKeyDecoder {

	/** The format version of a key; always throws. */
	public static int getKeyVersion(String licenseKey) throws LicenseDecodeException {
		throw new LicenseDecodeException("Unknown license key format");
	}

	/** Decodes a key as the given key class; always throws. */
	public static <T> T decode(Class<T> keyClass, String licenseKey) throws LicenseDecodeException {
		throw new LicenseDecodeException("Unknown license key format");
	}

}
