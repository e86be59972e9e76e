/*
 * Routes the side-neutral StateVisitor calls to target-side fields. The first change becomes the
 * target change, the second change becomes the merged change, and the status becomes the target
 * status; hasValue asks for the target value.
 */
package jaltalio;

public class TargetStateVisitor implements StateVisitor {

	@Override
	public boolean hasValue(PropertyNode propertyNode) {
		return propertyNode.hasTargetValue();
	}

	@Override
	public void setFirstChange(DiffNode diffNode, ChangeKind changeKind) {
		diffNode.setTargetChange(changeKind);
	}

	@Override
	public void setSecondChange(DiffNode diffNode, ChangeKind changeKind) {
		diffNode.setMergedChange(changeKind);
	}

	@Override
	public void setStatus(DiffNode diffNode, MergeStatus mergeStatus) {
		diffNode.setTargetStatus(mergeStatus);
	}

}
