/*
 * Base of the actions that open a dialog from the diff table; it names the action for its button.
 */
package jaltalio;

import javax.swing.AbstractAction;

/**
 * An action of the diff table that opens a dialog.
 */
abstract class BaseDialogAction extends AbstractAction {

	BaseDialogAction(DiffTableView view) {
		super("...");
		putValue(SHORT_DESCRIPTION, "Show the attribute differences");
	}
}
