/*
 * Builds an immutable record of a product's name, release label, release date and version from the
 * numbered entries a PropertyStore produces when it evaluates a version query for one product.
 * fromProperties writes the query result under a temporary prefix, walks the entries in order and
 * returns the first whose name matches, or null when none does. The four fields are set once in
 * the constructor and are the only inputs to equals, hashCode and toString.
 */
package jaltalio;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Product name, version and date information.
 * 
 */
public class ProductVersion {

	/**
	 * Parses dash-separated dates with a two-digit day, an English three-letter month abbreviation
	 * and a four-digit year; the fixed English locale keeps month names independent of the
	 * machine's language.
	 */
	public final static DateFormat DATE_FORMAT = new SimpleDateFormat(
			"dd-MMM-yyyy", Locale.ENGLISH);

	private static final Logger logger = LoggerFactory
			.getLogger(ProductVersion.class);

	public static ProductVersion fromProperties(PropertyStore properties,
			String productName) {
		// The query result is stored under this prefix and read back as prefix(1), prefix(2) and
		// so on, up to the count PropertyCounter reports.
		final String prefix = "ensoft_temp";
		properties.evaluate(prefix, "ver('" + productName + "')");
		final int count = PropertyCounter.count(properties, prefix);

		for (int i = 1; i <= count; i++) {
			// Indices are 1-based, so with a count of 3 the loop reads prefix(1), prefix(2) and
			// prefix(3); with a count of 0 it reads nothing and falls through to the null return.
			final String propPrefix = prefix + "(" + i + ")";

			final String name = properties.getString(propPrefix + ".Name").trim();

			// The first matching entry wins; later entries with the same name are never read.
			if (namesMatch(productName, name)) {
				final String release = properties.getString(propPrefix + ".Release")
						.trim();
				final String dateString = properties.getString(propPrefix + ".Date")
						.trim();
				Date date;
				// A malformed date is logged and stored as null instead of failing the whole
				// lookup, which is why getDate may return null.
				try {
					date = DATE_FORMAT.parse(dateString);
				} catch (ParseException e) {
					logger.warn("Unable to parse date from '" + dateString
							+ "'", e);
					date = null;
				}
				final Version version = Version.parse(
						properties.getString(propPrefix + ".Version").trim());

				return new ProductVersion(name, release, date, version);
			}
		}

		logger.warn("No version info found for product '" + productName + "'");
		// Callers must handle null when no entry carries the requested product name.
		return null;
	}

	/**
	 * Compares case-insensitively after trimming both sides, so " Tool " matches "tool"; a null on
	 * either side always gives false.
	 */
	private static boolean namesMatch(String string1, String string2) {
		return string2 != null && string1 != null
				&& string2.trim().equalsIgnoreCase(string1.trim());
	}

	private final String name;
	private final String release;
	private final Date date;
	private final Version version;

	public ProductVersion(String name, String release, Date date,
			Version version) {
		this.name = name;
		this.release = release;
		this.version = version;
		this.date = date;
	}

	/**
	 * Folds the four fields together with the usual multiply-by-31 scheme, counting a null field
	 * as 0, so objects that equals treats as equal get the same hash.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.date == null) ? 0 : this.date
				.hashCode());
		result = prime * result
				+ ((this.name == null) ? 0 : this.name.hashCode());
		result = prime * result
				+ ((this.release == null) ? 0 : this.release.hashCode());
		result = prime * result
				+ ((this.version == null) ? 0 : this.version.hashCode());
		return result;
	}

	/**
	 * Equal only when both objects have the same runtime class and date, name, release and version
	 * are each either null in both or equal by their own equals.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final ProductVersion other = (ProductVersion) obj;
		if (this.date == null) {
			if (other.date != null)
				return false;
		} else if (!this.date.equals(other.date))
			return false;
		if (this.name == null) {
			if (other.name != null)
				return false;
		} else if (!this.name.equals(other.name))
			return false;
		if (this.release == null) {
			if (other.release != null)
				return false;
		} else if (!this.release.equals(other.release))
			return false;
		if (this.version == null) {
			if (other.version != null)
				return false;
		} else if (!this.version.equals(other.version))
			return false;
		return true;
	}

	public String getName() {
		return this.name;
	}

	public String getRelease() {
		return this.release;
	}

	/**
	 * @return date the product was released. May return <code>null</code> if an
	 *         error occurred parsing the information
	 */
	public Date getDate() {
		return this.date;
	}

	public Version getVersion() {
		return this.version;
	}

	public String toString() {
		return "Version{" + getName() + ", " + getRelease() + ", "
				+ getVersion() + ", " + getDate() + "}";
	}

}
