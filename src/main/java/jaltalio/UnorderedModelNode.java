/*
 * A model node whose children form a set, such as a block with its parameters; the conflict marking
 * looks for a conflicting child.
 */
package jaltalio;

import java.util.Collection;
import java.util.List;

/**
 * A model node with unordered children.
 */
public abstract class UnorderedModelNode extends ModelNode {
	/**
	 * Create a node from a parsed record.
	 * @param parsedElement the record.
	 */
	protected UnorderedModelNode(ParsedElement parsedElement) {
		super(parsedElement);
	}

	/**
	 * Create a node from its parts.
	 * @param typeName   the record name.
	 * @param parameters the attributes.
	 * @param children   the child nodes.
	 * @param parents    the parent nodes.
	 */
	protected UnorderedModelNode(String typeName, ParameterSet parameters, List children, Collection parents) {
		super(typeName, parameters, children, parents);
	}
}
