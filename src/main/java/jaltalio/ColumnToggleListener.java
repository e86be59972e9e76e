/*
 * Shows or hides the detail column when a toggle button changes state, and records the new
 * visibility in the column detail.
 */
package jaltalio;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JToggleButton;
import javax.swing.table.TableColumnModel;

class ColumnToggleListener implements ItemListener {
	final JToggleButton toggle;
	final ColumnDetail detail;
	final DiffTableView owner;

	ColumnToggleListener(DiffTableView diffTableView, JToggleButton button, ColumnDetail detail) {
		owner = diffTableView;
		toggle = button;
		this.detail = detail;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	@Override
	public void itemStateChanged(ItemEvent e) {
		TableColumnModel model = owner.table.getColumnModel();
		
		// The button's current state is read rather than the event's, so selection and deselection
		// are both decided the same way.
		if (toggle.isSelected()) {
			model.addColumn(owner.detailColumn);
			// addColumn puts the column last, and it is then moved to the base value column's
			// index. For example, with four columns the new one lands at index 4 and is moved from
			// there.
			model.moveColumn(model.getColumnCount()-1, ValueColumn.BASE_VALUE.index);
		} else {
			model.removeColumn(owner.detailColumn);
		}

		detail.visibility.set(Boolean.valueOf(toggle.isSelected()));
	}
}
