/*
 * Combines the owning view's row filters with a logical AND.
 */
package jaltalio;

import java.util.Iterator;

class AllFiltersPredicate implements RowPredicate {
	
	final DiffTableView owner;
	
	AllFiltersPredicate(DiffTableView view) {
		owner = view;
	}

	/*
	 * Return true only if every filter of the owning view accepts the row.
	 */
	public boolean test(DiffRow value) {
		// The list is read afresh on each call, so filters added to the view apply at once. An
		// empty list accepts every row, and the first rejecting filter ends the scan.
		Iterator itr = owner.filters.iterator();
		while (itr.hasNext()) {
			RowPredicate pred = (RowPredicate) itr.next();
			if (!pred.test(value)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean test(Object value) {
		return test((DiffRow) value);
	}
}
