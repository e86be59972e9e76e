/*
 * Compares two model roots by their components, nodes and blocks, and by the roots themselves
 * unless setIncludeRoot(false) was called. All results are merged into one set, that set is
 * expanded through expandRelations, and the merged result is returned.
 */
package jaltalio;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class TopLevelComparator extends RootComparatorBase {
   private final ModelRoot leftModel;
   private final ModelRoot rightModel;
   private boolean includeRoot = true;

   public TopLevelComparator(ModelRoot root1, ModelRoot root2, ComparisonContext context) {
      super(context);
      this.leftModel = root1;
      this.rightModel = root2;
   }

	public ResultSet compareAll(ProgressMonitor monitor) {
		monitor.checkCancelled();
		var components = compareComponents(this.leftModel.getComponents(), this.rightModel.getComponents(), monitor);
		var children = compareChildren(this.leftModel.getNodes(), this.rightModel.getNodes(), monitor);
		var relations = compareRelations(this.leftModel.getBlocks(), this.rightModel.getBlocks(), monitor);

		// The HashSet merges results from all comparisons, so equal entries from different
		// comparisons are kept once.
		Set subResults = new HashSet<>();
		if (this.includeRoot) {
			subResults.add(compareElements(this.leftModel, this.rightModel, monitor));
		}

		subResults.addAll(components.asSet());
		subResults.addAll(children.asSet());
		subResults.addAll(relations.asSet());

		// Relations are expanded from the complete merged set, so this call must come after all
		// the other comparisons.
		subResults.addAll(expandRelations(new ResultSet(subResults), monitor).asSet());

		return new ResultSet(subResults);
	}

	/**
	 * Blocks are matched with SubsystemComparator at 0.75. Only the matched pairs are returned,
	 * with no descent into them.
	 */
	private ResultSet compareRelations(Collection left, Collection right, ProgressMonitor monitor) {
		MatchSession session = new MatchSession(left, right, context);

		session.matchAll(new SubsystemComparator(), 0.75f, monitor);

		return new ResultSet(session.getMatched());
	}

	// Whether the two roots themselves are matched as a pair
	public void setIncludeRoot(boolean value) {
		this.includeRoot = value;
	}
}
