/*
 * A Stateflow transition. create picks the class from the type attribute: SUPER gives a super
 * transition, SUB one of its sub transitions and anything else a simple wire. The name of a
 * transition is its label.
 */
package jaltalio;

import java.util.Map;

/**
 * Stateflow transition.
 */
public abstract class Transition extends SfElement implements Labelled {
	/**
	 * Create the transition from its parsed record.
	 * @param parsedElement the record.
	 */
	protected Transition(ParsedElement parsedElement) {
		super(parsedElement);
	}

	/**
	 * Build the transition of a transition record.
	 * @param parsedElement the record.
	 * @return the transition.
	 */
	public static Transition create(ParsedElement parsedElement) {
		PortCountEntry type = parsedElement.getAttribute("type");
		String kind = type != null ? type.getValue().getString() : "";
		if (kind.equals("SUPER")) {
			return new SuperTransition(parsedElement);
		}
		if (kind.equals("SUB")) {
			return new SubTransition(parsedElement);
		}
		return new Wire(parsedElement);
	}

	/**
	 * Link the transition into its chart and scope.
	 * @param parent       the Stateflow block.
	 * @param chart        the chart.
	 * @param scope        the scope the transition is in.
	 * @param elementsById the Stateflow objects by id.
	 */
	public void link(Stateflow parent, Chart chart, Scope scope, Map elementsById) {
		super.link(chart, scope, elementsById);
	}

	@Override
	public String getNameAttribute() {
		return "labelString";
	}
}
