/*
 * Plain Stateflow state that only adds the Stateflow.State class name to StateBase.
 */
package jaltalio;

/**
 * Stateflow state.
 */
public class State extends StateBase {
    protected State(ParsedElement parsedElement) {
        super(parsedElement);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getClassName() {
        return "Stateflow.State";
    }
}
