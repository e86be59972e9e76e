/*
 * Scores on the attributes and lines of elements: the attribute similarity is the share of
 * attribute names, on either side and not excluded, whose values are equal on both sides; two
 * lines match when their endpoints are the same.
 */
package jaltalio;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Base of the element comparators.
 */
public abstract class BaseElementComparator extends BaseComparator {
	/**
	 * @param element1 the left element.
	 * @param element2 the right element.
	 * @param excluded the attribute names left out.
	 * @return the share of equal attributes, from 0 to 1; 1 when there are none.
	 */
	public float attributeSimilarity(ModelElement element1, ModelElement element2, Set excluded) {
		Set names = new LinkedHashSet();
		for (ModelElement element : new ModelElement[] { element1, element2 }) {
			for (PortCountEntry entry : (List<PortCountEntry>) element.getParameterSet().getEntries()) {
				names.add(entry.getName());
			}
		}
		names.removeAll(excluded);
		if (names.isEmpty()) {
			return 1.0f;
		}
		int equal = 0;
		for (String name : (Set<String>) names) {
			PortCountEntry entry1 = element1.getAttribute(name);
			PortCountEntry entry2 = element2.getAttribute(name);
			if (entry1 != null && entry2 != null && EqualityUtils.areEqual(entry1.getValue(), entry2.getValue())) {
				equal++;
			}
		}
		return (float) equal / names.size();
	}

	/**
	 * @param endpoints1 the endpoints of the left line.
	 * @param endpoints2 the endpoints of the right line.
	 * @return true if both lines have the same endpoints.
	 */
	public boolean endpointsMatch(Set endpoints1, Set endpoints2) {
		return EqualityUtils.areEqual(endpoints1, endpoints2);
	}
}
