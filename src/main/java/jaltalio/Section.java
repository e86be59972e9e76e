/*
 * A section of the model: an Array record of handles or structures whose children are the
 * records of the array. Its PropName names what the section holds, e.g. Components; the section
 * is its own descriptor.
 */
package jaltalio;

/**
 * Section of a model.
 */
public class Section extends UnorderedModelNode {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public Section(ParsedElement parsedElement) {
		super(parsedElement);
	}

	/**
	 * @return the descriptor of the section, the section itself.
	 */
	public Section getDescriptor() {
		return this;
	}

	/**
	 * @return the PropName of the section, or an empty value if it has none.
	 */
	public Value getKind() {
		PortCountEntry entry = getAttribute("PropName");
		return entry != null ? entry.getValue() : new Value("");
	}
}
