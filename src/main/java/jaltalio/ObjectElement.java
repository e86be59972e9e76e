/*
 * An Object record of a model file, stored as a property object of its parent; a mask parameter
 * read from an Object record is one of these.
 */
package jaltalio;

import java.util.Collection;
import java.util.List;

/**
 * Node read from an Object record.
 */
public abstract class ObjectElement extends UnorderedModelNode {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	protected ObjectElement(ParsedElement parsedElement) {
		super(parsedElement);
	}

	/**
	 * Create a node from its parts.
	 * @param typeName   the record name.
	 * @param parameters the attributes.
	 * @param children   the child nodes.
	 * @param parents    the parent nodes.
	 */
	protected ObjectElement(String typeName, ParameterSet parameters, List children, Collection parents) {
		super(typeName, parameters, children, parents);
	}
}
