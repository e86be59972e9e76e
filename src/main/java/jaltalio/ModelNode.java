/*
 * A model node that gets its own row in the merge tree. After the merge, MergeBuilder stores the
 * row on the node together with whether the row changed or is in conflict, and the conflict
 * marking reads these flags from the node's model node children.
 */
package jaltalio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A node shown as a row of the merge tree.
 */
public abstract class ModelNode extends AttributedElement {
	private MergeNode node;
	private boolean changed;
	private boolean conflicting;

	/**
	 * Create a node from a parsed record.
	 * @param parsedElement the record.
	 */
	protected ModelNode(ParsedElement parsedElement) {
		super(parsedElement);
	}

	/**
	 * Create a node from its parts.
	 * @param typeName   the record name.
	 * @param parameters the attributes.
	 * @param children   the child nodes.
	 * @param parents    the parent nodes.
	 */
	protected ModelNode(String typeName, ParameterSet parameters, List children, Collection parents) {
		super(typeName, parameters, children, parents);
	}

	/**
	 * @return the merge row of this node, or null before the merge.
	 */
	public MergeNode getNode() {
		return node;
	}

	/**
	 * @param node the merge row of this node.
	 */
	public void setNode(MergeNode node) {
		this.node = node;
	}

	/**
	 * @return true if the merge row of this node changed.
	 */
	public boolean isChanged() {
		return changed;
	}

	/**
	 * @param changed whether the merge row of this node changed.
	 */
	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	/**
	 * @return true if the merge row of this node is in conflict.
	 */
	public boolean isConflicting() {
		return conflicting;
	}

	/**
	 * @param conflicting whether the merge row of this node is in conflict.
	 */
	public void setConflicting(boolean conflicting) {
		this.conflicting = conflicting;
	}

	/**
	 * @return the children that are model nodes, in file order.
	 */
	public ArrayList getOrderedChildren() {
		return childrenOf(ModelNode.class, true);
	}

	/**
	 * Select children by class, in file order.
	 * @param type      the class.
	 * @param instances true for the children of that class, false for the others.
	 * @return the selected children.
	 */
	protected ArrayList childrenOf(Class type, boolean instances) {
		ArrayList found = new ArrayList();
		for (Object child : children) {
			if (type.isInstance(child) == instances) {
				found.add(child);
			}
		}
		return found;
	}

	/**
	 * @return the children that are model nodes, as a set.
	 */
	public Set getUnorderedChildren() {
		return new LinkedHashSet(getOrderedChildren());
	}
}
