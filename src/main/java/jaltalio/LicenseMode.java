/*
 * The mode a decoded license key carries: a trial or a named-user license.
 */
package jaltalio;

/**
 * License modes.
 */
public enum LicenseMode {
	TRIAL, NAMED_USER
}
