/*
 * A Stateflow object that holds the elements placed in it while the links are walked, and knows
 * the parent it was placed under.
 */
package jaltalio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stateflow object holding elements.
 */
public abstract class ContainerElement extends SfObject {
	private final List elements = new ArrayList();

	/**
	 * Create the container from its parsed record.
	 * @param parsedElement the record.
	 */
	protected ContainerElement(ParsedElement parsedElement) {
		super(parsedElement);
	}

	/**
	 * Place an element in this container.
	 * @param element the element.
	 */
	public void addElement(ModelElement element) {
		elements.add(element);
	}

	/**
	 * Place a chained element in this container.
	 * @param element the element.
	 */
	public void addElement(WireElement element) {
		addElement((ModelElement) element);
	}

	/**
	 * @return the elements placed in this container.
	 */
	public List getElements() {
		return elements;
	}

	/**
	 * @return true, a container holds elements.
	 */
	public boolean isContainer() {
		return true;
	}

	/**
	 * @return true if elements were placed in this container.
	 */
	public boolean hasSubElements() {
		return !elements.isEmpty();
	}

	/**
	 * @return a new collection of the elements this container refers to.
	 */
	public Collection getReferences() {
		return new ArrayList(elements);
	}

	/**
	 * @param parent the parent this container is placed under.
	 */
	public void setParent(ParentElement parent) {
		placeUnder(parent);
	}
}
