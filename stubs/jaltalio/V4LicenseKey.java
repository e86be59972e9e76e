// Stand-in for the maker's licence library's version 4 key; LicenseKeyDecoder never makes one.
/*
 * The dates a version 4 key carries.
 */
package jaltalio;

import java.util.Date;

/**
 * A decoded version 4 license key.
 */
public interface V4LicenseKey {

	/** Start date, or null. */
	Date getStartDate();

	/** End date, or null. */
	Date getEndDate();

}
