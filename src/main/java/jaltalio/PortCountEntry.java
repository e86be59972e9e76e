/*
 * One attribute of a model element: its name, value and value kind.
 */
package jaltalio;

/**
 * An attribute entry.
 */
public interface PortCountEntry {
	/**
	 * @return the attribute name.
	 */
	String getName();

	/**
	 * @return the attribute value.
	 */
	Value getValue();

	/**
	 * @return the kind of the value.
	 */
	Kind getType();
}
