/*
 * A Stateflow data record, input or output of its chart through its scope and port.
 */
package jaltalio;

/**
 * Stateflow data.
 */
public class DataElement extends StateflowPort {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public DataElement(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
