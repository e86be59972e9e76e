/*
 * Reads an mdl text model file. Each record starts with "Name {" on its own line and ends with
 * "}"; every other line is an attribute "Key value". A value is a quoted string, which goes on
 * over the following lines that start with a quote, a number, a [..] array of numbers, or a word.
 * Records are built bottom-up: a record becomes its node when its closing brace is read, and the
 * node is added to the children of the enclosing record.
 */
package jaltalio;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

/**
 * Reader of mdl text files.
 */
public class MdlReader implements ElementReader {
	private final List lines;
	private final Context context;
	private int next;

	/**
	 * Create a reader of a file.
	 * @param file the mdl file.
	 * @throws IOException if the file cannot be read.
	 */
	public MdlReader(File file) throws IOException {
		lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
		context = new Context(file, FileFormat.MDL);
	}

	@Override
	@SneakyThrows
	public Element getRoot() {
		reset();
		List children = new ArrayList();
		while (!isDone()) {
			int line = next + 1;
			String name = readName();
			if (name != null) {
				readRecord(name, new String[] { name }, line).addTo(children);
			}
		}
		return new Element("root", new String[0], new ArrayList(), children, 0, 0, FileFormat.MDL);
	}

	@Override
	public String readName() throws ParseException {
		String text = nextLine();
		if (text.isEmpty() || text.startsWith("#")) {
			return null;
		}
		if (!text.endsWith("{")) {
			throw new ParseException("Expected a record on line " + context.line + " but found: " + text);
		}
		return text.substring(0, text.length() - 1).trim();
	}

	@Override
	public void reset() {
		next = 0;
		context.line = 0;
	}

	@Override
	public Context getContext() {
		return context;
	}

	@Override
	public boolean isDone() {
		return next >= lines.size();
	}

	/*
	 * Read the attributes and child records up to the closing brace and build the record.
	 */
	private Element readRecord(String name, String[] path, int line) throws ParseException {
		List attributes = new ArrayList();
		List children = new ArrayList();
		while (true) {
			if (isDone()) {
				throw new ParseException("Missing closing brace of " + name + " opened on line " + line);
			}
			String text = nextLine();
			if (text.isEmpty() || text.startsWith("#")) {
				continue;
			}
			if (text.equals("}")) {
				return new Element(name, path, attributes, children, line, 0, FileFormat.MDL);
			}
			if (text.endsWith("{")) {
				String childName = text.substring(0, text.length() - 1).trim();
				readRecord(childName, Element.childPath(path, childName), context.line).addTo(children);
				continue;
			}
			String[] parts = text.split("\\s+", 2);
			if (parts.length < 2) {
				throw new ParseException("Attribute without value on line " + context.line + ": " + text);
			}
			String value = parts[1];
			if (value.startsWith("\"")) {
				StringBuilder joined = new StringBuilder(unquote(value));
				while (!isDone() && ((String) lines.get(next)).trim().startsWith("\"")) {
					joined.append(unquote(nextLine()));
				}
				attributes.add(new NamedEntry(parts[0], new Value(joined.toString()), Kind.TEXT));
			} else {
				attributes.add(entry(parts[0], value));
			}
		}
	}

	private String nextLine() {
		context.line = ++next;
		return ((String) lines.get(next - 1)).trim();
	}

	private String unquote(String text) throws ParseException {
		if (text.length() < 2 || !text.endsWith("\"")) {
			throw new ParseException("Unterminated string on line " + context.line);
		}
		StringBuilder value = new StringBuilder();
		for (int i = 1; i < text.length() - 1; i++) {
			char c = text.charAt(i);
			if (c == '\\' && i + 1 < text.length() - 1) {
				c = text.charAt(++i);
				value.append(c == 'n' ? '\n' : c == 't' ? '\t' : c);
			} else {
				value.append(c);
			}
		}
		return value.toString();
	}

	/**
	 * Make the attribute of an unquoted value: a number, an array of numbers or a word.
	 * @param name the attribute name.
	 * @param text the value as written.
	 * @return the attribute.
	 */
	static PortCountEntry entry(String name, String text) {
		Number number = number(text);
		if (number != null) {
			return new NamedEntry(name, new NumberValue(text, number), Kind.NUMBER);
		}
		if (text.startsWith("[") && text.endsWith("]")) {
			String inner = text.substring(1, text.length() - 1).trim();
			String[] items = inner.isEmpty() ? new String[0] : inner.split("[,;\\s]+");
			Number[] values = new Number[items.length];
			for (int i = 0; i < items.length; i++) {
				values[i] = number(items[i]);
				if (values[i] == null) {
					return new NamedEntry(name, new Value(text), Kind.TEXT);
				}
			}
			return new NamedEntry(name, new ArrayValue(text, values), Kind.ARRAY);
		}
		return new NamedEntry(name, new Value(text), Kind.TEXT);
	}

	private static Number number(String text) {
		try {
			return Integer.valueOf(text);
		} catch (NumberFormatException notInteger) {
			try {
				return text.matches("[-+]?[0-9.]+([eE][-+]?[0-9]+)?") ? Double.valueOf(text) : null;
			} catch (NumberFormatException notNumber) {
				return null;
			}
		}
	}
}
