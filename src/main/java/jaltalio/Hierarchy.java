/*
 * A section that holds its content as Components sections; the model comparator compares a pair of
 * hierarchies by their Components sections.
 */
package jaltalio;

/**
 * Section made of component sections.
 */
public abstract class Hierarchy extends Section {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	protected Hierarchy(ParsedElement parsedElement) {
		super(parsedElement);
	}
}
