// Stand-in for the maker's licence library's provider of the licensed-to name.
/*
 * The licensed-to name is the user stored in LicenseSettings.
 */
package jaltalio;

/**
 * Supplies the name a license is for.
 */
public class DateProvider {

	/** The licensed-to name, or null. */
	public static String getLicensedTo() {
		return LicenseSettings.getInstance().user.getValue();
	}

}
