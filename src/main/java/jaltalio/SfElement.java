/*
 * A Stateflow element that sits in a chain of its scope; linking places it under that scope.
 */
package jaltalio;

import java.util.Map;

/**
 * Chained Stateflow element.
 */
public abstract class SfElement extends SfObject implements WireElement {
	/**
	 * Create the element from its parsed record.
	 * @param parsedElement the record.
	 */
	protected SfElement(ParsedElement parsedElement) {
		super(parsedElement);
	}

	@Override
	public void link(Chart chart, Scope scope, Map elementsById) {
		placeUnder(scope);
	}

	@Override
	public Number[] getLinks() {
		PortCountEntry entry = getAttribute("linkNode");
		if (entry != null && entry.getValue() instanceof ArrayValue && ((ArrayValue) entry.getValue()).values.length >= 3) {
			return ((ArrayValue) entry.getValue()).values;
		}
		return new Number[] { 0, 0, 0 };
	}
}
