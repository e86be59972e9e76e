/*
 * The diff table of the example merge: hiding unchanged rows, toggling the detail column, giving
 * spare width to the contribution column, and opening a row's details by double click and from
 * the popup menu. Built under Xvfb.
 */
package jaltalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

/**
 * Runs the three-way example merge through Main.run and then drives a DiffTableView built on its
 * merge tree. The view's buttons, table and scroll pane are used directly, together with synthetic
 * AWT events. Every check runs on the event dispatch thread, and the detail dialogs that open stay
 * open, so the later count builds on the earlier one.
 */
class DiffTableTest {
	@Test
	void showsFiltersAndOpensDetails() throws Exception {
		MergeNode root = Main.run(new String[] { "examples/base.mdl", "examples/target.mdl", "examples/contribution.slx" });
		try {
			// invokeAndWait wraps any failure inside check in InvocationTargetException; the cause
			// is rethrown so that an assertion failure, which is an Error, fails the test.
			EventQueue.invokeAndWait(() -> check(root));
		} catch (InvocationTargetException e) {
			throw (Error) e.getCause();
		}
	}

	private static void check(MergeNode root) {
		DiffTableView view = new DiffTableView(root);
		int rows = view.table.getRowCount();
		view.hideUnchanged.doClick();
		assertTrue(view.table.getRowCount() < rows);
		// After hiding, an UNCHANGED row may stay only when it has children.
		for (int i = 0; i < view.table.getRowCount(); i++) {
			assertTrue(((DiffRow) view.table.getValueAt(i, 0)).getStatus() != MergeStatus.UNCHANGED
			    || !((DiffRow) view.table.getValueAt(i, 0)).children.isEmpty());
		}

		int columns = view.table.getColumnCount();
		// Each click of the toggle adds or removes exactly one column, so two clicks restore the
		// count.
		view.detailToggle.doClick();
		assertEquals(columns + 1, view.table.getColumnCount());
		view.detailToggle.doClick();
		assertEquals(columns, view.table.getColumnCount());

		JFrame frame = new JFrame();
		frame.add(view);
		// The frame is far wider than the columns need. The resize event is sent straight to the
		// scroll pane so the width handling runs at once, and the contribution column ends up
		// wider than 160.
		frame.setSize(2000, 400);
		frame.setVisible(true);
		frame.validate();
		view.scrollPane.dispatchEvent(new ComponentEvent(view.scrollPane, ComponentEvent.COMPONENT_RESIZED));
		int contrib = ValueColumn.CONTRIB_VALUE.indexIn(view.table);
		assertTrue(view.table.getColumnModel().getColumn(contrib).getPreferredWidth() > 160);

		view.table.setRowSelectionInterval(1, 1);
		// A MOUSE_CLICKED event with clickCount 2 at (5, 5) stands for a double click on the
		// selected row.
		view.table.dispatchEvent(new MouseEvent(view.table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
		assertEquals(1, details());
		JMenuItem entry = (JMenuItem) new RowPopupMenu(view, List.of(view.getSelectedItem())).getComponent(0);
		entry.doClick();
		assertEquals(2, details());
		frame.dispose();
	}

	/**
	 * Counts visible dialogs titled "Details of…" across all windows of the JVM; because the first
	 * dialog is never closed, the popup entry raises the count from 1 to 2.
	 */
	private static int details() {
		int open = 0;
		for (Window window : Window.getWindows()) {
			if (window instanceof JDialog && window.isVisible() && ((JDialog) window).getTitle().startsWith("Details of")) {
				open++;
			}
		}
		return open;
	}
}
