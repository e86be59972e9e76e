/*
 * Stateflow port kinds keyed by the numeric pType value of a port record.
 */
package jaltalio;

/**
 * Stateflow port type
 */
public enum PortType {
	ExitJunction(0),
	ExitPort(1),
	EntryPort(2),
	EntryJunction(3),
	;
	
	private int index;
	
	PortType(int index) {
		this.index = index;
	}
	
	/**
	 * The mapping is an explicit switch, e.g. 3 gives EntryJunction; values outside 0..3 throw
	 * IllegalArgumentException.
	 */
	public static PortType fromIndex(int index) {
		switch (index) {
			case 0: return ExitJunction;
			case 1: return ExitPort;
			case 2: return EntryPort;
			case 3: return EntryJunction;
			default:
				throw new IllegalArgumentException("Invalid Port Type value.");
		}
	}
}
