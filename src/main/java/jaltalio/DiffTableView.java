/*
 * The panel that shows a merge tree as a tree table: one row per merge node with its status and
 * its base, target, contribution and merged values, coloured by the change on that side. A check
 * box hides unchanged rows (the table's quick filter is the AND of the row filters), a toggle
 * shows the detail column whose buttons open a row's details dialog, spare width goes to the
 * contribution column, and a double click or the context menu opens the details too.
 */
package jaltalio;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.event.TreeModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.netbeans.modules.websvc.manager.swing.outline.Outline;
import org.netbeans.swing.outline.DefaultOutlineModel;
import org.netbeans.swing.outline.RowModel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A tree table of the rows of a merge.
 */
public class DiffTableView extends JPanel {
	static final Logger LOG = LoggerFactory.getLogger(DiffTableView.class);

	/** The tree table; its column 0 holds the DiffRow of each row. */
	final Outline table;
	final JScrollPane scrollPane;
	/** The row filters (RowPredicate); a row shows only if all accept it. */
	final List filters = new ArrayList();
	final RowPredicate nonUnchanged = new NonUnchangedPredicate();
	/** The column of detail buttons, in the table only while shown. */
	final TableColumn detailColumn;
	final ColumnDetail detail = new ColumnDetail(ValueColumn.VIEW_DETAILS, false);
	final JCheckBox hideUnchanged = new JCheckBox("Hide unchanged");
	final JToggleButton detailToggle = new JToggleButton("Details column");

	/**
	 * Create the view of a merge tree, fully expanded.
	 * @param root the root of the merge tree.
	 */
	public DiffTableView(MergeNode root) {
		super(new BorderLayout());
		DiffRow rootRow = new DiffRow(root);
		table = new Outline(DefaultOutlineModel.createOutlineModel(new RowTree(rootRow), new RowColumns(),
		    false, "Element"));
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.getColumnModel().getColumn(0).setPreferredWidth(250);
		for (ValueColumn column : ValueColumn.values()) {
			table.getColumnModel().getColumn(column.index).setPreferredWidth(160);
			table.getColumnModel().getColumn(column.index).setCellRenderer(new ValueRenderer());
		}
		detailColumn = table.getColumnModel().getColumn(ValueColumn.VIEW_DETAILS.index);
		DetailButton button = new DetailButton(this);
		detailColumn.setCellRenderer(button);
		detailColumn.setCellEditor(button);
		detailColumn.setPreferredWidth(60);
		table.getColumnModel().removeColumn(detailColumn);
		table.setQuickFilter(0, new AllFiltersPredicate(this));
		expand(new TreePath(rootRow));

		table.addMouseListener(new RowDoubleClickListener(this));
		table.addMouseListener(new PopupMenuMouseListener(this));
		scrollPane = new JScrollPane(table);
		scrollPane.addComponentListener(new ColumnResizeListener(this));
		hideUnchanged.addItemListener(e -> setHideUnchanged(hideUnchanged.isSelected()));
		detailToggle.addItemListener(new ColumnToggleListener(this, detailToggle, detail));

		JPanel bar = new JPanel(new FlowLayout(FlowLayout.LEFT));
		bar.add(hideUnchanged);
		bar.add(detailToggle);
		add(bar, BorderLayout.NORTH);
		add(scrollPane, BorderLayout.CENTER);
	}

	/**
	 * Open a window showing a merge tree; runs on the event thread.
	 * @param root the root of the merge tree.
	 */
	public static void showWindow(MergeNode root) {
		EventQueue.invokeLater(() -> {
			JFrame frame = new JFrame("Merge of " + root.getDisplayName());
			frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			frame.add(new DiffTableView(root));
			frame.setSize(1100, 600);
			frame.setLocationRelativeTo(null);
			frame.setVisible(true);
		});
	}

	/**
	 * Hide or show the rows whose status is UNCHANGED.
	 * @param hide true to hide them.
	 */
	public void setHideUnchanged(boolean hide) {
		filters.remove(nonUnchanged);
		if (hide) {
			filters.add(nonUnchanged);
		}
		table.setQuickFilter(0, table.getQuickFilterObject());
	}

