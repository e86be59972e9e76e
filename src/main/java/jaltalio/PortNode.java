/*
 * A Stateflow port record of type EntryPort or ExitPort: a port through which transitions enter or
 * leave a state.
 */
package jaltalio;

/**
 * Stateflow entry or exit port.
 */
public class PortNode extends SfElement {
	private final PortType portType;

	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 * @param portType      the port type read from pType.
	 */
	public PortNode(ParsedElement parsedElement, PortType portType) {
		super(parsedElement);
		this.portType = portType;
	}

	@Override
	public String getClassName() {
		return "Stateflow." + portType;
	}
}
