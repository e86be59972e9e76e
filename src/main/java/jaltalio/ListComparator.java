/*
 * Compares two lists directly through the inherited compareCollections. The lists and the context
 * are fixed at construction.
 */
package jaltalio;

import java.util.ArrayList;

public class ListComparator extends ComparatorBase {

   private final ArrayList left;
   private final ArrayList right;

   public ListComparator(ArrayList left, ArrayList right, ComparisonContext context) {
      super(context);
		this.left = left;
		this.right = right;
   }

	public ResultSet compareLists(ProgressMonitor monitor) {
		return compareCollections(left, right, monitor);
	}
}
