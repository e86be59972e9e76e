/*
 * The Stateflow machine: the root of the Stateflow content of a model. It holds the charts, and
 * the targets, data and events of the machine itself. The top-level comparator compares two
 * machines by their charts, their own elements and the chart instances.
 */
package jaltalio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Stateflow machine.
 */
public class ModelRoot extends ContainerElement implements Scope {
	private final List charts = new ArrayList();
	private Stateflow stateflow;

	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public ModelRoot(ParsedElement parsedElement) {
		super(parsedElement);
	}

	/**
	 * @param stateflow the Stateflow block holding this machine.
	 */
	public void setStateflow(Stateflow stateflow) {
		this.stateflow = stateflow;
	}

	/**
	 * @param chart a chart of this machine.
	 */
	public void addChart(Chart chart) {
		charts.add(chart);
	}

	/**
	 * @return the charts of this machine.
	 */
	public Collection getCharts() {
		return charts;
	}

	/**
	 * Link the machine to its Stateflow block.
	 * @param stateflow    the Stateflow block.
	 * @param elementsById the Stateflow objects by id.
	 */
	public void link(Stateflow stateflow, Map elementsById) {
		this.stateflow = stateflow;
	}

	/**
	 * @return true once the machine belongs to a Stateflow block.
	 */
	public boolean isValid() {
		return stateflow != null;
	}

	/**
	 * @return the charts, compared as components.
	 */
	public Collection getComponents() {
		return charts;
	}

	/**
	 * @return the targets, data and events of the machine itself.
	 */
	public Collection getNodes() {
		return getElements();
	}

	/**
	 * @return the chart instances, compared as blocks.
	 */
	public Collection getBlocks() {
		return stateflow != null ? stateflow.instances : new ArrayList();
	}

	@Override
	public String getClassName() {
		return "Stateflow.Machine";
	}
}
