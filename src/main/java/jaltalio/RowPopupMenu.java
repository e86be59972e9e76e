/*
 * The context menu of the diff table: one entry per selected row, each opening that row's details
 * dialog.
 */
package jaltalio;

import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The context menu for selected rows of the diff table.
 */
class RowPopupMenu extends JPopupMenu {

	RowPopupMenu(DiffTableView view, List rows) {
		for (Object row : rows) {
			JMenuItem item = new JMenuItem("Show details of " + row);
			item.addActionListener(e -> view.showDetails(row));
			add(item);
		}
	}
}
