/*
 * Numeric attribute value; the text form is kept as read, the number in the public value field.
 */
package jaltalio;

/**
 * A number attribute value.
 */
public class NumberValue extends Value {
	/** The number. */
	public final Number value;

	/**
	 * Create a number value.
	 * @param text  the text as read.
	 * @param value the number.
	 */
	public NumberValue(String text, Number value) {
		super(text);
		this.value = value;
	}
}
