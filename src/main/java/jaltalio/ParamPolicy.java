/*
 * The rule that accepts two ports whose parameters match.
 */
package jaltalio;

/**
 * Parameter rule for ports.
 */
public interface ParamPolicy {
	/**
	 * @param port1   the left port.
	 * @param port2   the right port.
	 * @param minimum the least number of matching parameters.
	 * @return true if the ports have matching parameters.
	 */
	boolean sameParams(Port port1, Port port2, int minimum);
}
