/*
 * Repeats PassComparator rounds, seeding each round with the pairs found by the round before. It
 * stops at the first round that yields nothing and returns the union of all rounds.
 */
package jaltalio;

import java.util.HashSet;
import java.util.Set;

// Runs PassComparator rounds until a round yields no new pairs.
public final class ComparisonDriver {

    public static ResultSet runUntilStable(ResultSet seed, MatchScorer scorer, ComparisonContext context, ProgressMonitor monitor) {

		Set resultSet = new HashSet();
		ResultSet current = seed;
		// An empty seed returns an empty result without running any round.
		while (!current.isEmpty()) {
			var next = new PassComparator(context).compareAll(scorer, current, monitor);
			next.normalize(context);

			// Report progress for the pairs found in this round.
			monitor.worked(next.size() * 2);

			resultSet.addAll(next.asSet());
			// Only the newest pairs seed the next round. Earlier pairs are not revisited.
			current = next;
		}

		return new ResultSet(resultSet);
    }
}
