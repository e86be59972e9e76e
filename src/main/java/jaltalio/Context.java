/*
 * The input a reader is working on: the file, its format and the line reached.
 */
package jaltalio;

import java.io.File;

/**
 * Input context of a reader.
 */
public class Context {
	/** The file being read. */
	public final File file;
	/** The format of the file. */
	public final FileFormat format;
	/** The line reached, counted from 1. */
	public int line;

	/**
	 * Create the context of a file.
	 * @param file   the file.
	 * @param format its format.
	 */
	public Context(File file, FileFormat format) {
		this.file = file;
		this.format = format;
	}
}
