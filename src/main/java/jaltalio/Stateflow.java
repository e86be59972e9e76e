/*
 * Builds the Stateflow block from its parsed children: each SfObject is indexed by ID, exactly one
 * machine is required, charts are attached to the machine and instances are kept. resolve links
 * the machine and instances against that ID map. walkLinks follows the ID links stored in each
 * element (parent, first child, left and right sibling) to place states, data, events, transitions
 * and junctions into their scopes, and logs elements no walk reached. Every link step reads the
 * shared elementsById map.
 */
package jaltalio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class to represent the Stateflow block. This defines the Stateflow
 * layout with machine and charts.
 */
public class Stateflow extends ContainerElement {
    /** Logger to use for this class. */
    private static final Logger log = LoggerFactory.getLogger(Stateflow.class);

    /**
     * Maps each SfObject ID to its object; filled in the constructor and in resolve, read by every
     * link and walk step.
     */
    private final Map elementsById = new HashMap();

    public final ModelRoot machine;
    public final ArrayList instances;

	public Stateflow(ParsedElement parsedElement) {
		super(parsedElement);
        ModelRoot machine = null;
        ArrayList instances = new ArrayList();
		List charts = new ArrayList();
		// Children that are not SfObject are logged and skipped.
		for (ModelElement child: (List<ModelElement>) parsedElement.children) {
            if (child instanceof SfObject) {
                SfObject object = (SfObject) child;
                elementsById.put(object.getId(), object);

                if (object instanceof Chart) {
                    charts.add((Chart) object);
                } else if (object instanceof Instance) {
                    instances.add((Instance) object);
                } else if (object instanceof ModelRoot) {
                    // With two machines an error is logged and the later one replaces the earlier.
                    if (machine != null) {
                        log.error("Found two stateflow machines in one stateflow block");
                    }
                    machine = (ModelRoot) object;
                }
			} else {
                logUnexpected(log, this, child, "Parsing unexpected Stateflow child element");
            }
		}
        this.instances = instances;
        // A missing machine raises IllegalArgumentException only after all children were scanned.
        if (machine == null) {
            throw new IllegalArgumentException("Stateflow block must have a machine");
        }
		this.machine   = machine;
        // The machine receives this block before the charts are added to it.
        machine.setStateflow(this);
        for (Chart chart : (List<Chart>) charts) {
            machine.addChart(chart);
		}
	}

    public void resolve() {
        // Charts held by the machine are registered by ID before linking so that lookups during
        // link find them.
        for (Chart chart : (Collection<Chart>) machine.getCharts()) {
            elementsById.put(chart.getId(), chart);
        }

        // resolve from this element and down
        machine.link(this, elementsById);

        for (Instance instance: (ArrayList<Instance>) instances) {
            instance.link(elementsById);
        }
    }

    /**
     * Walks the links.
     */
    public void walkLinks() {
        // Starts from every known ID except the machine's; the walks remove each ID they reach,
        // and what remains is checked afterwards.
        Set notFound = new HashSet(elementsById.keySet());
        notFound.remove(machine.getId());
        // walk each chart in the machine
        for (Chart chart: (Collection<Chart>) getCharts()) {
            chart.link(machine, elementsById);
            ArrayValue linkInfo = chart.getLinkValue();
            // Index 1 of a chart's link value is its first state; without a link value the start
            // is 0, so walkState visits no states but still walks the chart's data, events,
            // transitions and junctions.
            int firstState = (linkInfo == null) ? 0 : linkInfo.values[1].intValue();
            walkState(chart, chart, notFound, firstState);
        }
        walkElements(null, machine, notFound, machine.firstId("firstTarget"));
        walkElements(null, machine, notFound, machine.firstId("firstData"));
        walkElements(null, machine, notFound, machine.firstId("firstEvent"));

        // Leftover instances are linked here, and leftover charts are accepted since the walks
        // never remove chart IDs; anything else left is logged as unreached.
        for (Iterator idIter = notFound.iterator(); idIter.hasNext(); ) {
            Integer id = (Integer) idIter.next();
            SfObject sfElement = (SfObject) elementsById.get(id);
            if (sfElement instanceof Instance) {
                ((Instance) sfElement).link(elementsById);
            } else if (!(sfElement instanceof Chart)) {
                log.error("element wasn't found while walking links");
            }
        }
    }

