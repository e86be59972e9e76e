/*
 * A Stateflow element in a chain of its scope: data, events, targets, transitions and junctions.
 * Its linkNode holds [parent, left sibling, right sibling].
 */
package jaltalio;

import java.util.Map;

/**
 * Chained Stateflow element.
 */
public interface WireElement {
	/**
	 * Link the element into its chart and scope.
	 * @param chart        the chart, or null for an element of the machine.
	 * @param scope        the scope the element is in.
	 * @param elementsById the Stateflow objects by id.
	 */
	void link(Chart chart, Scope scope, Map elementsById);

	/**
	 * @return the linkNode ids [parent, left, right]; zeros when the element has none.
	 */
	Number[] getLinks();

	/**
	 * Find an attribute by name.
	 * @param name the name.
	 * @return the attribute or null.
	 */
	PortCountEntry getAttribute(String name);
}
