/*
 * Builds the node of a Branch record: a branch is a line that starts where its parent line or
 * branch splits.
 */
package jaltalio;

/**
 * Builder of Branch nodes.
 */
public final class BranchBuilder {
	private BranchBuilder() {
	}

	/**
	 * Build the node of a Branch record.
	 * @param parsedElement the record.
	 * @return the line.
	 */
	public static Line create(ParsedElement parsedElement) {
		return new Line(parsedElement);
	}
}
