/*
 * One named property of a license. The constants live in LicenseProperties and are compared by
 * reference.
 */
package jaltalio;

/**
 * A license property key.
 */
public final class LicenseProperty {

	private final String name;

	LicenseProperty(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}

}
