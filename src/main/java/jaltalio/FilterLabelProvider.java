/*
 * Builds display text for filters through one shared instance. User filters show their plain name.
 * Built-in filters get a localized prefix, and their name is swapped for a localized label when it
 * is one of the keys registered in the private constructor.
 */
package jaltalio;

import java.util.HashMap;

import com.ensoftcorp.product.simmerge.l10n.messages.Messages;

/**
 * A singleton that provides built-in filter label text.
 * 
 */
public class FilterLabelProvider {
	public static FilterLabelProvider INSTANCE = new FilterLabelProvider();
	
	private final HashMap labelMap;
	
	private FilterLabelProvider() {
		labelMap = new HashMap();
		labelMap.put("Layout", Messages.prefgroup_filters_lbl_layout); //$NON-NLS-1$
		labelMap.put("Visual Preferences", Messages.prefgroup_filters_lbl_visual_prefs); //$NON-NLS-1$
		labelMap.put("Annotations", Messages.prefgroup_filters_lbl_annotation); //$NON-NLS-1$
	}
	
	/**
	 * Return the label text for the given filter.  Built-in filters get localized
	 * text and a prefix.
	 * 
	 * @param filterItem A filter
	 * @return A label text for the specified filter.
	 */
	public String labelFor(FilterItem filterItem) {
		String labelText = filterItem.getName();
		
		if(filterItem.isBuiltIn()) {
			
			if(labelMap.containsKey(labelText)) {
				// Map values must be Enum constants for this cast. A built-in name without an
				// entry keeps its raw text but still gets the prefix.
				labelText=ErrorMessages.localize((Enum)INSTANCE.labelMap.get(labelText));
			}
			
			String prefix = ErrorMessages.localize(Messages.built_in_filter_prefix);
			labelText=prefix + labelText;
		}
		return labelText;
	}
}
