package jaltalio;

/**
 * An enumeration of Filter targets: Attribute and Element.
 */
public enum FilterTarget {
	
	/** A target type for matching attributes. */
	Attribute,

	
	/** A target type for matching elements. */
	Element
}