	/**
	 * @return the DiffRow of the selected row, or null.
	 */
	public Object getSelectedItem() {
		int row = table.getSelectedRow();
		return row < 0 ? null : table.getValueAt(row, 0);
	}

	/**
	 * Open the details dialog of a row; anything but a DiffRow is ignored.
	 * @param row the row.
	 */
	public void showDetails(Object row) {
		if (row instanceof DiffRow) {
			Dialogs.showBusy(this);
			Dialogs.showDetails(this, (DiffRow) row);
			Dialogs.hideBusy();
		}
	}

	private void expand(TreePath path) {
		table.expandPath(path);
		for (Object child : ((DiffRow) path.getLastPathComponent()).children) {
			expand(path.pathByAddingChild(child));
		}
	}

	/* The rows as a tree. */
	private static final class RowTree implements TreeModel {
		final DiffRow root;

		RowTree(DiffRow root) {
			this.root = root;
		}

		public Object getRoot() {
			return root;
		}

		public Object getChild(Object parent, int index) {
			return ((DiffRow) parent).children.get(index);
		}

		public int getChildCount(Object parent) {
			return ((DiffRow) parent).children.size();
		}

		public boolean isLeaf(Object node) {
			return ((DiffRow) node).children.isEmpty();
		}

		public int getIndexOfChild(Object parent, Object child) {
			return ((DiffRow) parent).children.indexOf(child);
		}

		public void valueForPathChanged(TreePath path, Object value) {
		}

		public void addTreeModelListener(TreeModelListener l) {
		}

		public void removeTreeModelListener(TreeModelListener l) {
		}
	}

	/* The value columns; row model column i is ValueColumn.values()[i]. */
	private static final class RowColumns implements RowModel {
		public int getColumnCount() {
			return ValueColumn.values().length;
		}

		public Object getValueFor(Object node, int column) {
			return ((DiffRow) node).getValue(ValueColumn.values()[column]);
		}

		public Class getColumnClass(int column) {
			return Object.class;
		}

		public boolean isCellEditable(Object node, int column) {
			return ValueColumn.values()[column] == ValueColumn.VIEW_DETAILS;
		}

		public void setValueFor(Object node, int column, Object value) {
		}

		public String getColumnName(int column) {
			return ValueColumn.values()[column].title;
		}
	}

	/* Colours a value by the change on its side: added green, deleted red, changed blue. */
	private static final class ValueRenderer extends DefaultTableCellRenderer {
		@Override
		public Component getTableCellRendererComponent(JTable t, Object value, boolean selected,
		    boolean focus, int row, int column)
		{
			super.getTableCellRendererComponent(t, value, selected, focus, row, column);
			ChangeKind kind = ((DiffRow) t.getValueAt(row, 0))
			    .getChange(ValueColumn.values()[t.convertColumnIndexToModel(column) - 1]);
			if (!selected && kind != null) {
				switch (kind) {
				case ADDED:
					setForeground(new Color(0, 128, 0));
					break;
				case DELETED:
					setForeground(Color.RED);
					break;
				case CHANGED:
					setForeground(Color.BLUE);
					break;
				default:
					break;
				}
			}
			return this;
		}
	}

	/* The detail column's button; clicking it runs AttributeDialogAction on the edited row. */
	private static final class DetailButton extends AbstractCellEditor implements TableCellRenderer, TableCellEditor {
		final JButton renderer = new JButton("...");
		final JButton editor = new JButton();

		DetailButton(DiffTableView view) {
			// Listeners run last-added first: the action reads the editing row before editing stops.
			editor.addActionListener(e -> fireEditingStopped());
			editor.setAction(new AttributeDialogAction(view));
		}

		public Component getTableCellRendererComponent(JTable t, Object value, boolean selected,
		    boolean focus, int row, int column)
		{
			return renderer;
		}

		public Component getTableCellEditorComponent(JTable t, Object value, boolean selected, int row,
		    int column)
		{
			return editor;
		}

		public Object getCellEditorValue() {
			return null;
		}
	}
}
