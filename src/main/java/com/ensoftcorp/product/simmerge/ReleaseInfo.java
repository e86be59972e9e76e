/*
 * Release facts of this build: the release date comes from this product's entry in the installed
 * products that PropertyStore answers, the same for every user.
 */
package com.ensoftcorp.product.simmerge;

import java.util.Date;

import jaltalio.ProductVersion;
import jaltalio.PropertyStore;

/**
 * Release information of this product.
 */
public class ReleaseInfo {

	/** The release date of this build; the user id does not change it. */
	public static Date getReleaseDate(int userId) {
		return ProductVersion.fromProperties(new PropertyStore(), "jaltalio").getDate();
	}

}
