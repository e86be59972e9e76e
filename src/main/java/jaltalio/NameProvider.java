package jaltalio;

/**
 * Interface to bundle access to names.
 */
public interface NameProvider {

    /**
     * Check if the given flag is set.
     * @param flag the flag to check.
     * @return true if the flag is set.
     */
    boolean hasFlag(int flag);

    /**
     * Label for the name of this element.
     * @return the label.
     */
    String getLabel();

    /**
     * Value of the name of this element.
     * @return String the name as a String.
     */
    String getValue();
}
