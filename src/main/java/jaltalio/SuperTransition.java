/*
 * Super transition whose first sub transition is looked up by its firstSubWire ID during link;
 * getSubWires follows rightSub pointers from there, and the dependencies are the sub transitions
 * followed by the owned elements.
 */
package jaltalio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Super transition in a Stateflow model, made up of a chain of sub transitions.
 */
public class SuperTransition extends Transition {

    private static final Logger log = LoggerFactory.getLogger(SuperTransition.class);
    private SubTransition firstSub;

    public SuperTransition(ParsedElement parsedElement) {
        super(parsedElement);
    }

    @Override
    public Collection getDependencies() {
        LinkedList deps = new LinkedList();
        deps.addAll(getSubWires());
        deps.addAll(getOwnedElements());
        return deps;
    }

    @Override
    public void link(Stateflow parent, Chart chart, Scope scope, Map elementsById) {
        super.link(parent, chart, scope, elementsById);
        // The looked-up object is checked by validateSubWire, which only logs diagnostics when it
        // is not a SubTransition.
        SfObject firstSubWire = (SfObject) elementsById.get(firstId("firstSubWire"));
        validateSubWire(firstSubWire);
        firstSub = (SubTransition) firstSubWire;
    }

    @Override
    public void link(Chart chart, Scope scope, Map elementsById) {
        super.link(chart, scope, elementsById);
        SfObject firstSubWire = (SfObject) elementsById.get(firstId("firstSubWire"));
        validateSubWire(firstSubWire);
        firstSub = (SubTransition) firstSubWire;
    }

    /**
     * Logs this super transition and then what was found instead: a null note, a transition dump
     * or its toString text; a failing toString is caught so the logging itself cannot throw.
     */
    private void validateSubWire(SfObject sfElem) {
        if (!(sfElem instanceof SubTransition)) {
            log.error("sfElem is not a SubTransition");
            log.info("SuperTransition:");
            dumpElement(this);
            log.error("Expected SubTransition:");
            if (sfElem == null) {
                log.error("FIRST_SUB_WIRE is null");
            } else if (sfElem instanceof Transition) {
                dumpElement((Transition) sfElem);
            } else {
                try {
                    log.error("FIRST_SUB_WIRE stateflow element: " + sfElem.toString());
                } catch (Exception e) {
                    log.warn("Exception while calling sfElem.toString().");
                }
            }
        }
    }


    /**
     * Collects from firstSub along right neighbours until one is null, e.g. A then B then C gives
     * [A, B, C]; the list is empty before link or when there is no first sub.
     */
    public ArrayList getSubWires() {
        ArrayList subWires = new ArrayList();
        SubTransition sub = firstSub;
        while (sub != null) {
            subWires.add(sub);
            sub = sub.rightSub;
        }
        return subWires;
    }

    public SubTransition getFirstSub() {
        return firstSub;
    }

    /**
     * Set the first sub transition; an element of another kind leaves the one link found.
     * @param sub the first sub transition.
     */
    public void setFirstSub(SfObject sub) {
        if (sub instanceof SubTransition) {
            firstSub = (SubTransition) sub;
        }
    }
}
