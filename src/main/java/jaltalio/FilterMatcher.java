/*
 * Finds the filter that applies to a model element: the enabled filters are tried in ascending
 * priority and the first that matches wins.
 */
package jaltalio;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches model elements against filters.
 */
public final class FilterMatcher {
	private FilterMatcher() {
	}

	/**
	 * @param element a model element.
	 * @param filters FilterItem objects.
	 * @return the first matching enabled filter in priority order, or null.
	 */
	public static MatchedFilter match(ModelElement element, List filters) {
		List sorted = new ArrayList(filters);
		sorted.sort(AbstractFilter.PRIORITY_COMPARATOR);
		for (FilterItem filter : (List<FilterItem>) sorted) {
			if (filter.isEnabled() && filter.matches(element)) {
				return new MatchedFilter(filter);
			}
		}
		return null;
	}
}
