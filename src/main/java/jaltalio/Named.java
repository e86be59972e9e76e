/*
 * An element with a name.
 */
package jaltalio;

/**
 * Element with a name.
 */
public interface Named {
	/**
	 * @return the name, or null.
	 */
	String getName();
}
