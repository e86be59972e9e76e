/*
 * Simple Stateflow transition with no behaviour beyond Transition.
 */
package jaltalio;

/**
 * Element representing a simple Stateflow transition.
 */
public class Wire extends Transition {

	public Wire(ParsedElement parsedElement) {
		super(parsedElement);
	}

}
