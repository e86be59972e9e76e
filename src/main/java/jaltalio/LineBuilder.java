/*
 * Builds the node of a Line record, whose Branch children are already built lines.
 */
package jaltalio;

/**
 * Builder of Line nodes.
 */
public final class LineBuilder {
	private LineBuilder() {
	}

	/**
	 * Build the node of a Line record.
	 * @param parsedElement the record.
	 * @return the line.
	 */
	public static Line create(ParsedElement parsedElement) {
		return new Line(parsedElement);
	}
}
