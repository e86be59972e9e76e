/*
 * An element that the subsystem comparator pairs by its names and its structure.
 */
package jaltalio;

import java.util.Set;

/**
 * Element compared as a subsystem.
 */
public interface SubsystemItem {
	/**
	 * @return the names of the element.
	 */
	Set getNames();
}
