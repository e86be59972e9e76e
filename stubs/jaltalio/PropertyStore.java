// Stand-in for the host's property store that answers ver('<product>') queries; here it answers from the installed-products.properties shipped with the program.
/*
 * evaluate stores the query result as numbered entries prefix(1).Name, .Release, .Version and
 * .Date; an unknown product gives no entries. getString answers null for a missing key.
 */
package jaltalio;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers version queries from the list of installed products.
 */
public class PropertyStore {

	private static final Pattern VER_QUERY = Pattern.compile("ver\\('(.*)'\\)");
	private static final String[] FIELDS = { "Name", "Release", "Version", "Date" };

	private final Properties installed = new Properties();
	private final Properties values = new Properties();

	/** Loads the installed products. */
	public PropertyStore() {
		try (InputStream in = PropertyStore.class.getResourceAsStream("/installed-products.properties")) {
			installed.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Runs a ver('<product>') query and stores its result under the prefix. */
	public void evaluate(String prefix, String query) {
		values.keySet().removeIf(key -> ((String) key).startsWith(prefix + "("));
		final Matcher m = VER_QUERY.matcher(query.trim());
		final String product = m.matches() ? m.group(1).trim().toLowerCase() : "";
		if (installed.getProperty(product + ".Name") != null) {
			for (String field : FIELDS) {
				values.setProperty(prefix + "(1)." + field, installed.getProperty(product + "." + field));
			}
		}
	}

	/** The stored value, or null. */
	public String getString(String key) {
		return values.getProperty(key);
	}

}
