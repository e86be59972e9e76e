/*
 * The parsed record that both readers create. It keeps the format it was read from, builds
 * synthetic children such as the Parameters group of a mask, and adds its node to the enclosing
 * record, logging the records that createNode does not map.
 */
package jaltalio;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A record read from a model file.
 */
public class Element extends ParsedElement {
	private static final Logger log = LoggerFactory.getLogger(Element.class);

	/**
	 * Create a record.
	 * @param name       the record name.
	 * @param path       the record names from the root down to this record.
	 * @param attributes the attributes, a list of PortCountEntry.
	 * @param children   the already built child nodes.
	 * @param line       the line of the record in the file.
	 * @param column     the column of the record in the file.
	 * @param format     the format of the file.
	 */
	public Element(String name, String[] path, List attributes, List children, int line, int column, FileFormat format) {
		super(name, path, attributes, children, line, column, attributes.size() + children.size());
		this.format = format;
	}

	@Override
	public ParsedElement createChild(String name, List children) {
		return new Element(name, childPath(path, name), new ArrayList(), children, line, column, format);
	}

	/**
	 * @param path the record names from the root down to a record.
	 * @param name the name of a child record.
	 * @return the path of the child record.
	 */
	static String[] childPath(String[] path, String name) {
		String[] childPath = Arrays.copyOf(path, path.length + 1);
		childPath[path.length] = name;
		return childPath;
	}

	/**
	 * Build the node of this record and add it to the children of the enclosing record; a record
	 * that is not mapped is dropped with a log line.
	 * @param siblings the children of the enclosing record.
	 * @throws ParseException if the record is broken.
	 */
	public void addTo(List siblings) throws ParseException {
		ModelElement node = createNode();
		if (node == null) {
			log.info("Dropped record " + getPath() + " on line " + line);
		} else {
			siblings.add(node);
		}
	}
}
