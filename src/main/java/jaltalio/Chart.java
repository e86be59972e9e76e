/*
 * A Stateflow chart. Its treeNode names its first state, and its first data, event, transition
 * and junction ids start the chains of its own elements; walking the links places them here.
 */
package jaltalio;

import java.util.Map;

/**
 * Stateflow chart.
 */
public class Chart extends ContainerElement implements Scope {
	private ModelRoot machine;

	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public Chart(ParsedElement parsedElement) {
		super(parsedElement);
	}

	/**
	 * Link the chart to its machine.
	 * @param machine      the machine.
	 * @param elementsById the Stateflow objects by id.
	 */
	public void link(ModelRoot machine, Map elementsById) {
		this.machine = machine;
		setParent(machine);
	}

	/**
	 * @return the machine of the chart, or null before linking.
	 */
	public ModelRoot getMachine() {
		return machine;
	}

	@Override
	public String getClassName() {
		return "Stateflow.Chart";
	}
}
