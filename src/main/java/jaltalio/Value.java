/*
 * Value of an attribute as read from a model file. The plain value is text; NumberValue,
 * ArrayValue and TableData add typed forms. getString gives the text as written in the file.
 */
package jaltalio;

import java.util.Objects;

/**
 * An attribute value.
 */
public class Value {
	/** The text of the value. */
	protected final String text;

	/**
	 * Create a text value.
	 * @param text the text of the value.
	 */
	public Value(String text) {
		this.text = text;
	}

	/**
	 * Get the value as text.
	 * @return the text.
	 */
	public String getString() {
		return text;
	}

	@Override
	public String toString() {
		return text;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Value && Objects.equals(getString(), ((Value) other).getString());
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(getString());
	}
}
