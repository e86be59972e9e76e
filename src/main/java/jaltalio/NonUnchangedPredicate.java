/*
 * Row filter that keeps only rows whose status is anything but UNCHANGED. The Object overload
 * casts to DiffRow and throws ClassCastException for any other type.
 */
package jaltalio;

class NonUnchangedPredicate implements RowPredicate {

	public boolean test(DiffRow value) {
		return value.getStatus() != MergeStatus.UNCHANGED;
	}

	@Override
	public boolean test(Object value) {
		return test((DiffRow) value);
	}
	
}
