// Stand-in for the maker's licence library's decoded version 1 key; the key format is not known, so decode never succeeds.
/*
 * decode always throws, so no DecodedLicense exists and no key passes the check.
 */
package jaltalio;

import java.security.GeneralSecurityException;

/**
 * A decoded version 1 license key.
 */
public interface DecodedLicense {

	/** Decodes a key; always throws, as the key format is not known. */
	static DecodedLicense decode(String licenseKey) throws GeneralSecurityException {
		throw new GeneralSecurityException("Unknown license key format");
	}

	/** The key's format version. */
	int getVersion();

}
