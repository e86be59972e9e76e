/*
 * A DataRecord record: one stored data entry of the model.
 */
package jaltalio;

/**
 * Stored data entry.
 */
public class DataRecord extends Parameter {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public DataRecord(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
