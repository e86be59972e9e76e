/*
 * Routes StateVisitor calls to base-side fields. The first change goes to the base change, the
 * second to the contribution change, and the status to the base status; hasValue asks for the base
 * value.
 */
package jaltalio;

public class BaseStateVisitor implements StateVisitor {

	@Override
	public boolean hasValue(PropertyNode propertyNode) {
		return propertyNode.hasBaseValue();
	}

	@Override
	public void setFirstChange(DiffNode diffNode, ChangeKind changeKind) {
		diffNode.setBaseChange(changeKind);
	}

	@Override
	public void setSecondChange(DiffNode diffNode, ChangeKind changeKind) {
		diffNode.setContribChange(changeKind);
	}

	@Override
	public void setStatus(DiffNode diffNode, MergeStatus mergeStatus) {
		diffNode.setBaseStatus(mergeStatus);
	}

}
