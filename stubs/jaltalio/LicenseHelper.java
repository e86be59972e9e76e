// Stand-in for the maker's licence library's helper and licence-server client; the server always refuses and no key decodes.
/*
 * validate answers as a licence server at the server and port of LicenseSettings would, and it
 * always refuses; no connection is made. Keys and records never exist here, so they give no product
 * or mode, and the two key modes known (trial, named user) are neither networked nor floating.
 */
package jaltalio;

import java.util.Date;

/**
 * License server requests and facts about keys and modes.
 */
public class LicenseHelper {

	/** Asks the license server for the product release; always refused. */
	public static LicenseResult validate(String name, String release, Date releaseDate) {
		final LicenseSettings settings = LicenseSettings.getInstance();
		return new LicenseResult(false, "The license server " + settings.server.getValue() + ":"
				+ settings.port.getValue() + " refused a license for " + name + " " + release + ".",
				null);
	}

	/** The product of a key or record; none, since none exist here. */
	public static Product getProduct(Object keyOrRecord) {
		return null;
	}

	/** The mode of a key; none, since no key decodes. */
	public static LicenseMode getMode(Object key) {
		return null;
	}

	/** Whether the mode is a network license. */
	public static boolean isNetworked(LicenseMode mode) {
		return false;
	}

	/** Whether the mode is a floating license. */
	public static boolean isFloating(LicenseMode mode) {
		return false;
	}

}
