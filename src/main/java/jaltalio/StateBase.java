/*
 * A Stateflow state. create picks the class from the type attribute: TRUTH_TABLE gives a truth
 * table, SIMULINK_BASED_STATE a Simulink based state, SLFUNCTION a Simulink function and any other
 * type a plain state. The name of a state is the name part of its labelString, as NameCodec reads
 * it. Linking places the state in its chart under its parent scope.
 */
package jaltalio;

import java.util.Map;

/**
 * Stateflow state.
 */
public abstract class StateBase extends ContainerElement implements Scope {
	private Chart chart;

	/**
	 * Create the state from its parsed record.
	 * @param parsedElement the record.
	 */
	protected StateBase(ParsedElement parsedElement) {
		super(parsedElement);
	}

	/**
	 * Build the state of a state record.
	 * @param parsedElement the record.
	 * @return the state.
	 */
	public static StateBase create(ParsedElement parsedElement) {
		PortCountEntry type = parsedElement.getAttribute("type");
		String kind = type != null ? type.getValue().getString() : "";
		switch (kind) {
			case "TRUTH_TABLE":
				return new TruthTable(parsedElement);
			case "SIMULINK_BASED_STATE":
				return new SimulinkBasedState(parsedElement);
			case "SLFUNCTION":
				return new StateflowSLFunction(parsedElement);
			default:
				return new State(parsedElement);
		}
	}

	/**
	 * Link the state into its chart.
	 * @param chart        the chart.
	 * @param parentScope  the chart or state the state is in.
	 * @param elementsById the Stateflow objects by id.
	 */
	public void link(Chart chart, Scope parentScope, Map elementsById) {
		this.chart = chart;
		setParent(parentScope);
	}

	/**
	 * @return the machine of the state's chart, or null before linking.
	 */
	public ModelRoot getMachine() {
		return chart != null ? chart.getMachine() : null;
	}

	/**
	 * @return the labelString attribute, or null.
	 */
	protected PortCountEntry getNameRecord() {
		return getAttribute("labelString");
	}

	@Override
	public String getName() {
		PortCountEntry label = getNameRecord();
		return label != null ? NameCodec.parse(label.getValue().getString()) : null;
	}

	/**
	 * Format a function name for display.
	 * @param name the name.
	 * @return the name followed by "()".
	 */
	protected String formatName(String name) {
		return name + "()";
	}
}
