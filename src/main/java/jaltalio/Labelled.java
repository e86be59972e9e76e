/*
 * Stateflow wire element with a name and a label; the default getters read the pType and
 * labelString attributes.
 */
package jaltalio;

/**
 * Stateflow element with a label.
 */
public interface Labelled extends Named, WireElement {

	/**
	 * Get the value of the pType attribute.
	 * @return the type value or null, if none found.
	 */
	default PortCountEntry getPType() {
		return getAttribute("pType");
	}

    /**
     * Extract the labelString value into a String.
     * @param labelled the labelled to extract from.
     * @return String with the current value.
     */
    static String getLabelString(Labelled labelled) {
        PortCountEntry label = labelled.getAttribute("labelString");
        // A missing labelString gives an empty string rather than null.
        return label != null ? label.getValue().getString() : "";
	}
}
