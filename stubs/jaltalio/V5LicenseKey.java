// Stand-in for the maker's licence library's version 5 key; LicenseKeyDecoder never makes one.
/*
 * The dates a version 5 key carries.
 */
package jaltalio;

import java.util.Date;

/**
 * A decoded version 5 license key.
 */
public interface V5LicenseKey {

	/** Start date, or null. */
	Date getStartDate();

	/** End date, or null. */
	Date getEndDate();

}
