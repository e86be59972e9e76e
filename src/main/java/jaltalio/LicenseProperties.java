/*
 * A license as a type plus a set of properties (user, key, product, server, port, network subtype).
 * Subclasses list the properties they hold and answer their values; hasProperty and getProperty
 * go through those two.
 */
package jaltalio;

import java.util.Set;

/**
 * License data: its type and its properties.
 */
public abstract class LicenseProperties {

	public static final LicenseProperty USER = new LicenseProperty("User");
	public static final LicenseProperty LICENSE_KEY = new LicenseProperty("LicenseKey");
	public static final LicenseProperty PRODUCT = new LicenseProperty("Product");
	public static final LicenseProperty SERVER = new LicenseProperty("Server");
	public static final LicenseProperty PORT = new LicenseProperty("Port");
	public static final LicenseProperty NETWORK_CONFIG = new LicenseProperty("NetworkConfig");

	/** The license type, or null when none is set. */
	public abstract LicenseType getType();

	/** The properties that hold a value. */
	public abstract Set getProperties();

	protected abstract Object getValue(LicenseProperty property);

	/** Whether the property holds a value. */
	public boolean hasProperty(LicenseProperty property) {
		return getProperties().contains(property);
	}

	/** The value of the property. */
	public Object getProperty(LicenseProperty property) {
		return getValue(property);
	}

}
