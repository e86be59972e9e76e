/*
 * A CustomProperty record of a block: a property that refers to another part of the model. Its
 * path is the chain of names from the model down to it, which the reference comparator compares.
 */
package jaltalio;

import java.util.Collection;

/**
 * Reference held by a block.
 */
public class Reference extends UnorderedModelNode {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public Reference(ParsedElement parsedElement) {
		super(parsedElement);
	}

	/**
	 * @return the display names from the root down to this reference, separated by '/'.
	 */
	public String getPath() {
		StringBuilder path = new StringBuilder(getDisplayName());
		Collection parents = getParents();
		while (!parents.isEmpty()) {
			ModelElement parent = (ModelElement) parents.iterator().next();
			path.insert(0, parent.getDisplayName() + "/");
			parents = parent.getParents();
		}
		return path.toString();
	}

	/**
	 * @return the Stateflow target the reference names; custom property records name none.
	 */
	public Target getTarget() {
		return null;
	}
}
