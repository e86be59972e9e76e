/*
 * Scores configuration-set items, mostly by the names of their entries. Any other pair is logged
 * and handed to DefaultComparator.
 */
package jaltalio;

import java.util.Arrays;
import java.util.HashSet;

//Compare ConfigSetItem and ConfigSetRef objects
class ConfigSetComparator extends BaseElementComparator implements ElementComparator {

	@Override
	public float compare(ModelElement element1, ModelElement element2) {

		if (element1 instanceof ConfigSetItem && element2 instanceof ConfigSetItem) {

			var item1 = (ConfigSetItem) element1;
			var item2 = (ConfigSetItem) element2;

			// Items of different runtime classes score 0.
			if (!haveSameClass(item1, item2)) {
				return 0.0f;
			}

			// "Name" is excluded from the attribute part. For example, an entry-name similarity of
			// 0.5 and an attribute similarity of 1.0 give 0.4 + 0.2 = 0.6, which clears the 0.5
			// threshold used by ModelComparator.compareNodes.
			return
				0.80f * nameSimilarity(item1.getEntries(), item2.getEntries())
				+ 0.20f * attributeSimilarity(item1, item2, new HashSet<String>(Arrays.asList("Name")));

		} else {

			//cast failed
			ModelComparator.logger.warn("Expected Simulink.ConfigSet or Simulink.ConfigSetRef elements but found: "
				+ " First: " + element1.describe() + " Second: " + element2.describe());

			return new DefaultComparator().compare(element1, element2);
		}
	}

	private boolean haveSameClass(ConfigSetItem item1, ConfigSetItem item2) {
		return item1.getClass().equals(item2.getClass());
	}
}
