/*
 * The ordered attributes of one model element. Lookups are by name, the first entry of a name
 * wins, as in ParsedElement.getAttribute.
 */
package jaltalio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ordered set of attribute entries.
 */
public class ParameterSet {
	private final List entries;

	/**
	 * Create a set holding the given attributes.
	 * @param attributes list of PortCountEntry.
	 */
	public ParameterSet(List attributes) {
		this.entries = new ArrayList(attributes);
	}

	/**
	 * @return a new set without entries.
	 */
	public static ParameterSet empty() {
		return new ParameterSet(new ArrayList());
	}

	/**
	 * Find an attribute by name.
	 * @param name the name to look up.
	 * @return the entry or null.
	 */
	public PortCountEntry getAttribute(String name) {
		for (PortCountEntry entry : (List<PortCountEntry>) entries) {
			if (entry.getName().equals(name)) {
				return entry;
			}
		}
		return null;
	}

	/**
	 * Remove every entry of the given name.
	 * @param name the name of the entries to remove.
	 */
	public void removeAttribute(String name) {
		for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
			if (((PortCountEntry) iterator.next()).getName().equals(name)) {
				iterator.remove();
			}
		}
	}

	/**
	 * Append an entry.
	 * @param entry the entry to add.
	 */
	public void addEntry(PortCountEntry entry) {
		entries.add(entry);
	}

	/**
	 * @return the entries in their order.
	 */
	public List getEntries() {
		return entries;
	}
}
