package jaltalio;

/**
 * A visitor interface for recording the changes and statuses of one side of
 * a merge on diff nodes.
 * 
 */
public interface StateVisitor {
	
	/**
	 * Return true if we have a value for the corresponding property
	 *  
	 * @param propertyNode The property node to check
	 * @return true if property has value, false otherwise
	 */
	boolean hasValue(PropertyNode propertyNode);

	/**
	 * Sets the first change kind of the node.
	 * 
	 * @param node The node to store the change in.
	 * @param kind The kind of change.
	 */
	void setFirstChange(DiffNode node, ChangeKind kind);

	/**
	 * Sets the second change kind of the node.
	 * 
	 * @param node The node to store the change in.
	 * @param kind The kind of change.
	 */
	void setSecondChange(DiffNode node, ChangeKind kind);

	/**
	 * Sets the merge status.
	 * 
	 * @param node The node to store the status in.
	 * @param status The merge status.
	 */
	void setStatus(DiffNode node, MergeStatus status);
}
