/*
 * Orders AbstractFilter objects by their integer priority, lowest first.
 */
package jaltalio;

import java.util.Comparator;

/**
 * A PriorityComparator is a Comparator that sorts Filters based 
 * on their priority.
 * 
 * @see Filter
 */
public class PriorityComparator implements Comparator {

	/**
	 * Compares the Priority of the two Filters and returns
	 * a integer to indicate which filter should be placed first. 
	 * Does not check that both parameters are not null nor that
	 * both parameters are Filters. 
	 */
	public int comparePriority(AbstractFilter filter1, AbstractFilter filter2) {
		// The int priorities are widened to float. Float.compare gives a negative result when the
		// first filter's priority is lower, so priority 0 sorts before 1 and 2.
		return Float.compare(filter1.getPriority(), filter2.getPriority());
	}
	
	
	/**
	 * @see Comparator#compare(Object, Object)
	 */
	@Override
	public int compare(Object filter1, Object filter2) {
		// Both arguments are cast, so anything that is not an AbstractFilter throws
		// ClassCastException.
		return comparePriority((AbstractFilter)filter1, (AbstractFilter)filter2);
	}
}
