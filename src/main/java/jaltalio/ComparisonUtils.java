/*
 * Holds static helpers shared by the comparators. They read a port's input and output counts from
 * either of two representations, collect connected elements, and compute similarity scores for
 * name sets and for pairs of scores. Nothing is cached between calls. The only state they change
 * is their own local sets and the set returned by ConnectionUtils, which
 * connectedItemsExcludingSelf may shrink.
 */
package jaltalio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ComparisonUtils {
   private static final Logger LOG = LoggerFactory.getLogger(ComparisonUtils.class);

	/**
	 * When neither port has a readable input count, the counts are treated as equal and this
	 * returns true.
	 */
	public static boolean sameInputPorts(Port port1, Port port2) {
		return numbersEqual(inputPortCount(port1), inputPortCount(port2));
	}

   public static boolean sameOutputPorts(Port port1, Port port2) {
		return numbersEqual(outputPortCount(port1), outputPortCount(port2));
	}

   /**
    * Two nulls count as equal and one null counts as different. Otherwise Number.equals is used,
    * so an Integer 2 and a Long 2 differ.
    */
   private static boolean numbersEqual(Number number1, Number number2) {
		if (number1 == null && number2 == null) {
			return true;
		} else if (number1 == null || number2 == null) {
			return false;
		}
		return number1.equals(number2);
	}

   private static Number inputPortCount(Port port) {
		Number input = null;
		// The "Ports" parameter takes precedence. The "PortCounts" element is consulted only when
		// "Ports" is absent, never to fill a gap left by a short "Ports" array.
		var portCount = port.getAttribute("Ports");
		if (portCount != null) {
			// This file appears to have compact port counts.
			input = portCountAt(portCount, 0);
		} else {
			var element = port.getElement("PortCounts");
			if (element != null) {
				var inEntry = element.getAttribute("in");
				if (inEntry != null) {
					var numberValue = inEntry.getValue();
					// An "in" entry whose value is not a NumberValue gives null, the same as an
					// entry that is missing.
					if (numberValue instanceof NumberValue) {
						input = ((NumberValue) numberValue).value;
					}
				}
			}
		}
		return input;
	}

   /**
    * Mirrors inputPortCount, reading index 1 of "Ports" or the "out" entry of "PortCounts".
    */
   private static Number outputPortCount(Port port) {
		Number output = null;
		var portCount = port.getAttribute("Ports");
		if (portCount != null) {
			output = portCountAt(portCount, 1);
		} else {
			var element = port.getElement("PortCounts");
			if (element != null) {
				var outEntry = element.getAttribute("out");
				if (outEntry != null) {
					var numberValue = outEntry.getValue();
					if (numberValue instanceof NumberValue) {
						output = ((NumberValue) numberValue).value;
					}
				}
			}
		}
		return output;
	}

   /**
    * For a "Ports" value of [2, 1], index 0 gives 2 and index 1 gives 1. For [2], index 1 gives
    * null. A value that is not an ArrayValue gives null for any index.
    */
   private static Number portCountAt(PortCountEntry portCount, int i) {
		Number count = null;
		var val = portCount.getValue();
		if (val instanceof ArrayValue) {
			var counts = (ArrayValue) val;
			if (counts.values.length >= i+1) {
				count = counts.values[i];
			}
		}
		return count;
	}

	public static Set<ModelElement> connectedItems(ModelElement element, Direction direction) {
		var connections = ConnectionUtils.connectionsOf(element, direction);
		return ConnectionUtils.connectedItemsOf(connections, direction);

	}

	/**
	 * Only for flagged ports, connected ports that PortRules reports as hidden are removed from
	 * the set returned by connectedItems before it is handed back.
	 */
	public static Set<ModelElement> connectedItemsExcludingSelf(ModelElement element, Direction direction) {
		var connectedItems = ComparisonUtils.connectedItems(element, direction);

		// For flagged ports, connected hidden ports are left out
		if (element instanceof Port && PortRules.isFlagged(element)) {
			for (Iterator iter = connectedItems.iterator(); iter.hasNext();) {
				var connectedItem = (ModelElement) iter.next();
				if (connectedItem instanceof Port && PortRules.isHiddenPort((Port) connectedItem)) {
					iter.remove();
				}
			}
		}
		return connectedItems;
	}

   /**
    * Elements whose getName throws UnsupportedOperationException or returns null are skipped.
    * Duplicate names collapse to one entry, so the sizes used by nameSimilarity count distinct
    * names.
    */
   public static Set nameSet(Collection collection) {
	Set set = new HashSet();
	for (ModelElement element : (Collection<ModelElement>) collection) {
		String name;
		try {
			name = element.getName();
		}
		catch (UnsupportedOperationException e) {
			continue;
		}

         if (name == null) {
            continue;
         }
         set.add(name);
      }
      return set;
   }

/**
 * Compute a name-set similarity in [0,1].
 *
 * <p>Each left name is greedily matched to at most one right name:</p>
 *
 * <ul>
 *   <li>an exact (case-sensitive) match is taken at once;</li>
 *   <li>otherwise a case-insensitive match;</li>
 *   <li>otherwise the most similar name, if its similarity exceeds 0.85.</li>
 * </ul>
 *
 * <p>A right name is consumed once matched. The result is the number of matched names
 * divided by the size of the larger name set.</p>
 *
 * @param values1 left-side elements
 * @param values2 right-side elements
 * @return similarity in [0,1]; returns 1.0f when both name sets are empty
 */
   public static float nameSimilarity(Collection values1, Collection values2) {
      Set set1 = nameSet(values1);
      Set set2 = nameSet(values2);

		// If only one side is empty, nothing can match and the result is 0 / max = 0.
		if (set1.isEmpty() && set2.isEmpty()) {
			return 1.0f;
		}

      int matchCount = 0;
      int max = Integer.max(set1.size(), set2.size());
      // The right-side names are copied to a list so that a consumed name can be removed by its
      // index.
      ArrayList list = new ArrayList(set2);

      for (Iterator iter = set1.iterator(); iter.hasNext();) {
         String name1 = (String) iter.next();
         float bestScore = 0.85f; // a fuzzy match has to score above this
         int bestIndex = -1;

         for (int j = 0; j < list.size(); j++) {
            String name2 = (String) list.get(j);
            // exact case-sensitive -> immediate winner
            if (name1.equals(name2)) {
               bestIndex = j;
               break;
            }
            // case-insensitive -> just below exact
            if (name1.equalsIgnoreCase(name2)) {
               bestScore = 0.99f;
               bestIndex = j;
               // Scanning continues after a case-insensitive hit, so a later exact match still
               // wins. If there are several case-insensitive hits, the last one is kept.
               continue;
            }
            // otherwise char-sim
            if (bestScore < 0.99f) {
               // Fuzzy scoring stops once a case-insensitive hit has raised bestScore to 0.99.
               float score = stringSimilarity(name1.toLowerCase(), name2.toLowerCase());
               if (score > bestScore) {
                  bestScore = score;
                  bestIndex = j;
               }
            }
         }

         if (bestIndex != -1) {
            matchCount++;
            iter.remove();
            list.remove(bestIndex);
         }
      }

      // For example, left {"Gain", "Out"} and right {"gain", "Sum"}: "Gain" takes "gain" by
      // case-insensitive match. If "out" and "sum" score no more than 0.85, the result is 1 / 2 =
      // 0.5.
      return (float) matchCount / (float) max;
   }

   public static float stringSimilarity(String s1, String s2) {
      return StringSimilarity.similarity(s1, s2);
   }

/**
 * Combine two similarity scores, giving most weight to a score of 1.0 or of at least 0.9.
 *
 * @param prevScore first score in [0, 1]
 * @param newScore  second score in [0, 1]
 * @return combined score
 */
   public static float weightedSimilarity(float prevScore, float newScore) {
	// prevScore is checked first
	if (prevScore == 1.0f) {
		// A perfect prevScore dominates. For example, prevScore 1.0 and newScore 0 give 0.95.
		return 0.95f * prevScore + 0.05f * newScore;
	}
	else if (newScore == 1.0f) {
		return 0.9f * newScore + 0.1f * prevScore;
	}
	else if (prevScore >= 0.9f) {
		return 0.9f * prevScore + 0.1f * newScore;
	}
	else if (newScore >= 0.9f) {
		return 0.9f * newScore + 0.1f * prevScore;
	}

	// This branch is reached only when both scores are below 0.9. For inputs in [0, 1], factor
	// stays below 1, so the result stays below 0.8. For example, 0.5 and 0.8 give power 3.5,
	// 0.8^3.5 ≈ 0.458, factor ≈ 0.729 and a result of about 0.583.
	float inv = 1.0f - prevScore;
	float power = 3.0f + inv;

	float factor = prevScore + inv * (float) Math.pow(newScore, power);
	return 0.8f * factor;
   }

   /**
    * If neither score is 1, the result is at most 0.85. For example, 0.5 and 0.5 give 0.85 × (0.5
    * + 0.25) = 0.6375.
    */
   public static float blendSimilarity(float score, float equiv) {
		if (score == 1.0f) {
			return 0.95f * score + 0.05f * equiv;
		} else if (equiv == 1.0f) {
			return 0.90f * equiv + 0.10f * score;
		} else {
			return 0.85f * (score + (1.0f - score) * equiv);
		}
   }

   /**
    * Works on a copy, so neither argument is modified.
    */
   public static Set intersect(Set set1, Set set2) {
      Set intersection = new HashSet(set1);
      intersection.retainAll(set2);
      return intersection;
   }
}
