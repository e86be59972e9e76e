package jaltalio;

/**
 * This interface is used for all objects which build the parsed elements into the element
 * tree.
 */
public interface Node {
	/**
	 * Add a child to this element.
	 * @param child the child to add.
	 */
	void addChild(Node child);
	
	/**
	 * Add an attribute to this node.
	 * @param attrib the attribute to add as an attribute.
	 */
	void addAttribute(PortCountEntry attrib);

	/**
	 * This is invoked after a node has been filled with all elements and objects. This is meant to detect,
	 * if a node has been populated correctly.
	 * @throws ParseException indicating that a node is broken.
	 */
	void validate() throws ParseException;
	
	/**
	 * Returns the node this structure represents.
	 * @return the node
	 */
	ModelElement getNode();

	/**
	 * The line in the source file we got this node from.
	 * @return the line number.
	 */
	int getLine();
	
	/**
	 * Return the path in the source file.
	 * @return the path for this node.
	 */
	String[] getPath();
}
