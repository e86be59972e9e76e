/*
 * The Model, Library or Subsystem record of a model file: the root of the model tree. The model is
 * the root section that the model comparator starts from, and its first settings record is the
 * settings that it compares.
 */
package jaltalio;

import java.util.List;

/**
 * Root of a model.
 */
public class Model extends Section {
	/** The root section, the model itself. */
	public final Section root;
	/** The first settings record of the model, or null. */
	public final ModelSettings settings;

	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public Model(ParsedElement parsedElement) {
		super(parsedElement);
		root = this;
		ModelSettings found = null;
		for (ModelElement child : (List<ModelElement>) children) {
			if (found == null && child instanceof ModelSettings) {
				found = (ModelSettings) child;
			}
		}
		settings = found;
	}
}
