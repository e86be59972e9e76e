/*
 * Stateflow target element reporting the type name "target" and the class name Stateflow.Target.
 */
package jaltalio;

/**
 * Target object in Stateflow.
 */
public class Target extends SfElement {

	public Target(ParsedElement parsedElement) {
		super(parsedElement);
	}

    /**
     * {@inheritDoc}
     */
    @Override
	public String getTypeName() {
		return "target";
	}

	@Override
	public String getClassName() {
		return "Stateflow.Target";
	}

}
