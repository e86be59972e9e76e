/*
 * One merge node as a row of the diff table. The status is the element's own status raised by the
 * state of its subtree, so a row that hides changes below it does not count as unchanged. A side's
 * value is that side's element, described; the merged value is the element the merge keeps (none
 * when one side deleted it).
 */
package jaltalio;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the diff table.
 */
public class DiffRow {
	/** The merge node shown. */
	public final MergeNode node;
	/** The child rows. */
	public final List children = new ArrayList();

	/**
	 * Create the row of a merge node and, below it, the rows of its children.
	 * @param node the merge node.
	 */
	public DiffRow(MergeNode node) {
		this.node = node;
		for (MergeNode child : node.getChildren()) {
			children.add(new DiffRow(child));
		}
	}

	/**
	 * @return the element name.
	 */
	public String getName() {
		return node.getDisplayName();
	}

	/**
	 * @return the status of the element and its subtree.
	 */
	public MergeStatus getStatus() {
		return MergeStatus.combine(node.getStatus(), MergeStatus.valueOf(node.getState().name()));
	}

	/**
	 * @return the element's property nodes.
	 */
	public List getProperties() {
		return node.getProperties();
	}

	/**
	 * @param column a column.
	 * @return the cell value of this row in the column.
	 */
	public Object getValue(ValueColumn column) {
		ElementNode e = node.getElement();
		switch (column) {
		case STATUS:
			return getStatus();
		case BASE_VALUE:
			return describe(e.getBase());
		case TARGET_VALUE:
			return describe(e.getTarget());
		case CONTRIB_VALUE:
			return describe(e.getContrib());
		case MERGED_VALUE:
			return e.isDeletedInContrib() || e.isDeletedInTarget() ? "" : describe(e.getModelElement());
		default:
			return this;
		}
	}

	/**
	 * @param column a column.
	 * @return the change shown in the column, or null.
	 */
	public ChangeKind getChange(ValueColumn column) {
		switch (column) {
		case TARGET_VALUE:
			return node.getElement().getTargetChange();
		case CONTRIB_VALUE:
			return node.getElement().getMergedChange();
		default:
			return null;
		}
	}

	private static String describe(ModelElement element) {
		return element != null ? element.describe() : "";
	}

	@Override
	public String toString() {
		return getName();
	}
}
