/*
 * Base for Stateflow port-like elements that read direction and port index from attributes: the
 * scope prefix decides input or output, and the port attribute gives the index as text.
 */
package jaltalio;

/**
 * Port element used in Stateflow.
 */
public abstract class StateflowPort extends SfElement {

	public StateflowPort(ParsedElement parsedElement) {
		super(parsedElement);
	}

	/**
	 * Returns null when scope is absent, so isInput and isOutput both report false then.
	 */
	public String getScope() {
		PortCountEntry attributeEntry = getAttribute("scope");
		return attributeEntry != null ? attributeEntry.getValue().getString() : null;
	}

	/**
	 * Check if this is an Input port.
	 *
	 * @return boolean true if this is an input port.
	 */
	public boolean isInput() {
		String scope = getScope();
		// The prefix test is case-sensitive, e.g. a scope of "INPUT_DATA" gives true and
		// "input_data" gives false.
		return scope != null && scope.startsWith("INPUT_");
	}

	/**
	 * Check if this is an Output port.
	 *
	 * @return boolean true if this is an output port.
	 */
	public boolean isOutput() {
		String scope = getScope();
		return scope != null && scope.startsWith("OUTPUT_");
	}

	/**
	 * Check if this element has a port attribute.
	 *
	 * @return true if this has a port reference.
	 */
	public boolean hasPort() {
		return getAttribute("port") != null;
	}
	
	/**
	 * Return String representing the port index.
	 * @return String as the port index, null if there is none.
	 */
	public String getPort() {
	    PortCountEntry portEntry = getAttribute("port");
		if (portEntry == null) {
			return null;
		}
		return portEntry.getValue().getString();
	}
}