    /**
     * State link values hold [0] parent, [1] first child, [2] left sibling, [3] right sibling.
     * Each state is linked, added to its scope, its parent and left links checked (mismatches only
     * warn), and its children walked recursively with the state as scope. e.g. states 5 then 7
     * under parent 2: 5 must have left 0, 7 must have left 5, and the chain ends when a right link
     * is 0.
     */
    private void walkState(Chart chart, Scope parentScope, Set notFound, int firstState) {
	    int parent = parentScope.getId();
	    int expectedLeft = 0;
        int link = firstState;
        while (link != 0) {
            notFound.remove(link);
            StateBase sfElement = (StateBase) elementsById.get(link);
            sfElement.link(chart, parentScope, elementsById);
            parentScope.addElement(sfElement);
            ArrayValue linkInfo = sfElement.getLinkValue();
            if (linkInfo.values[0].intValue() != parent) {
                log.warn("Parent link of State does not match ID of parent");
            }
            if (linkInfo.values[2].intValue() != expectedLeft) {
                log.warn("Left link of #" + link + " does not match #" + expectedLeft);
            }
            expectedLeft = link;
            link = linkInfo.values[3].intValue();
            walkState(chart, sfElement, notFound, linkInfo.values[1].intValue());
        }
        // After the states, the scope's own data, event, transition and junction chains are
        // walked.
        walkElements(chart, parentScope, notFound, parentScope.firstId("firstData"));
        walkElements(chart, parentScope, notFound, parentScope.firstId("firstEvent"));
        walkElements(chart, parentScope, notFound, parentScope.firstId("firstTransition"));
        walkElements(chart, parentScope, notFound, parentScope.firstId("firstJunction"));
    }

    /**
     * Same chain walk for non-state elements, whose links hold [0] parent, [1] left sibling, [2]
     * right sibling; a first ID of 0 walks nothing.
     */
    private void walkElements(Chart chart, Scope parentScope, Set notFound, int firstElement) {
	    int expectedLeft = 0;
        int parent = parentScope.getId();
        int link = firstElement;
        while (link != 0) {
            notFound.remove(link);
            WireElement next = (WireElement) elementsById.get(link);
            next.link(chart, parentScope, elementsById);
            // A super transition is attached to the element found through its first sub transition
            // and is not added to the scope; sub transitions that belong to a super transition are
            // left out too, so only orphan sub transitions and other elements are added. A super
            // transition without a first sub transition is only logged.
            if (next instanceof SuperTransition) {
                // link the super transition with the element of its first sub transition
                SuperTransition superDefn = (SuperTransition) next;
                SfObject sub = getFirstSubWire(superDefn);
                if (sub != null) {
                    sub.attach(superDefn);
                    superDefn.setFirstSub(sub);
                }
            } else if (! (next instanceof SubTransition && !((SubTransition) next).isOrphan())) {
                parentScope.addElement(next);
            }
            Number[] links = next.getLinks();
            if (links[0].intValue() != parent) {
                log.warn("Parent link of Stateflow Element does not match ID of parent");
            }
            if (links[1].intValue() != expectedLeft) {
                log.warn("Left link of #" + link + " does not match #" + expectedLeft);
            }
            expectedLeft = link;
            link = links[2].intValue();
        }
    }

    private SfObject getFirstSubWire(SuperTransition superDefn) {
        SubTransition subDefn = superDefn.getFirstSub();
        if (null == subDefn) {
            log.error("Null firstSubWire.");
            dumpElement(superDefn);
            return null;
        }
        // Entry 0 of the sub transition's links selects the element the super transition is
        // attached to.
        Number[] links = subDefn.getLinks();
        return (SfObject) elementsById.get(links[0].intValue());
    }

    @Override
    public void addElement(ModelElement element) { }

    @Override
    public boolean isContainer() {
        return true;
    }

    public Collection getCharts() {
        return machine.getCharts();
    }

    @Override
    public Collection getParents() {
        List parents = new ArrayList(1);
        parents.add(machine);
        return parents;
    }

    @Override
    public Collection getDependencies() {
        return Collections.emptySet();
    }

    @Override
    public boolean hasSubElements() {
        return false;
    }

    @Override
    public Collection getReferences() {
        return Collections.emptyList();
    }

    @Override
    public String getDisplayName() {
        return "Stateflow";
    }

    @Override
    public String getName() {
        // This block has no name; getName and setParent both throw UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public String getClassName() {
        return "Stateflow";
    }

    @Override
    public void setParent(ParentElement parent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getTypeName() {
        return "Stateflow";
    }

    public ModelRoot getMachine() {
        return machine;
    }
}
