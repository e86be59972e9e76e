/*
 * The attribute entry the readers and nodes create: a name with its value and kind.
 */
package jaltalio;

/**
 * Plain attribute entry.
 */
public class NamedEntry implements PortCountEntry {
	private final String name;
	private final Value value;
	private final Kind type;

	/**
	 * Create an entry.
	 * @param name  the attribute name.
	 * @param value the value.
	 * @param type  the kind of the value.
	 */
	public NamedEntry(String name, Value value, Kind type) {
		this.name = name;
		this.value = value;
		this.type = type;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Value getValue() {
		return value;
	}

	@Override
	public Kind getType() {
		return type;
	}

	@Override
	public String toString() {
		return name + "=" + value;
	}
}
