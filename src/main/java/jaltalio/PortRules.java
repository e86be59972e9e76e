/*
 * Rules about ports that the connection comparison applies: an Inport block is flagged, and its
 * InportShadow copies are hidden ports, so they are not counted among its connections.
 */
package jaltalio;

/**
 * Port rules.
 */
public final class PortRules {
	private PortRules() {
	}

	/**
	 * @param element an element.
	 * @return true if the element is an Inport block.
	 */
	public static boolean isFlagged(ModelElement element) {
		return element instanceof InportBlock;
	}

	/**
	 * @param port a block.
	 * @return true if the block is an InportShadow copy.
	 */
	public static boolean isHiddenPort(Port port) {
		return port instanceof InportShadowBlock;
	}
}
