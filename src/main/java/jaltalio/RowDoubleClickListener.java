/*
 * Opens the details view for the selected row on a double click.
 */
package jaltalio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RowDoubleClickListener extends MouseAdapter {

	final DiffTableView owner;
	
	RowDoubleClickListener(DiffTableView diffTableView) {
		super();
		owner = diffTableView;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		// The exact comparison with 2 means a third click in the same burst does not open the
		// details again.
		if (e.getClickCount() == 2) {
			owner.showDetails(owner.getSelectedItem());
		}
	}
}
