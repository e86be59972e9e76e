/*
 * Keeps one process-wide instance that reads and writes the license through a single IniLicense
 * store; getSources always returns a one-element collection holding that store.
 */
package jaltalio;

import java.util.Collection;
import java.util.Collections;

public class LicenseManager {

	private final static LicenseManager instance = new LicenseManager();

	public static LicenseManager getInstance() {
		return instance;
	}

	private final IniLicense store;

	private LicenseManager() {
		this.store = new IniLicense();
	}

	public Collection getSources() {
		return Collections.singleton(this.store);
	}

	public void setLicense(LicenseProperties license) {
		this.store.apply(license);
	}

	public LicenseType getLicenseType() {
		return this.store.getType();
	}

}
