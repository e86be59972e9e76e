/*
 * One attribute of an element in the merge tree, with its base, target and contribution values
 * (null where the side lacks it) and the merged value. Depth is the nesting level in the
 * property tree; AddDeleteResolver keeps the depth of the deepest changed child on interior nodes.
 */
package jaltalio;

import lombok.Getter;
import lombok.Setter;

/**
 * A property of an element with its values on every side of the merge.
 */
@Getter
public class PropertyNode extends DiffNode {
	/** The attribute name. */
	private final String name;
	/** The base value or null. */
	private final Value baseValue;
	/** The target value or null. */
	private final Value targetValue;
	/** The contribution value or null. */
	private final Value contribValue;
	/** The value after the merge. */
	@Setter
	private Value mergedValue;
	/** The nesting level. */
	@Setter
	private int depth;

	/**
	 * Create a property node.
	 * @param name    the attribute name.
	 * @param base    the base value or null.
	 * @param target  the target value or null.
	 * @param contrib the contribution value or null.
	 * @param depth   the nesting level.
	 */
	public PropertyNode(String name, Value base, Value target, Value contrib, int depth) {
		this.name = name;
		this.baseValue = base;
		this.targetValue = target;
		this.contribValue = contrib;
		this.depth = depth;
	}

	/**
	 * @return true if the base has this property.
	 */
	public boolean hasBaseValue() {
		return baseValue != null;
	}

	/**
	 * @return true if the target has this property.
	 */
	public boolean hasTargetValue() {
		return targetValue != null;
	}
}
