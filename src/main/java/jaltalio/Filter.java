package jaltalio;

/**
 * An interface for defining named filters.
 * 
 */
public interface Filter {

	/**
	 * Returns the name of the filter.
	 * 
	 * @return The name of the filter.
	 */
	String getName();

	
	/**
	 * Returns the target type: Attribute or Element.
	 * 
	 * @return The target type: Attribute or Element.
	 */
	FilterTarget getTarget();

	
	/**
	 * Returns the mode type: Include or Exclude.
	 * 
	 * @return The mode type: Include or Exclude.
	 */
	FilterMode getMode();
}
