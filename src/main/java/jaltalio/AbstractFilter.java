/*
 * Holds the name, include or exclude mode, enabled flag and fixed priority that filters share, and
 * provides a comparator that orders filters by priority. Priority also decides whether a filter
 * counts as built-in. Subclasses supply the target.
 */
package jaltalio;

import java.util.Comparator;

/**
 * Base class for filter model objects.
 * 
 */
public abstract class AbstractFilter implements Filter {

	/**
	 * Sorts in ascending priority, so priority-0 filters come first.
	 */
	public static final Comparator PRIORITY_COMPARATOR = new PriorityComparator();

	protected String name;
	protected FilterMode mode;
	protected boolean enabled;
	public static int EXCLUDE_PRIORITY = 0;
	public static int DEFAULT_PRIORITY = 1;
	public static int HIGH_PRIORITY = 2;
	
	/**
	 * Set once in the constructor. Unlike name, mode and enabled, it cannot change, so a filter's
	 * sort position and built-in status stay fixed.
	 */
	protected final int priority;

	/**
	 * Constructor
	 * 
	 * @param name The name of the filter.
	 * @param mode The mode of the filter: Include or Exclude.
	 * @param priority The priority of the filter, lower priority
	 * filters sort first.
	 * @param enabled True if this filter should be processed, else false.
	 */
	public AbstractFilter(String name, FilterMode mode, int priority,
	    boolean enabled) {
		this.name = name;
		this.mode = mode;
		this.priority = priority;
		this.enabled = enabled;
	}

	/**
	 * Returns the name of the filter.
	 * 
	 * @return The name of the filter.
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * Returns true if this filter is enabled.
	 * 
	 * @return True if this filter is enabled, else false.
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Set to true if this filter should be enabled.
	 * 
	 * @param enabled True if this filter should be enabled.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Returns the display name of this filter.
	 */
	@Override
	public String toString() {
		return name;
	}

	/**
	 * Returns the Filter's priority.
	 */
	public int getPriority() {
		return priority;
	}

	/**
	 * Returns the filter's filter mode (Include or Exclude).
	 * @return Include or Exclude.
	 */
	@Override
	public FilterMode getMode() {
		return mode;
	}
	

	/**
	 * Return true if this is a built-in filter.
	 * 
	 * @return true if this is a built-in filter,
	 *         else false for a user-defined filter.
	 */
	public boolean isBuiltIn() {
		// Built-in means priority 0, the value EXCLUDE_PRIORITY starts with; a filter given
		// DEFAULT_PRIORITY or HIGH_PRIORITY counts as user-defined.
		return priority == 0;
	}
}
