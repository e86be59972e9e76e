/*
 * The diff data of one model element in the merge tree: the matched element on each side (null
 * where the side lacks it), its property nodes, its child record nodes and the user filter that
 * matched it. The presence checks name the merge case; an element missing in base and on both
 * other sides fits none of them.
 */
package jaltalio;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A model element of the merge with its three sides.
 */
@Getter
public class ElementNode extends DiffNode {
	/** The base element or null. */
	private final ModelElement base;
	/** The target element or null. */
	private final ModelElement target;
	/** The contribution element or null. */
	private final ModelElement contrib;
	/** The property nodes. */
	private final List properties = new ArrayList();
	/** The user filter matched by this element, or null. */
	@Setter
	private MatchedFilter filter;

	/**
	 * Create an element node.
	 * @param base    the base element or null.
	 * @param target  the target element or null.
	 * @param contrib the contribution element or null.
	 */
	public ElementNode(ModelElement base, ModelElement target, ModelElement contrib) {
		this.base = base;
		this.target = target;
		this.contrib = contrib;
	}

	/**
	 * @return the target element, else the contribution element, else the base element.
	 */
	public ModelElement getModelElement() {
		return target != null ? target : contrib != null ? contrib : base;
	}

	/**
	 * @return the name shown for this element.
	 */
	public String getDisplayName() {
		return getModelElement().getDisplayName();
	}

	/** @return true if all three sides have the element. */
	public boolean hasBothSides() {
		return base != null && target != null && contrib != null;
	}

	/** @return true if only the contribution deleted the element. */
	public boolean isDeletedInContrib() {
		return base != null && target != null && contrib == null;
	}

	/** @return true if only the target deleted the element. */
	public boolean isDeletedInTarget() {
		return base != null && target == null && contrib != null;
	}

	/** @return true if target and contribution both added the element. */
	public boolean isAddedInBoth() {
		return base == null && target != null && contrib != null;
	}

	/** @return true if only the target added the element. */
	public boolean isAddedInTarget() {
		return base == null && target != null && contrib == null;
	}

	/** @return true if only the contribution added the element. */
	public boolean isAddedInContrib() {
		return base == null && target == null && contrib != null;
	}
}
