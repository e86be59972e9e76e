/*
 * Presents license data held in the LicenseSettings singleton as LicenseProperties, and writes
 * another license object back into those settings. The stored license type merges the network
 * subtype into one value: getType collapses it to the general kind, getNetworkConfig recovers the
 * NetworkLicenseType subtype, and apply expands a NETWORK type plus its NETWORK_CONFIG property
 * into the stored subtype before saving.
 */
package jaltalio;

import java.util.HashSet;
import java.util.Set;

class IniLicense extends LicenseProperties {

	@Override
	public LicenseType getType() {
		final LicenseType type = LicenseSettings.getInstance().licenseType.getValue();
		// The result comes from normalizeType, which reads the stored type and maps subtypes to
		// the general kind callers see.
		return normalizeType();
	}

	@Override
	public Set getProperties() {
		// Only settings that currently hold a value are listed; NETWORK_CONFIG is listed exactly
		// when the stored type is one of the four network subtypes.
		final HashSet keys = new HashSet();
		if (LicenseSettings.getInstance().user.hasValue()) {
			keys.add(USER);
		}
		if (LicenseSettings.getInstance().licenseKey.hasValue()) {
			keys.add(LICENSE_KEY);
		}
		if (LicenseSettings.getInstance().product.hasValue()) {
			keys.add(PRODUCT);
		}
		if (LicenseSettings.getInstance().server.hasValue()) {
			keys.add(SERVER);
		}
		if (LicenseSettings.getInstance().port.hasValue()) {
			keys.add(PORT);
		}
		if (getNetworkConfig() != null) {
			keys.add(NETWORK_CONFIG);
		}
		return keys;
	}

	@Override
	protected Object getValue(LicenseProperty property) {
		// Properties are compared by reference, so the argument must be the same constant object
		// that LicenseProperties defines.
		if (property == LICENSE_KEY) {
			return LicenseSettings.getInstance().licenseKey.getValue();
		} else if (property == USER) {
			return LicenseSettings.getInstance().user.getValue();
		} else if (property == PRODUCT) {
			return LicenseSettings.getInstance().product.getValue();
		} else if (property == SERVER) {
			return LicenseSettings.getInstance().server.getValue();
		} else if (property == PORT) {
			return LicenseSettings.getInstance().port.getValue();
		}

		if (property == NETWORK_CONFIG) {
			return getNetworkConfig();
		}

		// Any other property is rejected with an exception rather than answered with null.
		throw new UnsupportedOperationException(
				"License.ini does not contain the property: " + property);
	}

	void apply(LicenseProperties other) {
		// Every setter below runs between this beginUpdate call and the save call at the end of
		// the method.
		LicenseSettings.getInstance().beginUpdate();
		LicenseType typeToStore = other.getType();
		// network licenses are stored with their subtype
		if (typeToStore == LicenseType.NETWORK
				&& other.hasProperty(NETWORK_CONFIG)) {
			// For example NETWORK with a NETWORK_CONFIG of WGF_NAMED_USER is stored as
			// NETWORK_NU_WG_FLOAT, while NETWORK without that property is stored as plain NETWORK.
			final NetworkLicenseType type = (NetworkLicenseType) other.getProperty(NETWORK_CONFIG);
			typeToStore = toLicenseType(type);
		}
		LicenseSettings.getInstance().licenseType.setValue(typeToStore);

		// Properties absent from the source leave the stored values as they were; only the license
		// type is written on every call.
		if (other.hasProperty(LICENSE_KEY)) {
			LicenseSettings.getInstance().licenseKey
					.setValue((String) other.getProperty(LICENSE_KEY));
		}
		if (other.hasProperty(USER)) {
			LicenseSettings.getInstance().user
					.setValue((String) other.getProperty(USER));
		}
		if (other.hasProperty(PRODUCT)) {
			LicenseSettings.getInstance().product
					.setValue((Product) other.getProperty(PRODUCT));
		}
		if (other.hasProperty(SERVER)) {
			LicenseSettings.getInstance().server
					.setValue((String) other.getProperty(SERVER));
		}
		if (other.hasProperty(PORT)) {
			LicenseSettings.getInstance().port
					.setValue((Integer) other.getProperty(PORT));
		}

		LicenseSettings.getInstance().save();
	}

	/**
	 * V4_LICENSE_KEY becomes LICENSE_KEY, the four network subtypes become NETWORK, any other type
	 * passes through unchanged, and an unset type gives null.
	 */
	private LicenseType normalizeType() {
		final LicenseType type = LicenseSettings.getInstance().licenseType.getValue();
		if (type == null) {
			return null;
		}
		switch (type) {
		case V4_LICENSE_KEY:
			return LicenseType.LICENSE_KEY;
		case NETWORK_NAMED_USER:
		case NETWORK_NODE_LOCKED:
		case NETWORK_NL_WG_FLOAT:
		case NETWORK_NU_WG_FLOAT:
			return LicenseType.NETWORK;
		default:
			return type;
		}
	}

	/**
	 * Reverses toLicenseType for the four network subtypes; any other or unset type yields null,
	 * which also keeps NETWORK_CONFIG out of getProperties.
	 */
	private NetworkLicenseType getNetworkConfig() {
		final LicenseType type = LicenseSettings.getInstance().licenseType.getValue();
		if (type == null) {
			return null;
		}
		switch (type) {
		case NETWORK_NAMED_USER:
			return NetworkLicenseType.NAMED_USER;
		case NETWORK_NODE_LOCKED:
			return NetworkLicenseType.NODE_LOCKED;
		case NETWORK_NL_WG_FLOAT:
			return NetworkLicenseType.WGF_NODE_LOCKED;
		case NETWORK_NU_WG_FLOAT:
			return NetworkLicenseType.WGF_NAMED_USER;
		default:
			return null;
		}
	}

	/**
	 * The workgroup-floating names cross over: WGF_NAMED_USER maps to NETWORK_NU_WG_FLOAT and
	 * WGF_NODE_LOCKED to NETWORK_NL_WG_FLOAT; a null argument throws NullPointerException from the
	 * switch.
	 */
	private LicenseType toLicenseType(
			NetworkLicenseType type) {
		switch (type) {
		case NAMED_USER:
			return LicenseType.NETWORK_NAMED_USER;
		case NODE_LOCKED:
			return LicenseType.NETWORK_NODE_LOCKED;
		case WGF_NAMED_USER:
			return LicenseType.NETWORK_NU_WG_FLOAT;
		case WGF_NODE_LOCKED:
			return LicenseType.NETWORK_NL_WG_FLOAT;
		default:
			throw new UnsupportedOperationException(
					"Unsupported network config subtype: " + type);
		}
	}

}
