/*
 * Opens the details view for the table row currently being edited, using that row's first-column
 * value.
 */
package jaltalio;

import java.awt.event.ActionEvent;

import javax.swing.table.TableModel;

class AttributeDialogAction extends BaseDialogAction {

	final DiffTableView owner;

	AttributeDialogAction(DiffTableView view) {
		super(view);
		owner = view;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		TableModel model = owner.table.getModel();
		int row = owner.table.getEditingRow();
		Object attr = model.getValueAt(row, 0);

		try {
			owner.showDetails(attr);
		} catch (Exception ex) {
			DiffTableView.LOG.error("Unable to show attribute difference dialog", ex); //$NON-NLS-1$
			Dialogs.hideBusy();
		}
	}
}
