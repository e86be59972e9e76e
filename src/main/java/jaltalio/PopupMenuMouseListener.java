/*
 * Shows a context menu for rows of the diff table. On a popup-trigger mouse event over an Outline,
 * it first makes sure the clicked row is selected. It then gathers the distinct DiffRow values of
 * the whole selection and opens a RowPopupMenu for them at the click point. No menu appears when
 * the selection holds no DiffRow.
 */
package jaltalio;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import javax.swing.ListSelectionModel;

import org.netbeans.modules.websvc.manager.swing.outline.Outline;

class PopupMenuMouseListener extends MouseAdapter {

	final DiffTableView owner;

	PopupMenuMouseListener(DiffTableView diffTableView) {
		super();
		owner = diffTableView;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.MouseAdapter#mousePressed(java.awt.event.MouseEvent)
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		// Both press and release are checked because platforms differ on which of the two events
		// is the popup trigger.
		showPopupIfTriggered(e);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.MouseAdapter#mouseReleased(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseReleased(MouseEvent e) {
		showPopupIfTriggered(e);
	}

	/*
	 * Show the popup menu if the event is a trigger event.
	 */
	private void showPopupIfTriggered(MouseEvent e) {
		if (e.isPopupTrigger() && e.getComponent() instanceof Outline) {
			int x = e.getX();
			int y = e.getY();

			Outline table = (Outline) e.getComponent();

			selectRowAt(table, x, y);
			List rows = collectSelectedItems(table, x, y);
			if (!rows.isEmpty()) {
				new RowPopupMenu(owner, rows).show(table, x, y);
			}
		}
	}

	/*
	 * Set the current selection to the row at x, y. if it isn't already selected.
	 */
	private void selectRowAt(Outline table, int x, int y) {
		ListSelectionModel listModel = table.getSelectionModel();
		int rowAt = table.rowAtPoint(new Point(x, y));
		int[] rows = table.getSelectedRows();
		boolean found = false;
		for (int i = 0; i < rows.length; i++) {
			if (rows[i] == rowAt) {
				found = true;
				break;
			}
		}

		// Right-clicking inside an existing multi-row selection keeps that selection, so the menu
		// applies to every selected row; clicking anywhere else replaces the selection with the
		// single clicked row.
		if (!found) {
			listModel.setSelectionInterval(rowAt, rowAt);
		}
	}

	/*
	 * Return the distinct diff rows of the selected table rows.
	 */
	private List collectSelectedItems(Outline table, int x, int y) {
		int[] rows = table.getSelectedRows();
		// A LinkedHashSet drops repeated rows while keeping their first-seen order. Values in
		// column 0 that are not DiffRow objects are skipped.
		LinkedHashSet set = new LinkedHashSet();
		for (int i = 0; i < rows.length; i++) {
			Object value = table.getValueAt(rows[i], 0);
			if (value instanceof DiffRow) {
				set.add(value);
			}
		}
		return new ArrayList(set);
	}
}
