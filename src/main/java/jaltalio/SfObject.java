/*
 * A Stateflow record with an id. Records name each other by id: states and charts keep their
 * parent, first child, left and right sibling in treeNode, and the first element of each chain
 * in attributes such as firstData. An object also owns the super transitions attached to it.
 */
package jaltalio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stateflow object with an id.
 */
public abstract class SfObject extends UnorderedModelNode {
	/** The record this object was read from. */
	protected final ParsedElement element;
	private final List owned = new ArrayList();
	/** The scope or parent this object was placed under while linking, or null. */
	private Object placedUnder;

	/**
	 * Create the object from its parsed record.
	 * @param parsedElement the record.
	 */
	protected SfObject(ParsedElement parsedElement) {
		super(parsedElement);
		element = parsedElement;
	}

	@Override
	public String getNameAttribute() {
		return "name";
	}

	/**
	 * @return the id of the object, or 0 if it has none.
	 */
	public int getId() {
		return firstId("id");
	}

	/**
	 * Read an id attribute.
	 * @param name the attribute name, e.g. firstData.
	 * @return the id, or 0 if the attribute is missing or not a number.
	 */
	public int firstId(String name) {
		PortCountEntry entry = getAttribute(name);
		return entry != null && entry.getValue() instanceof NumberValue ? ((NumberValue) entry.getValue()).value.intValue() : 0;
	}

	/**
	 * @return the treeNode links [parent, first child, left, right], or null.
	 */
	public ArrayValue getLinkValue() {
		PortCountEntry entry = getAttribute("treeNode");
		return entry != null && entry.getValue() instanceof ArrayValue ? (ArrayValue) entry.getValue() : null;
	}

	/**
	 * Make this object the owner of another one.
	 * @param other the owned object, e.g. a super transition.
	 */
	public void attach(SfObject other) {
		owned.add(other);
	}

	/**
	 * @return the objects attached to this one.
	 */
	public List getOwnedElements() {
		return owned;
	}

	/**
	 * Record the scope or parent this object is placed under; getParents adds it.
	 * @param parent the scope or parent.
	 */
	protected void placeUnder(Object parent) {
		placedUnder = parent;
	}

	@Override
	public Collection getParents() {
		Collection parents = new ArrayList(super.getParents());
		if (placedUnder != null && !parents.contains(placedUnder)) {
			parents.add(placedUnder);
		}
		return parents;
	}

	@Override
	public Collection getDependencies() {
		Collection deps = super.getDependencies();
		deps.addAll(owned);
		return deps;
	}
}
