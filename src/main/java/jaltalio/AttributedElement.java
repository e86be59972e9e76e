/*
 * A model node read from a record with attributes. It adds the log dump that the Stateflow
 * linking uses to report an element it cannot place.
 */
package jaltalio;

import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A node that carries attributes.
 */
public abstract class AttributedElement extends ModelElement {
	private static final Logger log = LoggerFactory.getLogger(AttributedElement.class);

	/**
	 * Create a node from a parsed record.
	 * @param parsedElement the record.
	 */
	protected AttributedElement(ParsedElement parsedElement) {
		super(parsedElement);
	}

	/**
	 * Create a node from its parts.
	 * @param typeName   the record name.
	 * @param parameters the attributes.
	 * @param children   the child nodes.
	 * @param parents    the parent nodes.
	 */
	protected AttributedElement(String typeName, ParameterSet parameters, List children, Collection parents) {
		super(typeName, parameters, children, parents);
	}

	/**
	 * Log an element with its attributes.
	 * @param element the element to log.
	 */
	protected static void dumpElement(ModelElement element) {
		log.info(element.getClassName() + " " + element.getParameterSet().getEntries());
	}
}
