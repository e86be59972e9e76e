/*
 * The filter that FilterMatcher found for an element, as stored on the element node.
 */
package jaltalio;

/**
 * A filter matched by an element.
 */
public class MatchedFilter {
	private final FilterItem filter;

	/**
	 * @param filter the matching filter.
	 */
	public MatchedFilter(FilterItem filter) {
		this.filter = filter;
	}

	/** @return the filter name. */
	public String getName() {
		return filter.getName();
	}

	/** @return Include or Exclude. */
	public FilterMode getMode() {
		return filter.getMode();
	}

	/** @return true if the filter is built in. */
	public boolean isBuiltIn() {
		return filter.isBuiltIn();
	}
}
