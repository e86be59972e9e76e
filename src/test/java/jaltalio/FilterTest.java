/*
 * The filter rules the merge rests on: priority order and the built-in flag, the first enabled
 * match winning, and the labels of built-in and user filters.
 */
package jaltalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Checks filter ordering and matching against one fixed block element, GAIN, with Name "Gain1" and
 * a textual Position. The same tests also check the labels shown for filters and how
 * MergeStatus.combine merges two statuses. BuiltInFilter.LAYOUT is a shared constant, so a test
 * that disables it must enable it again.
 */
class FilterTest {
	private static final ModelElement GAIN = new ModelElement("Block", new ParameterSet(new ArrayList(List.of(
	    new NamedEntry("Name", new Value("Gain1"), Kind.TEXT), new NamedEntry("Position", new Value("[1, 2]"), Kind.TEXT)))),
	    null, null) {
	};

	@Test
	void priorityOrderAndBuiltInFlag() {
		UserFilter user = new UserFilter("Position", FilterMode.Include, FilterTarget.Attribute);
		List sorted = new ArrayList(List.of(user, BuiltInFilter.LAYOUT));
		// PRIORITY_COMPARATOR puts LAYOUT ahead of the user filter even though the user filter was
		// added first.
		sorted.sort(AbstractFilter.PRIORITY_COMPARATOR);
		assertEquals(List.of(BuiltInFilter.LAYOUT, user), sorted);
		assertTrue(BuiltInFilter.LAYOUT.isBuiltIn());
		assertFalse(user.isBuiltIn());

		// The user filter is listed first, yet the built-in filter is the match that comes back.
		assertTrue(FilterMatcher.match(GAIN, List.of(user, BuiltInFilter.LAYOUT)).isBuiltIn());
		// The enabled flag lives on a static constant, so finally restores it; otherwise later
		// tests would run without LAYOUT.
		BuiltInFilter.LAYOUT.setEnabled(false);
		try {
			assertEquals(FilterMode.Include, FilterMatcher.match(GAIN, List.of(user, BuiltInFilter.LAYOUT)).getMode());
		} finally {
			BuiltInFilter.LAYOUT.setEnabled(true);
		}
		// An Element filter for "Gain2" finds nothing on a block named "Gain1", so match gives
		// null.
		assertNull(FilterMatcher.match(GAIN, List.of(new UserFilter("Gain2", FilterMode.Exclude, FilterTarget.Element))));
		assertEquals("Gain1", FilterMatcher.match(GAIN,
		    List.of(new UserFilter("Gain1", FilterMode.Exclude, FilterTarget.Element))).getName());
	}

	@Test
	void labels() {
		assertEquals("Built-in: Visual Preferences", FilterLabelProvider.INSTANCE.labelFor(BuiltInFilter.VISUAL_PREFERENCES));
		assertEquals("Gain1", FilterLabelProvider.INSTANCE.labelFor(new UserFilter("Gain1", FilterMode.Exclude,
		    FilterTarget.Element)));
	}

	@Test
	void statusCombineKeepsTheHeavier() {
		assertEquals(MergeStatus.CONFLICT, MergeStatus.combine(MergeStatus.CONFLICT, MergeStatus.CHANGED));
		assertEquals(MergeStatus.CHANGED, MergeStatus.combine(MergeStatus.UNCHANGED, MergeStatus.CHANGED));
		// A null first status gives way to the second one.
		assertEquals(MergeStatus.UNCHANGED, MergeStatus.combine(null, MergeStatus.UNCHANGED));
	}
}
