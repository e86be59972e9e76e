/*
 * Reads the name part of a Stateflow label. A label holds the name and then the actions, e.g.
 * "Idle\nentry: x = 0;"; a function label gives its signature, e.g. "y = check(a, b)". The name is
 * the first line up to a '/' or '(' and after an '=', trimmed: "Idle" and "check" here.
 */
package jaltalio;

/**
 * Reader of Stateflow label names.
 */
public final class NameCodec {
	private NameCodec() {
	}

	/**
	 * Read the name part of a label.
	 * @param label the label.
	 * @return the name.
	 */
	public static String parse(String label) {
		String name = label.split("\n", 2)[0];
		int end = name.length();
		for (char stop : new char[] { '/', '(' }) {
			if (name.indexOf(stop) >= 0) {
				end = Math.min(end, name.indexOf(stop));
			}
		}
		name = name.substring(0, end);
		return name.substring(name.indexOf('=') + 1).trim();
	}
}
