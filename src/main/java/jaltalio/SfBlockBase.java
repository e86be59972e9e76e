/*
 * A Stateflow state that stands for a block, such as a Simulink function.
 */
package jaltalio;

/**
 * State standing for a block.
 */
public abstract class SfBlockBase extends StateBase {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	protected SfBlockBase(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
