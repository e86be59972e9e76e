/*
 * Base of the filters listed to the user, built-in and user-defined. An Element filter matches an
 * element whose name or record name it names; an Attribute filter matches an element that has an
 * attribute it names, and tells which attribute names it covers.
 */
package jaltalio;

import java.util.List;

/**
 * A filter on elements or attributes selected by name.
 */
public abstract class FilterItem extends AbstractFilter implements FilterDefinition {
	private final FilterTarget target;

	/**
	 * @param name     the filter name.
	 * @param mode     Include or Exclude.
	 * @param target   Attribute or Element.
	 * @param priority the priority; 0 makes a built-in filter.
	 */
	protected FilterItem(String name, FilterMode mode, FilterTarget target, int priority) {
		super(name, mode, priority, true);
		this.target = target;
	}

	@Override
	public FilterTarget getTarget() {
		return target;
	}

	/**
	 * @param name an element, record or attribute name.
	 * @return true if this filter covers the name.
	 */
	public abstract boolean matchesName(String name);

	@Override
	public boolean matches(ModelElement element) {
		if (target == FilterTarget.Element) {
			return matchesName(element.getDisplayName()) || matchesName(element.getTypeName());
		}
		for (PortCountEntry entry : (List<PortCountEntry>) element.getParameterSet().getEntries()) {
			if (matchesName(entry.getName())) {
				return true;
			}
		}
		return false;
	}
}
