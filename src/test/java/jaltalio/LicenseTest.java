/*
 * The licence check as the start runs it (no licence, a key, a licence server), the licence
 * store's type rules, and the product version record that the check takes its name and release
 * from. The build points License.ini at target/License.ini.
 */
package jaltalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.ensoftcorp.product.simmerge.l10n.messages.Messages;

/**
 * Tests the licence start-up check against an ini file whose path comes from a system property.
 * Before each test the file is deleted and LicenseSettings is made to read again, so no licence
 * carries over through the shared LicenseSettings and LicenseManager instances. The store helper
 * writes ini text and reloads the settings. Because the server check always refuses and no key
 * decodes, each check expects a refusal; the message shows which path was taken.
 */
class LicenseTest {
	/**
	 * With the property unset, new File(null) throws NullPointerException while the class loads.
	 */
	private static final File INI = new File(java.lang.System.getProperty("jaltalio.license.file"));

	@BeforeEach
	void clear() {
		// Deleting comes first so that beginUpdate reads an absent file and clears what an earlier
		// test stored.
		INI.delete();
		LicenseSettings.getInstance().beginUpdate();
	}

	private static void store(String text) throws IOException {
		Files.writeString(INI.toPath(), text);
		// Without beginUpdate the settings would keep the previous contents of the file.
		LicenseSettings.getInstance().beginUpdate();
	}

	@Test
	void checkRefusesWithoutLicence() {
		assertNull(LicenseManager.getInstance().getLicenseType());
		assertTrue(Main.checkLicense().startsWith("No licence found for jaltalio R2026b"));
	}

	@Test
	void checkRefusesKeyAtTheFirstCheck() throws IOException {
		store("LicenseType=V4_LICENSE_KEY\nLicenseKey=AAAA-BBBB-CCCC\nUser=user@example.com\n");
		assertEquals(LicenseType.LICENSE_KEY, LicenseManager.getInstance().getLicenseType());
		// The type is read as LICENSE_KEY, but a key that cannot be decoded ends the check with
		// the invalid-version message.
		assertEquals(ErrorMessages.format(Messages.invalid_version_str), Main.checkLicense());

		LicenseKeyValidator validator = new LicenseKeyValidator("jaltalio", "AAAA-BBBB-CCCC");
		// A validator whose key cannot be decoded refuses, stays invalid and reports no product.
		assertFalse(validator.validate(0));
		assertFalse(validator.isValid());
		assertNull(validator.getProduct());
	}

	@Test
	void checkRefusesAtTheServerFromTheSettings() throws IOException {
		store("LicenseType=NETWORK_NAMED_USER\nServer=localhost\nPort=27000\n");
		String refusal = Main.checkLicense();
		// The refusal text comes from LicenseHelper.validate, which puts the server and port from
		// the settings next to the product name and release.
		assertTrue(refusal.contains("localhost:27000"), refusal);
		assertTrue(refusal.contains("jaltalio R2026b"), refusal);
	}

	@Test
	void applyStoresTheNetworkSubtypeAndReadsItBackAsNetwork() {
		// The source reports plain NETWORK with the WGF_NODE_LOCKED subtype; the settings then
		// store NETWORK_NL_WG_FLOAT, while the manager reads it back as NETWORK.
		LicenseManager.getInstance().setLicense(new LicenseProperties() {
			public LicenseType getType() {
				return LicenseType.NETWORK;
			}

			public Set getProperties() {
				return Set.of(NETWORK_CONFIG, SERVER);
			}

			protected Object getValue(LicenseProperty property) {
				return property == NETWORK_CONFIG ? NetworkLicenseType.WGF_NODE_LOCKED : "localhost";
			}
		});
		LicenseSettings.getInstance().beginUpdate();
		assertEquals(LicenseType.NETWORK_NL_WG_FLOAT, LicenseSettings.getInstance().licenseType.getValue());
		assertEquals(LicenseType.NETWORK, LicenseManager.getInstance().getLicenseType());
		LicenseProperties stored = (LicenseProperties) LicenseManager.getInstance().getSources().iterator().next();
		assertEquals(NetworkLicenseType.WGF_NODE_LOCKED, stored.getProperty(LicenseProperties.NETWORK_CONFIG));
		// Both property sets are compared as sets, so their order does not matter.
		assertEquals(Set.of(LicenseProperties.SERVER, LicenseProperties.NETWORK_CONFIG), stored.getProperties());
	}

	@Test
	void productVersionRecord() {
		// The padded, upper-case name still finds the product.
		ProductVersion version = ProductVersion.fromProperties(new PropertyStore(), " JALTALIO ");
		assertEquals("jaltalio", version.getName());
		assertEquals("R2026b", version.getRelease());
		assertEquals("1.0", version.getVersion().toString());
		// Date.getYear counts from 1900, so 2026 reads as 126.
		assertEquals(2026 - 1900, version.getDate().getYear());
		assertNull(ProductVersion.fromProperties(new PropertyStore(), "unknown"));
	}

	@Test
	void productVersionWithMalformedDateHasNoDate() {
		// Only keys ending in ".Date" are replaced with text that is not a date; every other field
		// still comes from the installed list.
		PropertyStore store = new PropertyStore() {
			public String getString(String key) {
				return key.endsWith(".Date") ? "someday" : super.getString(key);
			}
		};
		ProductVersion version = ProductVersion.fromProperties(store, "jaltalio");
		assertNull(version.getDate());
		assertEquals("R2026b", version.getRelease());
	}
}
