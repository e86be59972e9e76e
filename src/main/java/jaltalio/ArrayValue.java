/*
 * Numeric array attribute value such as "[2, 1]"; the numbers are in the public values field.
 */
package jaltalio;

/**
 * An array of numbers as attribute value.
 */
public class ArrayValue extends Value {
	/** The numbers of the array. */
	public final Number[] values;

	/**
	 * Create an array value.
	 * @param text   the text as read.
	 * @param values the numbers.
	 */
	public ArrayValue(String text, Number[] values) {
		super(text);
		this.values = values;
	}
}
