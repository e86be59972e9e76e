/*
 * Stand-in for the string helper of the com.ensoftcorp module utility library, which is not
 * served: it holds only the join that ParsedElement.getPath calls.
 */
package com.ensoftcorp.module.util;

/**
 * String helpers.
 */
public final class StringUtil {
	private StringUtil() {
	}

	/**
	 * Join the parts with the separator between them.
	 * @param parts     the parts.
	 * @param separator the separator.
	 * @return the joined text.
	 */
	public static String join(Object[] parts, String separator) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < parts.length; i++) {
			text.append(i > 0 ? separator : "").append(parts[i]);
		}
		return text.toString();
	}
}
