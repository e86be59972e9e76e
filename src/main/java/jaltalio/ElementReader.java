package jaltalio;

/**
 * Abstraction to allow for easier switching of file readers.
 */
public interface ElementReader {
    /**
     * Get the root element generated from parsing.
     * @return the root element.
     */
    Element getRoot();

    /**
     * Read an element name.
     * @return name of the element.
     * @throws ParseException in case of invalid/broken input.
     */
    String readName() throws ParseException;

    /**
     * Reset the reader to start at scratch.
     */
    void reset();

    /**
     * Obtain the input context.
     * @return the context to use.
     */
    Context getContext();

    /**
     * Flag to indicate that reader is done.
     * @return boolean true in case the reader reached the end of input.
     */
    boolean isDone();
}
