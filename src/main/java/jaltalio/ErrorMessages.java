/*
 * Looks up localized message texts by message constant in the bundle jaltalio/messages.properties
 * (shipped in the resources); format fills in the {0}, {1}, ... arguments.
 */
package jaltalio;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Localized message texts.
 */
public class ErrorMessages {

	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("jaltalio.messages");

	/** The text of the message constant. */
	public static String localize(Enum message) {
		return BUNDLE.getString(message.name());
	}

	/** The text of the message constant with its arguments filled in. */
	public static String format(Enum message, Object... args) {
		return MessageFormat.format(localize(message), args);
	}

}
