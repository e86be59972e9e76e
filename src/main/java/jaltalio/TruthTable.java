/*
 * Stateflow truth table state whose name record is decoded with NameCodec, parsed into TableData
 * and stored as a "name" text entry during construction; getNameAttribute points name lookups at
 * that entry, and enabled status follows the machine's validity.
 */
package jaltalio;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateflow truth table element.
 */
public class TruthTable extends StateBase {
	private static final Logger log = LoggerFactory.getLogger(TruthTable.class);
	
	protected TruthTable(ParsedElement parsedElement) {
		super(parsedElement);
		// Runs after the superclass constructor, since it reads the name record and adds to the
		// parameter set built there.
		initName();
	}

	/**
	 * Add a name entry holding the table data parsed from the name record.
	 */
	private void initName() {
		getParameterSet().addEntry(new NamedEntry("name", TableData.parse(computeName()), Kind.TEXT));
	}

	private String computeName() {
		return NameCodec.parse(getNameRecord().getValue().getString());
	}


	@Override
	public String getNameAttribute() {
		return "name";
	}

    @Override
    public String getDisplayName() {
        return formatName(getName());
    }

	@Override
	public String getClassName() {
		return "Stateflow.TruthTable";
	}

	public boolean isEnabled() {
		return getMachine().isValid();
	}
}
