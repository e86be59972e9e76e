/*
 * The kind of an attribute value: text, number or array.
 */
package jaltalio;

/**
 * Attribute value kinds.
 */
public enum Kind {
	TEXT,
	NUMBER,
	ARRAY;
}
