/*
 * The start behind the licence check: reading, comparing and merging the example models gives the
 * merge tree with its statuses (a conflict where target and contribution changed the same
 * parameter, a deleted and an added block), a two-way merge has no conflict, a user filter is
 * attached to the rows it matches, and a missing file ends in its I/O error. Windows open under
 * Xvfb.
 */
package jaltalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class MergeTest {
	static MergeNode row(MergeNode parent, String name) {
		for (MergeNode child : parent.getChildren()) {
			if (child.getDisplayName().equals(name)) {
				return child;
			}
		}
		return null;
	}

	@Test
	void mergesThreeModels() throws Exception {
		MergeNode root = Main.run(new String[] { "examples/base.mdl", "examples/target.mdl", "examples/contribution.slx" });
		MergeNode system = row(root, "demo");
		assertEquals(MergeStatus.UNCHANGED, row(system, "In1").getStatus());
		assertEquals(MergeStatus.CONFLICT, row(system, "Amplify").getStatus());
		assertTrue(system.isMarked());
		assertEquals(NodeState.CONFLICT, system.getState());
		MergeNode offset = row(system, "Offset");
		assertTrue(offset.getElement().isDeletedInTarget());
		assertEquals(MergeStatus.CHANGED, offset.getStatus());
		assertEquals(ChangeKind.DELETED, offset.getElement().getTargetChange());
		assertEquals(ChangeKind.ADDED, row(system, "Scope").getElement().getTargetChange());
		assertNull(row(system, "Scales the input"), "annotations are left out");
	}

	@Test
	void twoWayMergeAndUserFilter() throws Exception {
		MergeNode twoWay = Main.run(new String[] { "examples/base.mdl", "examples/target.mdl" });
		assertEquals(MergeStatus.CHANGED, row(row(twoWay, "demo"), "Amplify").getStatus());
		assertFalse(row(twoWay, "demo").hasConflict());
		MergeNode filtered = Main.run(new String[] { "examples/base.mdl", "examples/target.mdl",
		    "examples/contribution.slx", "--filter", "Exclude:Element:Offset" });
		assertNotNull(row(row(filtered, "demo"), "Offset").getElement().getFilter());
		assertNull(row(row(filtered, "demo"), "In1").getElement().getFilter());
	}

	@Test
	void missingFileGivesItsError() {
		IOException error = assertThrows(IOException.class,
		    () -> Main.run(new String[] { "examples/none.mdl", "examples/target.mdl" }));
		assertTrue(error.getMessage().contains("none.mdl"));
	}
}
