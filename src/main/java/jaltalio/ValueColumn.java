/*
 * The columns of the diff table after the tree column. index is the column's model index in the
 * table, which is also its view position while the detail column is hidden.
 */
package jaltalio;

import javax.swing.JTable;

/**
 * A column of the diff table.
 */
public enum ValueColumn {
	/** The merge status. */
	STATUS(1, "Status"),
	/** The base value. */
	BASE_VALUE(2, "Base"),
	/** The target value. */
	TARGET_VALUE(3, "Target"),
	/** The contribution value. */
	CONTRIB_VALUE(4, "Contribution"),
	/** The merged value. */
	MERGED_VALUE(5, "Merged"),
	/** The button that opens the details dialog. */
	VIEW_DETAILS(6, "Details");

	/** The model index of the column. */
	public final int index;
	/** The column header. */
	public final String title;

	ValueColumn(int index, String title) {
		this.index = index;
		this.title = title;
	}

	/**
	 * @param table the diff table.
	 * @return the view position of this column in the table, or -1 if it is hidden.
	 */
	public int indexIn(JTable table) {
		return table.convertColumnIndexToView(index);
	}
}
