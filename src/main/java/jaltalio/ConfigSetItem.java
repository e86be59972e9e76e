/*
 * A configuration set of a model; the configuration comparator pairs two of them by the names of
 * their entries and by their attributes.
 */
package jaltalio;

import java.util.List;

/**
 * Configuration set.
 */
public abstract class ConfigSetItem extends Hierarchy {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	protected ConfigSetItem(ParsedElement parsedElement) {
		super(parsedElement);
	}

	/**
	 * @return the entries of the set.
	 */
	public List getEntries() {
		return getChildren();
	}
}
