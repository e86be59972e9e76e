// Stand-in for the maker's platform module; this platform does not require a multiplatform licence.
/*
 * Facts about the platform the program runs on.
 */
package com.ensoftcorp.module.platform;

/**
 * The running platform.
 */
public class Platform {

	/** Whether this platform accepts only multiplatform editions; false here. */
	public static boolean requiresMultiplatformLicense() {
		return false;
	}

}
