/*
 * A column that the user can show or hide, and whether it is shown now.
 */
package jaltalio;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A toggleable column and its visibility.
 */
public class ColumnDetail {
	/** The column. */
	public final ValueColumn column;
	/** Boolean.TRUE while the column is shown. */
	public final AtomicReference visibility;

	/**
	 * @param column  the column.
	 * @param visible whether it is shown at first.
	 */
	public ColumnDetail(ValueColumn column, boolean visible) {
		this.column = column;
		this.visibility = new AtomicReference(Boolean.valueOf(visible));
	}
}
