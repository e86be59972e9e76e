/*
 * The rules that pair ports: one to one in a primary and a secondary pass, then by score with the
 * policy's own acceptance rules.
 */
package jaltalio;

/**
 * Port matching rules.
 */
public interface MatchPolicy extends MatchPredicate {
	/** Switch to the rules of the primary one-to-one pass. */
	void beginPrimaryPass();

	/** Switch to the rules of the secondary one-to-one pass. */
	void beginSecondaryPass();

	/**
	 * @param port1 the left port.
	 * @param port2 the right port.
	 * @return true if the two ports may be paired at all.
	 */
	boolean canMatch(Port port1, Port port2);

	/**
	 * @param port1 the left port.
	 * @param port2 the right port.
	 * @return the score of the pair from 0 to 1.
	 */
	float scorePorts(Port port1, Port port2);

	/**
	 * @param port1 the left port.
	 * @param port2 the right port.
	 * @return the element score of the pair from 0 to 1.
	 */
	float elementScore(Port port1, Port port2);

	/**
	 * @param port1 the left port.
	 * @param port2 the right port.
	 * @return the endpoint name score of the pair from 0 to 100.
	 */
	float portScore(Port port1, Port port2);
}
