/*
 * Keys of the localized messages; each name is a key in jaltalio/messages.properties and is turned
 * into text by ErrorMessages.
 */
package com.ensoftcorp.product.simmerge.l10n.messages;

/**
 * Message keys.
 */
public enum Messages {
	msg_err_key_generic_validation_err, invalid_version_str, msg_err_key_product_invalid,
	msg_err_key_product_not_accepted, expired_key_str, msg_err_license_maintenance_expired,
	msg_err_key_invalid_useremail, prefgroup_filters_lbl_layout, prefgroup_filters_lbl_visual_prefs,
	prefgroup_filters_lbl_annotation, built_in_filter_prefix
}
