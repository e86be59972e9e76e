// Stand-in for the maker's licence library's record of a licence granted by a licence server; the stand-in server grants none.
/*
 * What a granted server license says about its expiry.
 */
package jaltalio;

import java.util.Date;

/**
 * A license granted by the license server.
 */
public interface LicenseRecord {

	/** Expiry date, or null. */
	Date getExpiryDate();

}
