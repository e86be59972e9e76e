/*
 * A Line or Branch record of a system, or a mask parameter read from an Object record. The
 * endpoints of a line are its source and the destinations of the line and of its branches, written
 * as "SrcBlock:name:port" and "DstBlock:name:port".
 */
package jaltalio;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Signal line, branch or mask parameter.
 */
public class Line extends ObjectElement {
	/**
	 * Create the node from its parsed record.
	 * @param parsedElement the record.
	 */
	public Line(ParsedElement parsedElement) {
		super(parsedElement);
	}

	/**
	 * Create a mask parameter from the parts of an Object record.
	 * @param parameters the attributes.
	 * @param children   the child nodes.
	 * @param parents    the parent nodes.
	 */
	public Line(ParameterSet parameters, List children, Collection parents) {
		super("Object", parameters, children, parents);
	}

	/**
	 * @return the endpoints of the line and of its branches.
	 */
	public Set getEndpoints() {
		Set endpoints = new LinkedHashSet();
		addEndpoint(endpoints, "SrcBlock", "SrcPort");
		addEndpoint(endpoints, "DstBlock", "DstPort");
		for (Object child : children) {
			if (child instanceof Line) {
				endpoints.addAll(((Line) child).getEndpoints());
			}
		}
		return endpoints;
	}

	private void addEndpoint(Set endpoints, String block, String port) {
		PortCountEntry name = getAttribute(block);
		if (name != null) {
			PortCountEntry number = getAttribute(port);
			endpoints.add(block + ":" + name.getValue().getString() + ":" + (number != null ? number.getValue() : ""));
		}
	}
}
