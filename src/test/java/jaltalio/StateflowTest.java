/*
 * Linking the Stateflow content of a model: the walk places states, data, events, transitions and
 * junctions in their chart and attaches a super transition, with its chain of sub transitions, to
 * the element of its first sub transition.
 */
package jaltalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class StateflowTest {
	@Test
	void linksChartContentIntoScopes() throws Exception {
		Stateflow stateflow = (Stateflow) ModelReader.read(new File("examples/base.mdl")).getElement("Stateflow");
		Chart chart = (Chart) stateflow.getCharts().iterator().next();
		List kinds = new ArrayList();
		for (ModelElement element : (List<ModelElement>) chart.getElements()) {
			kinds.add(element.getClass().getSimpleName() + ":" + element.getDisplayName());
		}
		assertEquals(List.of("State:Idle", "State:Run", "TruthTable:check()", "DataElement:x", "Event:tick", "Wire:go",
		    "ConnectiveJunction:junction", "HistoryJunction:junction"), kinds);
		SuperTransition wire = (SuperTransition) chart.getOwnedElements().get(0);
		assertEquals("[x > 0]", wire.getName());
		assertEquals(2, wire.getSubWires().size());
		assertTrue(stateflow.getMachine().getElements().get(0) instanceof Target);
		assertTrue(((TruthTable) chart.getElements().get(2)).isEnabled());
	}
}
