/*
 * A parameter section of a block, such as its dialog parameters or link data. Two parameters are
 * equal when their values and their units are; the value is the list of the section's attributes.
 */
package jaltalio;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameter section of a block.
 */
public abstract class Parameter extends Section {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	protected Parameter(ParsedElement parsedElement) {
		super(parsedElement);
	}

	/**
	 * @return the attributes of the section as "name=value" texts, in file order.
	 */
	public List getValue() {
		List values = new ArrayList();
		for (PortCountEntry entry : (List<PortCountEntry>) parameters.getEntries()) {
			values.add(entry.getName() + "=" + entry.getValue());
		}
		return values;
	}

	/**
	 * @return the Unit attribute or null, if the section has none.
	 */
	public Value getUnit() {
		PortCountEntry unit = getAttribute("Unit");
		return unit != null ? unit.getValue() : null;
	}
}
