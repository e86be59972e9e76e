/*
 * A Stateflow parent that holds elements: the machine, a chart or a state. Its first data, event,
 * transition and junction ids start the chains that Stateflow.walkLinks follows.
 */
package jaltalio;

/**
 * Scope of Stateflow elements.
 */
public interface Scope extends ParentElement {
	/**
	 * Place an element in this scope.
	 * @param element the element.
	 */
	void addElement(ModelElement element);

	/**
	 * Place a chained element in this scope.
	 * @param element the element.
	 */
	void addElement(WireElement element);

	/**
	 * Read an id attribute.
	 * @param name the attribute name, e.g. firstData.
	 * @return the id, or 0.
	 */
	int firstId(String name);
}
