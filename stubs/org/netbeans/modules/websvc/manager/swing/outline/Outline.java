// Stand-in for the NetBeans web-service manager's Outline tree table, which is not served: a thin subclass of the served org.netbeans.swing.outline.Outline.
package org.netbeans.modules.websvc.manager.swing.outline;

import org.netbeans.swing.outline.OutlineModel;

/**
 * A tree table over an outline model.
 */
public class Outline extends org.netbeans.swing.outline.Outline {

	/**
	 * Create a tree table.
	 * @param model the tree and row model.
	 */
	public Outline(OutlineModel model) {
		super(model);
	}
}
