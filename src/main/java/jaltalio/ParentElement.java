/*
 * A Stateflow element that other elements are placed under while the links are walked.
 */
package jaltalio;

/**
 * Parent of Stateflow elements.
 */
public interface ParentElement {
	/**
	 * @return the id of the parent.
	 */
	int getId();
}
