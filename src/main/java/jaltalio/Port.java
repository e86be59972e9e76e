/*
 * A block with ports: every Block record other than an Inport or InportShadow. Its Ports attribute
 * or PortCounts record gives its input and output counts, and its names are the name and the port
 * names of its Port records.
 */
package jaltalio;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Block with input and output ports.
 */
public class Port extends Block implements SubsystemItem {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public Port(ParsedElement parsedElement) {
		super(parsedElement);
	}

	@Override
	public Set getNames() {
		Set names = new LinkedHashSet();
		if (getName() != null) {
			names.add(getName());
		}
		for (Object child : children) {
			if (child instanceof PortElement && ((PortElement) child).getName() != null) {
				names.add(((PortElement) child).getName());
			}
		}
		return names;
	}

	/**
	 * @return the Port attribute, the port number of an Inport or Outport, or null.
	 */
	public String getAddress() {
		PortCountEntry entry = getAttribute("Port");
		return entry != null ? entry.getValue().getString() : null;
	}
}
