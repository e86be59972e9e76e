/*
 * The dialogs of the diff table: the details dialog that lists a row's attributes with their
 * status and their base, target, contribution and merged values (nested attributes indented below
 * their parent), and the busy cursor shown while a dialog is built.
 */
package jaltalio;

import java.awt.Component;
import java.awt.Cursor;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * Dialogs of the diff table.
 */
public final class Dialogs {
	private static Component busy;

	private Dialogs() {
	}

	/**
	 * Show the wait cursor on the window of a component until hideBusy.
	 * @param component a component of the window.
	 */
	public static void showBusy(Component component) {
		busy = SwingUtilities.getRoot(component);
		if (busy != null) {
			busy.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		}
	}

	/**
	 * Restore the cursor that showBusy replaced.
	 */
	public static void hideBusy() {
		if (busy != null) {
			busy.setCursor(null);
			busy = null;
		}
	}

	/**
	 * @param row a row of the diff table.
	 * @return a table of the row's attributes: name, status, base, target, contribution, merged.
	 */
	public static TableModel detailsModel(DiffRow row) {
		DefaultTableModel model = new DefaultTableModel(new Object[] {
		    "Attribute", "Status", "Base", "Target", "Contribution", "Merged" }, 0) {
			@Override
			public boolean isCellEditable(int r, int c) {
				return false;
			}
		};
		addProperties(model, row.getProperties(), "");
		return model;
	}

	private static void addProperties(DefaultTableModel model, List properties, String indent) {
		for (PropertyNode p : (List<PropertyNode>) properties) {
			model.addRow(new Object[] { indent + p.getName(), p.getStatus(), p.getBaseValue(),
			    p.getTargetValue(), p.getContribValue(), p.getMergedValue() });
			addProperties(model, p.getChildren(), indent + "    ");
		}
	}

	/**
	 * Open a details dialog for a row; it does not block.
	 * @param parent a component of the owning window.
	 * @param row    the row.
	 * @return the dialog.
	 */
	public static JDialog showDetails(Component parent, DiffRow row) {
		JDialog dialog = new JDialog(SwingUtilities.getWindowAncestor(parent), "Details of " + row);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.add(new JScrollPane(new JTable(detailsModel(row))));
		dialog.setSize(700, 400);
		dialog.setLocationRelativeTo(parent);
		dialog.setVisible(true);
		return dialog;
	}
}
