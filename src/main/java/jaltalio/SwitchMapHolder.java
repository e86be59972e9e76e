/*
 * Holds two lookup tables indexed by enum ordinal, one for ChangeKind and one for ValueColumn,
 * filled once when the class loads. A constant without an entry keeps 0, the array default, so it
 * matches none of the listed cases.
 */
package jaltalio;

/**
 * Lookup tables mapping enum ordinals to switch case indices.
 */
class SwitchMapHolder {
	static final int[] valueColumnCases;
	static final int[] changeKindCases = new int[ChangeKind.values().length];

	static {
		try {
			// Each assignment has its own catch, so a constant missing at run time, which raises
			// NoSuchFieldError, skips only its own entry and the class still loads.
			changeKindCases[ChangeKind.ADDED.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			changeKindCases[ChangeKind.DELETED.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			changeKindCases[ChangeKind.CHANGED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		valueColumnCases = new int[ValueColumn.values().length];
		try {
			valueColumnCases[ValueColumn.TARGET_VALUE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			valueColumnCases[ValueColumn.CONTRIB_VALUE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			valueColumnCases[ValueColumn.BASE_VALUE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			valueColumnCases[ValueColumn.VIEW_DETAILS.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
	}
}
