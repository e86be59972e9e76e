/*
 * The built-in Exclude filters, applied while the merge tree is built: Layout and Visual
 * Preferences drop the attributes they name, Annotations drops annotation elements. Their names
 * are the keys FilterLabelProvider localizes.
 */
package jaltalio;

import java.util.List;
import java.util.Set;

/**
 * A built-in filter covering a fixed set of names.
 */
public class BuiltInFilter extends FilterItem {
	/** Position and routing attributes. */
	public static final BuiltInFilter LAYOUT = new BuiltInFilter("Layout", FilterTarget.Attribute,
	    "Position", "Points", "ZOrder", "Location", "Orientation", "NamePlacement", "Labels");
	/** Colour, font and display attributes. */
	public static final BuiltInFilter VISUAL_PREFERENCES = new BuiltInFilter("Visual Preferences",
	    FilterTarget.Attribute, "ForegroundColor", "BackgroundColor", "ScreenColor", "FontName",
	    "FontSize", "FontWeight", "FontAngle", "ShowName", "DropShadow");
	/** Annotation elements. */
	public static final BuiltInFilter ANNOTATIONS = new BuiltInFilter("Annotations", FilterTarget.Element,
	    "Annotation");
	/** All built-in filters. */
	public static final List ALL = List.of(LAYOUT, VISUAL_PREFERENCES, ANNOTATIONS);

	private final Set names;

	private BuiltInFilter(String name, FilterTarget target, String... names) {
		super(name, FilterMode.Exclude, target, EXCLUDE_PRIORITY);
		this.names = Set.of(names);
	}

	@Override
	public boolean matchesName(String name) {
		return names.contains(name);
	}
}
