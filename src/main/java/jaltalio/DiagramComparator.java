/*
 * Compares two diagrams in three parts: the diagrams themselves, their groups when both sides have
 * one, and their nodes. Within a group, lines are paired one-to-one by their endpoints, the
 * children of each paired line are compared, and the group's nodes are compared. Every result goes
 * into one set, so equal results are kept once.
 */
package jaltalio;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class DiagramComparator extends ComparatorBase {

   private final Diagram left;
   private final Diagram right;

   public DiagramComparator(Diagram diag1, Diagram diag2, ComparisonContext context) {
      super(context);
      this.left = diag1;
      this.right = diag2;
   }

	public ResultSet compareDiagrams(ProgressMonitor monitor) {
		Set set = new HashSet();
		var match = compareElements(left, right, monitor);
		set.add(match);

		// A group present on only one side is skipped without any result.
		var group1 = (Group) left.getGroup().orElse(null);
		var group2 = (Group) right.getGroup().orElse(null);
		if (group1 != null && group2 != null) {
			var results2 = compareGroups(group1, group2, monitor);
			set.addAll(results2.asSet());
		}

		var children1 = left.getNodes();
		var children2 = right.getNodes();
		var results3 = compareCollections(children1, children2, monitor);
		set.addAll(results3.asSet());

		return new ResultSet(set);
   }

   private ResultSet compareGroups(Group group1, Group group2, ProgressMonitor monitor) {
      Set set = new HashSet();
      var match = compareElements(group1, group2, monitor);
      set.add(match);
      // The lines are copied into LinkedHashSets, which keep their order. matchOneToOne removes
      // matched lines from these copies rather than from the group's own collections.
      LinkedHashSet lines1 = new LinkedHashSet(group1.getLines());
      LinkedHashSet lines2 = new LinkedHashSet(group2.getLines());
		MatchSession session = new MatchSession(lines1, lines2, context);
		// Lines pair only when their endpoints match exactly. A line with no partner adds nothing
		// here.
		session.matchOneToOne(new LineMatcher(), monitor);
		set.addAll(session.getMatched());
		Collection collection1 = session.getMatched();
		ResultSet results2 = new ResultSet();
		Iterator iterator = collection1.iterator();

		// Children are compared only for lines that were paired.
		while(iterator.hasNext()) {
			MatchPair pair = (MatchPair)iterator.next();
			ModelElement line1 = pair.getLeft();
			ModelElement line2 = pair.getRight();
			var children1 = line1.getChildren();
			var children2 = line2.getChildren();
			results2.addAll(compareCollections(children1, children2, monitor));
		}

		set.addAll(results2.asSet());
		set.addAll(compareCollections(group1.getNodes(), group2.getNodes(), monitor).asSet());
		return new ResultSet(set);
	}
}
