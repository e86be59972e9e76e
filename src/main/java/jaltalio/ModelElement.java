/*
 * Base of every node of the model tree. A node keeps its record name, its attributes as a
 * ParameterSet, its already built children and the nodes it belongs to. The name is read from the
 * attribute that getNameAttribute names ("Name" unless a subclass says otherwise).
 */
package jaltalio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;

/**
 * A node of the model tree.
 */
public abstract class ModelElement {
	/** The record name this node was read from. */
	protected final String typeName;
	/** The attributes of the node. */
	protected final ParameterSet parameters;
	/** The child nodes. */
	protected final List children;
	/** The nodes this node belongs to; each child gets its new parent added here. */
	protected final Collection parents;

	/**
	 * Create a node from a parsed record.
	 * @param parsedElement the record.
	 */
	protected ModelElement(ParsedElement parsedElement) {
		this(parsedElement.name, new ParameterSet(parsedElement.attributes), parsedElement.children, new ArrayList());
	}

	/**
	 * Create a node from its parts.
	 * @param typeName   the record name.
	 * @param parameters the attributes.
	 * @param children   the child nodes.
	 * @param parents    the parent nodes.
	 */
	protected ModelElement(String typeName, ParameterSet parameters, List children, Collection parents) {
		this.typeName = typeName;
		this.parameters = parameters;
		this.children = children != null ? children : new ArrayList();
		this.parents = parents != null ? parents : new ArrayList();
		for (Object child : this.children) {
			if (child instanceof ModelElement) {
				((ModelElement) child).parents.add(this);
			}
		}
	}

	/**
	 * @return the record name of this node.
	 */
	public String getTypeName() {
		return typeName;
	}

	/**
	 * @return the class name shown for this node.
	 */
	public String getClassName() {
		return getTypeName();
	}

	/**
	 * @return the name of the attribute holding this node's name.
	 */
	public String getNameAttribute() {
		return "Name";
	}

	/**
	 * @return the node's name or null, if it has none.
	 */
	public String getName() {
		PortCountEntry entry = getAttribute(getNameAttribute());
		return entry != null ? entry.getValue().getString() : null;
	}

	/**
	 * @return the name shown to the user.
	 */
	public String getDisplayName() {
		String name = getName();
		return name != null ? name : getTypeName();
	}

	/**
	 * @return a short description for log lines.
	 */
	public String describe() {
		return getClassName() + " '" + getDisplayName() + "'";
	}

	/**
	 * @return the attributes of this node.
	 */
	public ParameterSet getParameterSet() {
		return parameters;
	}

	/**
	 * Find an attribute by name.
	 * @param name the name to look up.
	 * @return the attribute or null.
	 */
	public PortCountEntry getAttribute(String name) {
		return parameters.getAttribute(name);
	}

	/**
	 * @return the child nodes.
	 */
	public List getChildren() {
		return children;
	}

	/**
	 * @return true if this node has child nodes.
	 */
	public boolean hasChildren() {
		return !children.isEmpty();
	}

	/**
	 * @return the nodes this node belongs to.
	 */
	public Collection getParents() {
		return parents;
	}

	/**
	 * @return a new collection of the nodes this node depends on.
	 */
	public Collection getDependencies() {
		return new ArrayList(children);
	}

	/**
	 * Find the first child of the given record name.
	 * @param typeName the record name.
	 * @return the child or null.
	 */
	public ModelElement getElement(String typeName) {
		for (ModelElement child : (List<ModelElement>) children) {
			if (typeName.equals(child.getTypeName())) {
				return child;
			}
		}
		return null;
	}

	/**
	 * Log a child that the node does not expect.
	 * @param log     the logger of the caller.
	 * @param parent  the node holding the child.
	 * @param child   the unexpected child.
	 * @param message what was being done.
	 */
	protected static void logUnexpected(Logger log, ModelElement parent, ModelElement child, String message) {
		log.warn(message + ": " + child.describe() + " in " + parent.getTypeName());
	}

	@Override
	public String toString() {
		return describe();
	}
}
