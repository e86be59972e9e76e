/*
 * A row filter of the diff table. It doubles as the table's quick filter, so the table keeps only
 * the rows whose tree-column value (a DiffRow) the predicate accepts.
 */
package jaltalio;

import org.netbeans.swing.etable.QuickFilter;

/**
 * A test on a row of the diff table.
 */
public interface RowPredicate extends QuickFilter {

	/**
	 * @param value the row.
	 * @return true to keep the row.
	 */
	boolean test(Object value);

	@Override
	default boolean accept(Object value) {
		return test(value);
	}
}
