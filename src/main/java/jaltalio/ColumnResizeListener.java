/*
 * When the table's component is resized, gives any spare viewport width to the contribution value
 * column.
 */
package jaltalio;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

class ColumnResizeListener extends ComponentAdapter {

	final DiffTableView owner;
	
	ColumnResizeListener(DiffTableView diffTableView) {
		super();
		owner = diffTableView;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ComponentListener#componentResized(java.awt.event.ComponentEvent)
	 */
	@Override
	public void componentResized(ComponentEvent e) {
		TableColumnModel model = owner.table.getColumnModel();
		int extraWidth = owner.scrollPane.getViewport().getWidth() - model.getTotalColumnWidth();
		// Only growth is handled: if the columns already fill or exceed the viewport, nothing
		// changes. For example, a viewport of 800 with columns totaling 650 leaves 150, so a
		// column 200 wide gets a preferred width of 350.
		if (extraWidth > 0) {
			int valueIdx = ValueColumn.CONTRIB_VALUE.indexIn(owner.table);
			TableColumn column = model.getColumn(valueIdx);
			column.setPreferredWidth(column.getWidth() + extraWidth);
		}
	}
}
