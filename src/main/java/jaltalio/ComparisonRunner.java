/*
 * Matches two element sets in phases. Elements matched in an earlier phase are removed from the
 * sets before later phases run.
 */
package jaltalio;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ComparisonRunner {
   private static final Logger LOG = LoggerFactory.getLogger(ComparisonRunner.class);

	// One-to-one passes run first; the remaining elements are then matched by score.
	public static ResultSet runMatching(
		Set left,
		Set right,
		MatchPolicy matchPolicy,
		ConfigPolicy configSetRefPolicy,
		ComparisonContext context,
		ProgressMonitor monitor
	) {
		MatchSession session = new MatchSession(left, right, context);

		// The same policy runs twice, switched between passes, so the secondary rules only see
		// what the primary pass left unmatched.
		matchPolicy.beginPrimaryPass();
		session.matchOneToOne(matchPolicy, monitor);
		matchPolicy.beginSecondaryPass();
		session.matchOneToOne(matchPolicy, monitor);

		session.matchOneToOne(configSetRefPolicy, monitor);

		// Score-based matching runs last, only on the remaining elements, and uses the policy's
		// own acceptance rules.
		float threshold = 0.75f;
		session.matchWithPredicate(matchPolicy, threshold, monitor);

		return new ResultSet(session.getMatched());
	}
}
