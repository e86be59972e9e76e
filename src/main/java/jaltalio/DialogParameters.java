/*
 * The DialogParameters record of a block: the values set in its dialog.
 */
package jaltalio;

/**
 * Dialog parameters of a block.
 */
public class DialogParameters extends Parameter {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public DialogParameters(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
