/*
 * Compares two models by pairing the children of their root sections, then descending into each
 * matched pair, and finally comparing their settings. compareSections pairs section children with
 * ConfigSetComparator and drains the pairs from a queue. Hierarchy pairs go to compareComponents.
 * That path then fans out through compareChildren, compareBlocks and compareSubsections, and
 * compareSubsections recurses back into compareChildren for section pairs. Every step runs a
 * MatchSession over the shared ComparisonContext and adds its matched pairs, or the results of its
 * nested comparisons, to one ResultSet. Each level checks the monitor, so a cancellation stops the
 * whole descent.
 */
package jaltalio;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModelComparator extends ComparatorBase {

   /**
    * Package-visible so that ConfigSetComparator can log its warnings through the same logger.
    */
   static final Logger logger = LoggerFactory.getLogger(ModelComparator.class);
   private final Model left;
   private final Model right;

   public ModelComparator(Model model1, Model model2, ComparisonContext context) {
      super(context);
      this.left = model1;
      this.right = model2;
   }

   /**
    * Root sections are compared before settings, so settings results always come last in the
    * returned set.
    */
   public ResultSet compareModels(ProgressMonitor monitor) {
      ResultSet results = new ResultSet();

      logger.info("====Configuration Parameters comparison started====");

      results.addAll(compareSections(left.root, right.root, monitor));

      // Settings are only compared when both models have settings of the same type
      ModelSettings settings1 = left.settings;
      ModelSettings settings2 = right.settings;
      // Settings are skipped without any result when either side has none, or when their runtime
      // classes differ even if both share a supertype.
      if (settings1 != null && settings2 != null && haveSameType(settings1, settings2)) {
         results.add(compareElements(settings1, settings2, monitor));
      }

      return results;
   }

	private boolean haveSameType(ModelSettings settings1, ModelSettings settings2) {
		return settings1.getClass().equals(settings2.getClass());
	}

   /**
    * Returns an empty result when either section is null. Otherwise the children are paired first,
    * each pair is expanded, and the two sections themselves are compared last.
    */
   private ResultSet compareSections(Section section1, Section section2, ProgressMonitor monitor) {
      ResultSet results = new ResultSet();

      if (section1 == null || section2 == null) {
         return results;
      }

      // The queue is filled once and only shrinks, so the loop below runs exactly once per matched
      // child pair.
      LinkedList pairs = pairSectionChildren(section1, section2, monitor);
      results.add(pairs);

      while (!pairs.isEmpty()) {
         monitor.checkCancelled();
         MatchPair pair = (MatchPair) pairs.remove();
         ModelNode node1 = (ModelNode) pair.getLeft();
         ModelNode node2 = (ModelNode) pair.getRight();

			// Only Hierarchy pairs get component comparison. Any other pair is expanded only when
			// both sides have children, which is not expected and is logged.
			if (node1 instanceof Hierarchy && node2 instanceof Hierarchy) {
				var h1 = (Hierarchy) node1;
				var h2 = (Hierarchy) node2;
				results.addAll(compareComponents(h1.getChildren(), h2.getChildren(), monitor));
			} else if (node1.hasChildren() && node2.hasChildren()) {
            logger.warn("Unexpected children found on model section: " + node1.describe());
            results.addAll(compareCollections(node1.getChildren(), node2.getChildren(), monitor));
         }
      }

		// The two sections are compared after all of their descendants.
		results.add(compareElements(section1, section2, monitor));
      return results;
   }

	/**
	 * Every "Components" section on the left is compared with every "Components" section on the
	 * right. For example, 2 on the left and 3 on the right give 6 comparisons. Entries that are
	 * not Sections, or are sections of another kind, are skipped.
	 */
	private ResultSet compareComponents(Collection collection1, Collection collection2, ProgressMonitor monitor) {
		var results = new ResultSet();
		for (var component1 : collection1) {
			if (!(component1 instanceof Section)) {
				continue;
			}
			var section1 = (Section) component1;
			if (!section1.getDescriptor().getKind().getString().equals("Components")) {
				continue;
			}
			for (var component2 : collection2) {
				if (!(component2 instanceof Section)) {
					continue;
				}
				var section2 = (Section) component2;
				if (!section2.getDescriptor().getKind().getString().equals("Components")) {
					continue;
				}
				results.add(compareElements(section1, section2, monitor));
				results.addAll(compareChildren(section1.getChildren(),section2.getChildren(), monitor));
			}
		}
		return results;
	}

	/**
	 * Matches children with BlockComparator at 0.75. Each matched pair adds itself and then one
	 * set that holds its descendants' results; that set is empty when neither branch below
	 * applies.
	 */
	private ResultSet compareChildren(Collection collection1, Collection collection2, ProgressMonitor monitor) {
		var results = new ResultSet();
		MatchSession session = new MatchSession(collection1, collection2, context);
		session.matchAll(new BlockComparator(), 0.75f, monitor);

		for (MatchPair pair : (Set<MatchPair>) session.getMatched()) {
			results.add(pair);
			Set set = new HashSet<>();

			var element1 = pair.getLeft();
			var element2 = pair.getRight();
			if ((element1 instanceof Block) && (element2 instanceof Block)) {
				var block1 = (Block) pair.getLeft();
				var block2 = (Block) pair.getRight();

				// Block pairs descend only when both blocks have children. Their references and
				// their subsections are compared separately, and both results go into the same
				// set.
				if (block1.hasChildren() && block2.hasChildren()) {
					ResultSet blockResults = compareBlocks(block1.getBlocks(), block2.getBlocks(), monitor);
					ResultSet subsectionResults = compareSubsections(block1.getSubsections(), block2.getSubsections(), monitor);
					set.addAll(blockResults.asSet());
					set.addAll(subsectionResults.asSet());
				}
			}
			else if (element1.hasChildren() && element2.hasChildren()) {
				set.addAll(compareCollections(element1.getChildren(), element2.getChildren(), monitor).asSet());
			}
			results.add(set);
		}
		return results;
	}

	// comparing subsections
	private ResultSet compareSubsections(Collection collection1, Collection collection2, ProgressMonitor monitor) {
		// Subsections are scored with ParameterComparator, which only returns 1 or 0, so the 0.75
		// threshold keeps only exact parameter matches.
		var results = new ResultSet();
		MatchSession session = new MatchSession(collection1, collection2, context);
		session.matchAll(new ParameterComparator(), 0.75f, monitor);

		for (MatchPair pair : (Set<MatchPair>) session.getMatched()) {
			results.add(pair);
			// A matched pair of sections recurses into compareChildren, which can lead back here.
			if (pair.getLeft() instanceof Section && pair.getRight() instanceof Section) {
				results.addAll(compareChildren(pair.getLeft().getChildren(), pair.getRight().getChildren(), monitor));
			}
		}
		return results;
	}

	// comparing blocks
	private ResultSet compareBlocks(Collection collection1, Collection collection2, ProgressMonitor monitor) {
		var results = new ResultSet();
		MatchSession session = new MatchSession(collection1, collection2, context);
		// Blocks are paired by reference path. Once a reference pair is matched, its targets are
		// compared only when both targets exist.
		session.matchAll(new ReferenceComparator(), 0.75f, monitor);

		for (MatchPair pair : (Set<MatchPair>) session.getMatched()) {
			results.add(pair);
			Target target1 = ((Reference) pair.getLeft()).getTarget();
			Target target2 = ((Reference) pair.getRight()).getTarget();
			if (target1 != null && target2 != null) {
				results.add(compareElements(target1, target2, monitor));
			}
		}
		return results;
	}

   /**
    * Returns an empty queue when either section has no children, without scoring anything.
    * Otherwise the queue holds every pair matched by compareNodes.
    */
   private LinkedList pairSectionChildren(Section section1, Section section2, ProgressMonitor monitor) {
      LinkedList list = new LinkedList<>();
      if (section1.children.size() < 1 || section2.children.size() < 1) {
         return list;
      }

		for (MatchPair pair : (Iterable<MatchPair>) compareNodes(section1.children, section2.children, monitor)) {
         list.offer(pair);
      }
      return list;
   }


   private ResultSet compareNodes(Collection collection1, Collection collection2, ProgressMonitor monitor) {
		MatchSession session = new MatchSession(collection1, collection2, context);
		// Uses a looser threshold (0.5) than the 0.75 used by the other matchers in this class.
		session.matchAll(new ConfigSetComparator(), 0.5f, monitor);
		return new ResultSet(session.getMatched());
   }
}
