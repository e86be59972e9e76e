/*
 * Joins three read models into the merge tree and runs the merge over it. Each base element is
 * paired with the target and contribution elements that the comparisons matched to it; a child
 * that no comparison paired is paired with an unpaired sibling of the same record and name. Model
 * nodes become merge-tree rows, other records become child nodes, and each element's attributes
 * become property nodes. The built-in filters drop their attributes and elements while the tree is
 * built; the user filters go to FilteredMerger. The visitors then run in the order their comments
 * need: AddDeleteResolver on every property tree, FilteredMerger, StateAggregator, and, once the
 * model nodes know their rows, ConflictMarkVisitor. Without a contribution the base stands in for
 * it, so the tree shows the two-way differences of base and target.
 */
package jaltalio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Builds and merges the merge tree of base, target and contribution.
 */
public final class MergeBuilder {
	private final Map targetOf;
	private final Map contribOf;
	private final List elements = new ArrayList();
	private final List rows = new ArrayList();

	private MergeBuilder(ResultSet baseTarget, ResultSet baseContrib) {
		targetOf = pairs(baseTarget);
		contribOf = baseContrib == null ? null : pairs(baseContrib);
	}

	/**
	 * Build the merge tree and merge it.
	 * @param base        the base root.
	 * @param target      the target root.
	 * @param contrib     the contribution root, or null for a two-way comparison.
	 * @param baseTarget  the pairs of base and target elements.
	 * @param baseContrib the pairs of base and contribution elements, or null without a contribution.
	 * @param filters     the user filters.
	 * @param monitor     progress and cancellation.
	 * @return the root of the merged tree.
	 */
	public static MergeNode merge(ModelElement base, ModelElement target, ModelElement contrib,
	    ResultSet baseTarget, ResultSet baseContrib, List filters, ProgressMonitor monitor) {
		MergeBuilder builder = new MergeBuilder(baseTarget, baseContrib);
		MergeNode root = builder.row(null, base, target, contrib == null ? base : contrib);
		List baseRoots = List.of(base);
		List contribRoots = List.of(contrib == null ? base : contrib);
		for (ElementNode element : (List<ElementNode>) builder.elements) {
			for (PropertyNode property : (List<PropertyNode>) element.getProperties()) {
				TreeWalker.walk(property, new AddDeleteResolver(baseRoots, contribRoots,
				    element.getModelElement(), false, monitor));
			}
		}
		TreeWalker.walk(root, new FilteredMerger(baseRoots, contribRoots, filters, false, monitor));
		TreeWalker.walk(root, new StateAggregator(monitor));
		for (MergeNode row : (List<MergeNode>) builder.rows) {
			if (row.getElement().getModelElement() instanceof ModelNode) {
				ModelNode node = (ModelNode) row.getElement().getModelElement();
				node.setNode(row);
				node.setChanged(row.getStatus() != MergeStatus.UNCHANGED);
				node.setConflicting(row.hasConflict());
			}
		}
		TreeWalker.walk(root, new ConflictMarkVisitor(monitor));
		return root;
	}

	private static Map pairs(ResultSet results) {
		Map map = new HashMap();
		for (MatchPair pair : (Set<MatchPair>) results.asSet()) {
			map.put(pair.getLeft(), pair.getRight());
		}
		return map;
	}

	private MergeNode row(MergeNode parent, ModelElement b, ModelElement t, ModelElement c) {
		ElementNode element = new ElementNode(b, t, c);
		MergeNode node = new MergeNode(parent, element);
		rows.add(node);
		fill(element, node);
		return node;
	}

	private void fill(ElementNode element, MergeNode node) {
		elements.add(element);
		ModelElement b = element.getBase();
		ModelElement t = element.getTarget();
		ModelElement c = element.getContrib();
		Set names = new LinkedHashSet();
		for (ModelElement side : new ModelElement[] { b, t, c }) {
			if (side != null) {
				for (PortCountEntry entry : (List<PortCountEntry>) side.getParameterSet().getEntries()) {
					if (!BuiltInFilter.LAYOUT.matchesName(entry.getName())
					    && !BuiltInFilter.VISUAL_PREFERENCES.matchesName(entry.getName())) {
						names.add(entry.getName());
					}
				}
			}
		}
		for (String name : (Set<String>) names) {
			element.getProperties().add(new PropertyNode(name, value(b, name), value(t, name), value(c, name), 0));
		}
		for (ModelElement[] triple : (List<ModelElement[]>) pairChildren(b, t, c)) {
			ModelElement any = triple[0] != null ? triple[0] : triple[1] != null ? triple[1] : triple[2];
			if (BuiltInFilter.ANNOTATIONS.matches(any)) {
				continue;
			}
			if (node != null && any instanceof ModelNode) {
				row(node, triple[0], triple[1], triple[2]);
			} else {
				ChildNode child = new ChildNode(triple[0], triple[1], triple[2]);
				element.children.add(child);
				fill(child, null);
			}
		}
	}

	private static Value value(ModelElement element, String name) {
		if (element == null) {
			return null;
		}
		PortCountEntry entry = element.getParameterSet().getAttribute(name);
		return entry == null ? null : entry.getValue();
	}

	/*
	 * The children of the three sides as triples of base, target and contribution children.
	 */
	private List pairChildren(ModelElement b, ModelElement t, ModelElement c) {
		List targets = t == null ? new ArrayList() : new ArrayList(t.getChildren());
		List contribs = c == null ? new ArrayList() : new ArrayList(c.getChildren());
		List triples = new ArrayList();
		if (b != null) {
			for (ModelElement child : (List<ModelElement>) b.getChildren()) {
				Object contrib = contribOf == null ? child : contribOf.get(child);
				triples.add(new ModelElement[] { child, take(targets, targetOf.get(child), child),
				    take(contribs, contrib, child) });
			}
		}
		for (ModelElement child : (List<ModelElement>) targets) {
			triples.add(new ModelElement[] { null, child, take(contribs, null, child) });
		}
		for (ModelElement child : (List<ModelElement>) contribs) {
			triples.add(new ModelElement[] { null, null, child });
		}
		return triples;
	}

	/*
	 * Remove and return the matched element if it is among the candidates, else the first candidate
	 * with the same record and name as like, else null.
	 */
	private static ModelElement take(List candidates, Object matched, ModelElement like) {
		for (int i = 0; i < candidates.size(); i++) {
			ModelElement candidate = (ModelElement) candidates.get(i);
			if (matched != null ? candidate == matched : candidate.getTypeName().equals(like.getTypeName())
			    && Objects.equals(candidate.getDisplayName(), like.getDisplayName())) {
				return (ModelElement) candidates.remove(i);
			}
		}
		return null;
	}
}
