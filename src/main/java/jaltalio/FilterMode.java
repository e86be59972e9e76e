package jaltalio;

/**
 * An enumeration of the Filter modes: Include and Exclude.
 */
public enum FilterMode {
	
	/** Filter Mode Type to Include matching items */
	Include,
	
	/** Filter Mode Type to Exclude matching items */
	Exclude
}
