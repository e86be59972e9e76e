/*
 * A Stateflow port record of type EntryJunction or ExitJunction: a junction on the border of a
 * state.
 */
package jaltalio;

/**
 * Stateflow entry or exit junction.
 */
public class JunctionElement extends Junction {
	private final PortType portType;

	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 * @param portType      the port type read from pType.
	 */
	public JunctionElement(ParsedElement parsedElement, PortType portType) {
		super(parsedElement);
		this.portType = portType;
	}

	@Override
	public String getClassName() {
		return "Stateflow." + portType;
	}
}
