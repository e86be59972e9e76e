/*
 * A filter the user defines: it includes or excludes the elements, or the elements holding the
 * attribute, whose name equals the filter's name.
 */
package jaltalio;

/**
 * A user-defined filter on one element or attribute name.
 */
public class UserFilter extends FilterItem {
	/**
	 * @param name   the element or attribute name to match.
	 * @param mode   Include or Exclude.
	 * @param target Attribute or Element.
	 */
	public UserFilter(String name, FilterMode mode, FilterTarget target) {
		super(name, mode, target, DEFAULT_PRIORITY);
	}

	@Override
	public boolean matchesName(String name) {
		return this.name.equals(name);
	}
}
