package jaltalio;

/**
 * Represents all input file formats this package supports.
 */
public enum FileFormat {
	/**
	 * Matlab model file with the extension ".mdl".
	 */
	MDL,
	/**
	 * Simulink model file with the extension ".slx".
	 */
	SLX;
}
