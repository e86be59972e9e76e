/*
 * The stored license types: a license key (V4_LICENSE_KEY is read as LICENSE_KEY) or a network
 * license, stored with its NetworkLicenseType subtype and read as NETWORK.
 */
package jaltalio;

/**
 * Kinds of license.
 */
public enum LicenseType {
	LICENSE_KEY, V4_LICENSE_KEY, NETWORK, NETWORK_NAMED_USER, NETWORK_NODE_LOCKED,
	NETWORK_NL_WG_FLOAT, NETWORK_NU_WG_FLOAT
}
