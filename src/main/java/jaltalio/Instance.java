/*
 * A Stateflow instance record: the Simulink block of a chart. Linking finds the chart by the id
 * in its chart attribute; the top-level comparator pairs instances by their names.
 */
package jaltalio;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Block instance of a chart.
 */
public class Instance extends SfObject implements SubsystemItem {
	private Chart chart;

	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public Instance(ParsedElement parsedElement) {
		super(parsedElement);
	}

	/**
	 * Find the chart of this instance.
	 * @param elementsById the Stateflow objects by id.
	 */
	public void link(Map elementsById) {
		Object found = elementsById.get(firstId("chart"));
		chart = found instanceof Chart ? (Chart) found : null;
	}

	@Override
	public Set getNames() {
		Set names = new LinkedHashSet();
		if (getName() != null) {
			names.add(getName());
		}
		if (chart != null && chart.getName() != null) {
			names.add(chart.getName());
		}
		return names;
	}
}
