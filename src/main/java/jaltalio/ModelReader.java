/*
 * Reads a model file into its model tree: .slx files with the slx reader, any other file as mdl
 * text. The Stateflow record, which stands beside the Model record in the file, is added to the
 * model's children and then linked, so that its charts hold their states, transitions, junctions,
 * data and events.
 */
package jaltalio;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Reads model files.
 */
public final class ModelReader {
	private ModelReader() {
	}

	/**
	 * Read a model file.
	 * @param file the .mdl or .slx file.
	 * @return the model.
	 * @throws IOException if the file cannot be read.
	 * @throws ParseException if the file is broken or holds no model.
	 */
	public static ModelElement read(File file) throws IOException, ParseException {
		ElementReader reader = file.getName().toLowerCase().endsWith(".slx") ? new SlxReader(file) : new MdlReader(file);
		Model model = null;
		Stateflow stateflow = null;
		for (ModelElement node : (List<ModelElement>) reader.getRoot().children) {
			if (node instanceof Model) {
				model = (Model) node;
			} else if (node instanceof Stateflow) {
				stateflow = (Stateflow) node;
			}
		}
		if (model == null) {
			throw new ParseException("No Model record in " + file);
		}
		if (stateflow != null) {
			model.getChildren().add(stateflow);
			stateflow.resolve();
			stateflow.walkLinks();
		}
		return model;
	}
}
