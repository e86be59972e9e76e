/*
 * The name of a truth table as a typed value, stored as its name attribute.
 */
package jaltalio;

/**
 * Name of a truth table.
 */
public class TableData extends Value {
	/**
	 * Create the value.
	 * @param text the name.
	 */
	public TableData(String text) {
		super(text);
	}

	/**
	 * Make the value of a truth table name.
	 * @param name the name.
	 * @return the value.
	 */
	public static TableData parse(String name) {
		return new TableData(name);
	}
}
