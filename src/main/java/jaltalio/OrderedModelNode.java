/*
 * A model node whose children keep their file order, such as a system with its blocks and lines;
 * the conflict marking looks for a changed child.
 */
package jaltalio;

import java.util.Collection;
import java.util.List;

/**
 * A model node with ordered children.
 */
public abstract class OrderedModelNode extends ModelNode {
	/**
	 * Create a node from a parsed record.
	 * @param parsedElement the record.
	 */
	protected OrderedModelNode(ParsedElement parsedElement) {
		super(parsedElement);
	}

	/**
	 * Create a node from its parts.
	 * @param typeName   the record name.
	 * @param parameters the attributes.
	 * @param children   the child nodes.
	 * @param parents    the parent nodes.
	 */
	protected OrderedModelNode(String typeName, ParameterSet parameters, List children, Collection parents) {
		super(typeName, parameters, children, parents);
	}
}
