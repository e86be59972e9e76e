/*
 * Comparing two models: unchanged elements pair with their copies, a renamed block pairs through
 * its connections, added and deleted blocks stay unpaired, Stateflow machines pair chart by chart,
 * a cancelled monitor stops the walk, and the greedy matcher takes the best candidates first.
 */
package jaltalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import org.junit.jupiter.api.Test;

/**
 * Checks model comparison by collapsing each ResultSet into a map from left to right display
 * names, so an assertion names the partner that the comparator chose, or finds none. The first
 * test compares the example models, then their Stateflow machines, then a walk whose monitor is
 * already cancelled. The second test drives GreedyPairMatcher with fixed scores: buildCandidates
 * scores every left and right pair against a threshold, and selectGreedy hands each chosen pair to
 * a consumer, with an optional filter on candidates.
 */
class ComparisonTest {
	/**
	 * A later pair with the same left name overwrites an earlier one, so the map keeps one partner
	 * per name.
	 */
	private static Map pairs(ResultSet results) {
		Map names = new java.util.HashMap();
		for (MatchPair pair : (Iterable<MatchPair>) results) {
			names.put(pair.getLeft().getDisplayName(), pair.getRight().getDisplayName());
		}
		return names;
	}

	@Test
	void pairsBlocksOfTwoModels() throws Exception {
		Model base = (Model) ModelReader.read(new File("examples/base.mdl"));
		Model target = (Model) ModelReader.read(new File("examples/target.mdl"));
		Map names = pairs(new ModelComparator(base, target, new ComparisonContext()).compareModels(new ProgressMonitor()));
		assertEquals("In1", names.get("In1"));
		assertEquals("Amplify", names.get("Gain"));
		// A deleted block has no partner on the left, and an added block is never anyone's partner
		// on the right.
		assertTrue(!names.containsKey("Offset") && !names.containsValue("Scope"));

		ModelRoot left = ((Stateflow) base.getElement("Stateflow")).getMachine();
		ModelRoot right = ((Stateflow) target.getElement("Stateflow")).getMachine();
		Map machines = pairs(new TopLevelComparator(left, right, new ComparisonContext()).compareAll(new ProgressMonitor()));
		assertEquals("Chart", machines.get("Chart"));
		assertEquals("Run", machines.get("Run"));

		// The monitor is cancelled before compareModels starts, so the walk must throw rather than
		// return a partial ResultSet.
		ProgressMonitor cancelled = new ProgressMonitor();
		cancelled.cancel();
		assertThrows(CancellationException.class,
		    () -> new ModelComparator(base, target, new ComparisonContext()).compareModels(cancelled));
	}

	@Test
	void greedySelectionTakesTheBestFreeCandidate() {
		ModelElement a = element("a");
		ModelElement b = element("b");
		ModelElement x = element("x");
		ModelElement y = element("y");
		// Scores are keyed by the left and right type names run together; the lambda relies on
		// getTypeName returning the name passed to element.
		Map scores = Map.of("ax", 0.9f, "ay", 0.8f, "bx", 0.85f, "by", 0.1f);
		ElementComparator comparator = (l, r) -> (Float) scores.get(l.getTypeName() + r.getTypeName());
		List chosen = new ArrayList();
		GreedyPairMatcher matcher = new GreedyPairMatcher();
		// At threshold 0.5 "by" (0.1) drops out, which leaves ax 0.9, bx 0.85 and ay 0.8.
		matcher.buildCandidates(List.of(a, b), List.of(x, y), comparator, 0.5f, null, new ProgressMonitor());
		// Trace: ax is taken first and uses both a and x. That blocks bx, which needs x, and ay,
		// which needs a, so only ax is chosen.
		matcher.selectGreedy(null, p -> chosen.add(p.toString()), new ProgressMonitor());
		assertEquals(List.of(new MatchPair(a, x, 0.9f).toString()), chosen);

		chosen.clear();
		matcher.buildCandidates(List.of(a, b), List.of(x, y), comparator, 0.5f, null, new ProgressMonitor());
		// The filter refuses a-x, so bx 0.85 wins first and takes b and x; ay 0.8 then finds a and
		// y free, giving bx before ay.
		matcher.selectGreedy(p -> ((MatchPair) p).getLeft() != a || ((MatchPair) p).getRight() != x,
		    p -> chosen.add(((MatchPair) p).getLeft().getTypeName() + ((MatchPair) p).getRight().getTypeName()),
		    new ProgressMonitor());
		assertEquals(List.of("bx", "ay"), chosen);
	}

	/**
	 * An empty anonymous subclass with an empty parameter set and both trailing arguments null;
	 * the name is the only thing that tells elements apart.
	 */
	private static ModelElement element(String name) {
		return new ModelElement(name, ParameterSet.empty(), null, null) {
		};
	}
}
