/*
 * Finds the connections of a block: the lines of its systems that end at it (IN) or start at it
 * (OUT), and the blocks at the other end of those lines, found by name in the line's system.
 */
package jaltalio;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Connection helpers.
 */
public final class ConnectionUtils {
	private ConnectionUtils() {
	}

	/**
	 * @param element   an element; only blocks have lines.
	 * @param direction IN for the lines ending at it, OUT for those starting at it.
	 * @return the lines.
	 */
	public static List connectionsOf(ModelElement element, Direction direction) {
		List lines = new ArrayList();
		if (!(element instanceof Block)) {
			return lines;
		}
		String end = (direction == Direction.IN ? "DstBlock:" : "SrcBlock:") + element.getName() + ":";
		for (Object parent : element.getParents()) {
			if (parent instanceof System) {
				for (Object child : ((System) parent).getChildren()) {
					if (child instanceof Line && hasEnd((Line) child, end)) {
						lines.add(child);
					}
				}
			}
		}
		return lines;
	}

	/**
	 * @param connections the lines of a block.
	 * @param direction   IN to get their sources, OUT to get their destinations.
	 * @return the blocks at the other end.
	 */
	public static Set connectedItemsOf(List connections, Direction direction) {
		Set items = new LinkedHashSet();
		String end = direction == Direction.IN ? "SrcBlock:" : "DstBlock:";
		for (Line line : (List<Line>) connections) {
			for (String endpoint : (Set<String>) line.getEndpoints()) {
				if (endpoint.startsWith(end)) {
					String name = endpoint.substring(end.length(), endpoint.lastIndexOf(':'));
					for (Object parent : line.getParents()) {
						Block block = parent instanceof System ? ((System) parent).getBlock(name) : null;
						if (block != null) {
							items.add(block);
						}
					}
				}
			}
		}
		return items;
	}

	private static boolean hasEnd(Line line, String end) {
		for (String endpoint : (Set<String>) line.getEndpoints()) {
			if (endpoint.startsWith(end)) {
				return true;
			}
		}
		return false;
	}
}
