/*
 * The GraphicalInterface record of a model: its external inputs, outputs and solver interface.
 */
package jaltalio;

/**
 * Graphical interface settings of a model.
 */
public class GraphicalInterface extends ModelSettings {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public GraphicalInterface(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
