/*
 * What a filter must answer to be applied to the model: whether it matches a model element.
 */
package jaltalio;

/**
 * A filter that can be matched against model elements.
 */
public interface FilterSpec extends Filter {
	/**
	 * @param element a model element.
	 * @return true if the filter matches the element.
	 */
	boolean matches(ModelElement element);
}
