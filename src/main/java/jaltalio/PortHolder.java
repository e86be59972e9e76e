/*
 * A Stateflow state that stands for a Simulink block and holds that block.
 */
package jaltalio;

/**
 * Holder of a Simulink block.
 */
public interface PortHolder {
	/**
	 * @return the block, or null.
	 */
	Port getPort();

	/**
	 * @param port the block.
	 */
	void setPort(Port port);
}
