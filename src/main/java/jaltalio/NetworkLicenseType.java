/*
 * Lists the four network license subtypes, and each plain or workgroup-floating variant counts as
 * either named-user or node-locked.
 */
package jaltalio;

public enum NetworkLicenseType {
	NAMED_USER, NODE_LOCKED, WGF_NAMED_USER, WGF_NODE_LOCKED;

	public boolean isNamedUser() {
		switch (this) {
		case NAMED_USER:
		case WGF_NAMED_USER:
			return true;
		default:
			return false;
		}
	}

	public boolean isNodeLocked() {
		switch (this) {
		case NODE_LOCKED:
		case WGF_NODE_LOCKED:
			return true;
		default:
			return false;
		}
	}

}
