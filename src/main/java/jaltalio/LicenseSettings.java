/*
 * The stored license settings (type, user, key, product, server, port), kept as key=value lines in
 * a plain License.ini file. The file is the system property jaltalio.license.file, or License.ini
 * in the user's home directory. It is read when the singleton is made and again by beginUpdate;
 * save writes it back.
 */
package jaltalio;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Properties;
import java.util.function.Function;

/**
 * Process-wide license settings backed by License.ini.
 */
public class LicenseSettings {

	/**
	 * One setting: a key in the file and how its text turns into a value.
	 */
	public class Setting<T> {

		private final String key;
		private final Function<String, T> parser;

		Setting(String key, Function<String, T> parser) {
			this.key = key;
			this.parser = parser;
		}

		/** The value, or null when unset. */
		public T getValue() {
			final String text = values.getProperty(key);
			return text == null ? null : parser.apply(text);
		}

		/** Whether the setting holds a value. */
		public boolean hasValue() {
			return values.getProperty(key) != null;
		}

		/** Sets the value; null removes it. */
		public void setValue(T value) {
			if (value == null) {
				values.remove(key);
			} else {
				values.setProperty(key, value.toString());
			}
		}
	}

	private static final LicenseSettings instance = new LicenseSettings();

	/** The shared settings. */
	public static LicenseSettings getInstance() {
		return instance;
	}

	private final File file = new File(java.lang.System.getProperty("jaltalio.license.file",
			new File(java.lang.System.getProperty("user.home"), "License.ini").getPath()));
	private final Properties values = new Properties();

	public final Setting<LicenseType> licenseType = new Setting<>("LicenseType", LicenseType::valueOf);
	public final Setting<String> user = new Setting<>("User", Function.identity());
	public final Setting<String> licenseKey = new Setting<>("LicenseKey", Function.identity());
	public final Setting<Product> product = new Setting<>("Product", Product::valueOf);
	public final Setting<String> server = new Setting<>("Server", Function.identity());
	public final Setting<Integer> port = new Setting<>("Port", Integer::valueOf);

	private LicenseSettings() {
		beginUpdate();
	}

	/** Rereads License.ini, so an update starts from what the file holds; none means no settings. */
	public void beginUpdate() {
		values.clear();
		if (file.exists()) {
			try (Reader in = new FileReader(file)) {
				values.load(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	/** Writes the settings to License.ini. */
	public void save() {
		try (Writer out = new FileWriter(file)) {
			values.store(out, "License");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

}
