/*
 * Sub transition that, when linked, reads its subLink triple to find its owning super transition
 * and its left and right neighbours, forming the chain that SuperTransition walks. Both link
 * overloads do the same work after their superclass link.
 */
package jaltalio;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subtransition in a Stateflow model.
 */
public class SubTransition extends Transition {

    private static final Logger log = LoggerFactory.getLogger(SubTransition.class);

    /**
     * Stays null until link finds a nonzero super entry; isOrphan relies on that.
     */
    private SuperTransition superWire;
    SubTransition leftSub;
    SubTransition rightSub;

	public SubTransition(ParsedElement parsedElement) {
		super(parsedElement);
	}

	@Override
    public void link(Stateflow parent, Chart chart, Scope scope, Map elementsById) {
        super.link(parent, chart, scope, elementsById);
        // subLink holds [0] super, [1] left, [2] right; a zero entry means none and leaves the
        // field unchanged, e.g. {12, 0, 15} sets super 12 and right 15 with no left neighbour.
        PortCountEntry subLinkAttr = element.getAttribute("subLink");
        if (subLinkAttr != null) {
            Number[] links = ((ArrayValue) subLinkAttr.getValue()).values;
            if (links[0].intValue() != 0) {
                superWire = (SuperTransition) elementsById.get(links[0]);
            }
            if (links[1].intValue() != 0) {
                leftSub = (SubTransition) elementsById.get(links[1]);
            }
            if (links[2].intValue() != 0) {
                rightSub = (SubTransition) elementsById.get(links[2]);
            }
        } else {
            // A missing subLink is logged at info level and leaves the transition orphaned.
            log.info("Orphan SUB transition found.");
        }
    }

    @Override
    public void link(Chart chart, Scope scope, Map elementsById) {
        super.link(chart, scope, elementsById);
        PortCountEntry subLinkAttr = element.getAttribute("subLink");
        if (subLinkAttr != null) {
            Number[] links = ((ArrayValue) subLinkAttr.getValue()).values;
            if (links[0].intValue() != 0) {
                superWire = (SuperTransition) elementsById.get(links[0]);
            }
            if (links[1].intValue() != 0) {
                leftSub = (SubTransition) elementsById.get(links[1]);
            }
            if (links[2].intValue() != 0) {
                rightSub = (SubTransition) elementsById.get(links[2]);
            }
        } else {
            log.info("Orphan SUB transition found.");
        }
    }

    /**
     * Also true before link has run.
     */
    public boolean isOrphan() {
        return superWire == null;
    }

    public SuperTransition getSuperWire() {
        return superWire;
    }
}
