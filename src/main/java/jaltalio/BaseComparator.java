/*
 * Scores shared by the comparators. The name similarity of two collections is the number of names
 * found on both sides over the size of the larger side, where a collection holds names or named
 * elements; the structural similarity compares the record names of two elements' children the
 * same way. Two empty sides are the same.
 */
package jaltalio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base of the comparators.
 */
public abstract class BaseComparator {
	/**
	 * @param values1 names or elements of the left side.
	 * @param values2 names or elements of the right side.
	 * @return the share of names found on both sides, from 0 to 1.
	 */
	public float nameSimilarity(Collection values1, Collection values2) {
		return overlap(names(values1), names(values2));
	}

	/**
	 * @param element1 the left element.
	 * @param element2 the right element.
	 * @return the share of child record names found on both sides, from 0 to 1.
	 */
	public float structuralSimilarity(Object element1, Object element2) {
		return overlap(typeNames((ModelElement) element1), typeNames((ModelElement) element2));
	}

	private static List names(Collection values) {
		List names = new ArrayList();
		for (Object value : values) {
			names.add(value instanceof ModelElement ? ((ModelElement) value).getDisplayName() : value);
		}
		return names;
	}

	private static List typeNames(ModelElement element) {
		List names = new ArrayList();
		for (ModelElement child : (List<ModelElement>) element.getChildren()) {
			names.add(child.getTypeName());
		}
		return names;
	}

	private static float overlap(List names1, List names2) {
		int max = Math.max(names1.size(), names2.size());
		if (max == 0) {
			return 1.0f;
		}
		List rest = new ArrayList(names2);
		int common = 0;
		for (Object name : names1) {
			if (rest.remove(name)) {
				common++;
			}
		}
		return (float) common / max;
	}
}
