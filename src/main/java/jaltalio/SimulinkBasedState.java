/*
 * Simulink-based Stateflow state that can carry a linked Port, set from outside through setPort;
 * its dependencies are its own plus those of the linked port when one is set.
 */
package jaltalio;

import java.util.Collection;

/**
 * Stateflow state based on Simulink.
 */
public class SimulinkBasedState extends StateBase implements PortHolder {
    /** The linked port. */
    private Port port;

    protected SimulinkBasedState(ParsedElement parsedElement) {
        super(parsedElement);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getClassName() {
        return "Stateflow.SimulinkBasedState";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Port getPort() {
        return port;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPort(Port port) {
        this.port = port;
    }

    /**
     * @return the dependencies of this element and of the linked port.
     */
    @Override
    public Collection getDependencies() {
        // Port dependencies are added into the collection the superclass returns, after the
        // state's own.
        Collection deps = super.getDependencies();
        if (port != null) {
            deps.addAll(port.getDependencies());
        }
        return deps;
    }
}
