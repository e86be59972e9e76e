/*
 * Turns one parsed record of an mdl or slx model file into a typed model node. Subclasses supply
 * createChild, and createNode picks the node class from the record name and, for some names, from
 * attribute values such as pType, type, BlockType, Type or PropName. It returns null for records
 * it does not map. Attributes are kept as a list of PortCountEntry and children as a list of
 * already built ModelElement nodes, and several helpers search or rewrite these lists in place
 * before a node is built from the element.
 */
package jaltalio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.ensoftcorp.module.util.StringUtil;

import lombok.SneakyThrows;

/**
 * Base class for parsed elements from model files. This does NOT differentiate
 * between Simulink and Stateflow elements.
 */
public abstract class ParsedElement {
	/** Logger for error messages. */
	private static final Logger log = LoggerFactory.getLogger(ParsedElement.class);
	
	/** The line in the text file for this element. */
	public final int line;
	/** The column in the text file for this element. */
	public final int column;
	
	/** Number of elements parsed from this file element. */
	public final int elementCount;
	
	/** The name of the element type. */
	public String name;
	/** The format (mdl or slx) this element was originally read from. */
	public FileFormat format;
	
	/** The path from the root of the tree to this element. */
	public final String[] path;
	
	/** The attributes assigned to the element. */
	public final List attributes;
	/** The child elements of the element. */
	public final List children;

	/**
	 * Create a new element.
	 * @param name    Name of the element type
	 * @param path    The path from the root of the tree to this element
	 * @param attributes The list of attributes
	 * @param children   The list of child elements
	 * @param line    Line in the text file where this element is defined
	 * @param column  Column in the text file where this element is defined
	 * @param elementCount The number of elements on this element.
	 */
	protected ParsedElement(String name, String[] path, List attributes, List children, int line, int column, int elementCount) {
		// The lists are stored as given, not copied, so later in-place edits such as
		// removeMetaAttributes or collectMaskParameters change the lists the caller passed in;
		// format is not assigned here.
		this.name       = name;
		this.path       = path;
		this.attributes = attributes;
		this.children   = children;
		this.line       = line;
		this.column     = column;
		this.elementCount = elementCount;
	}
	
	/**
	 * Create a new element with the given name and children.
	 *
	 * @param name    Name of the new element
	 * @param children   The list of children
	 * @return   the new element
	 */
	public abstract ParsedElement createChild(String name, List children);
	
	/**
	 * Create a node for this parsed element.
	 * @return the node representing this parsed element.
	 * @throws ParseException 
	 */
	protected ModelElement createNode() throws ParseException {
		// Names are matched case-sensitively, so the Simulink "Port" builds a PortElement while
		// the Stateflow "port" goes through createPort. Model, Library and Subsystem all become a
		// Model.
		if (name.equals("Model") || name.equals("Library") || name.equals("Subsystem")) {
			return new Model(this);
		} else if (name.equals("GraphicalInterface")) {
			return new GraphicalInterface(this);
		} else if (name.equals("Array")) {
			return createArray(this);
		} else if (name.equals("CustomProperty")) {
			return new Reference(this);
		} else if (name.equals("EnumStrPairs"))	{
			return new EnumStrPairs(this);
		} else if (name.equals("Simulink.SigProp")) {
			return new SigProp(this);
		} else if (name.equals("SystemDefaults")) {
			return new SystemDefaults(this);
		} else if (name.equals("BlockDefaults")) {
			return new BlockDefaults(this);
		} else if (name.equals("BlockParameterDefaults")) {
			return new BlockParameterDefaults(this);
		} else if (name.equals("AnnotationDefaults")) {
			return new AnnotationDefaults(this);
		} else if (name.equals("LineDefaults")) {
			return new LineDefaults(this);
		} else if (name.equals("MaskDefaults")) {
			return new MaskDefaults(this);
		} else if (name.equals("MaskParameterDefaults")) {
			return new MaskParameterDefaults(this);
		} else if (name.equals("System")) {
			return new System(this);
		} else if (name.equals("Block")) {
			return createBlock(this);
		} else if (name.equals("Port")) {
			return new PortElement(this);
		} else if (name.equals("List")) {
			return new ListElement(this);
		} else if (name.equals("LinkData")) {
			return new LinkData(this);
		} else if (name.equals("DialogParameters")) {
			return new DialogParameters(this);
		} else if (name.equals("Line")) {
			return LineBuilder.create(this);
		} else if (name.equals("Branch")) {
			return BranchBuilder.create(this);
		} else if (name.equals("Annotation")) {
			return new Annotation(this);
		} else if (name.equals("Stateflow")) {
			return new Stateflow(this);
		}
			else if (name.equals("machine")) {
			return new ModelRoot(this);
		} else if (name.equals("chart")) {
			return new Chart(this);
		} else if (name.equals("state")) {
			return StateBase.create(this);
		} else if (name.equals("junction")) {
			return createJunction(this);
		} else if (name.equals("port")) {
			// createPort can return null, in which case control falls through to the final return
			// null.
			ModelElement port = createPort();
			if (port != null) {
				return port;
			}
		} else if (name.equals("data")) {
			// A data record becomes MessageData only when hasMessageChild finds a message child
			// flagged with isMessage 1.
			return hasMessageChild() ? new MessageData(this) : new DataElement(this);
		} else if (name.equals("target")) {
			return new Target(this);
		} else if (name.equals("event")) {
			return new Event(this);
		} else if (name.equals("transition")) {
			return Transition.create(this);
		} else if (name.equals("instance")) {
			return new Instance(this);
		} else if (name.equals("MatData")) {
			return new MatData(this);
		} else if (name.equals("DataRecord")) {
			return new DataRecord(this);
		} else if (name.equals("Object")) {
			// The mask checks read $PropName and $ClassName, so they must run before
			// removeMetaAttributes deletes those entries; removal happens before building so the
			// node does not carry them. An Object matching neither check yields null.
			if (isMaskObject()) {
				removeMetaAttributes();
				return collectMaskParameters();
			} else if (isMaskParameter()) {
				removeMetaAttributes();
				return createMaskParameter();
			}
		}
		// Reached for unknown names, for a port without a usable pType and for an Object that is
		// neither a mask nor a mask parameter.
		return null;
	}

	/**
	 * Reads pType as a number and maps it through PortType.fromIndex: 0 and 3 give a
	 * JunctionElement, 1 and 2 a PortNode; e.g. pType 2 is EntryPort and yields a PortNode. A
	 * missing or non-numeric pType is logged and yields null, and an index outside 0..3 makes
	 * fromIndex throw IllegalArgumentException.
	 */
	private ModelElement createPort() {
		PortCountEntry attribute = getAttribute("pType");
        if (attribute != null) {
            Value value = attribute.getValue();
            if (value instanceof NumberValue) {
                NumberValue numberValue = (NumberValue) value;
                int index = numberValue.value.intValue();
            	PortType portType = PortType.fromIndex(index);
            	if (portType.equals(PortType.EntryJunction) || portType.equals(PortType.ExitJunction)) {
	            	return new JunctionElement(this, portType);
            	} else if (portType.equals(PortType.EntryPort) || portType.equals(PortType.ExitPort)) {
            		return new PortNode(this, portType);
            	}
            } else {
            	log.error("pType attribute is not a number");
            }
        } else {
            log.error("Missing pType attribute");
        }
        return null;
	}

	/**
	 * Only the two junction kinds are accepted; a missing type attribute or any other value raises
	 * ParseException, with the line number given when the attribute is missing.
	 */
	private Junction createJunction(ParsedElement parsed) throws ParseException {
	    PortCountEntry attribute = parsed.getAttribute("type");
        if (attribute == null) {
            throw new ParseException("'type' attribute missing for Junction on line " + parsed.line);
        }
        String type = attribute.getValue().getString();
        if ("HISTORY_JUNCTION".equals(type)) {
		    return new HistoryJunction(parsed);
        }
        if ("CONNECTIVE_JUNCTION".equals(type)) {
		    return new ConnectiveJunction(parsed);
        }
        throw new ParseException("Found Junction unknown type attribute \"" + type + "\"");
	}
	
	/**
	 * Searches for a Message child element.
	 * @return true if the first message child has the isMessage=1 attribute.
	 */
	protected boolean hasMessageChild() {
		// Only the first child whose type name is "message" and which is an AttributedElement
		// decides the result; a missing isMessage or any value other than "1" gives false, and so
		// does having no such child.
		for (ModelElement child: (List<ModelElement>) children) {
			if ("message".equals(child.getTypeName())) {
				if (child instanceof AttributedElement) {
					AttributedElement elem = (AttributedElement) child;
					PortCountEntry entry = elem.getAttribute("isMessage");
					return (entry != null) && entry.getValue().getString().equals("1");
				}
			}
		}
		return false;
	}

	/**
	 * Any block other than Inport or InportShadow, including one without a BlockType attribute,
	 * becomes a generic Port.
	 */
	protected ModelElement createBlock(ParsedElement parsedElement) {
		PortCountEntry attrib = parsedElement.getAttribute("BlockType");
		if (attrib != null) {
			String type = attrib.getValue().getString();
			if ("Inport".equals(type)) {
				return new InportBlock(parsedElement);
			}
			if ("InportShadow".equals(type)) {
				return new InportShadowBlock(parsedElement);
			}
		}
		return new Port(parsedElement);
	}

	/**
	 * Get the path from the root of the tree to this element, using '/' as separator between
	 * path elements.
	 * @return the name path
	 */
	public String getPath() {
		// e.g. the path {"Model", "Root", "Gain"} gives "Model/Root/Gain".
		return StringUtil.join(path, "/");
	}

	/**
	 * Create a warning if this element has attributes.
	 * This should be called for all elements that are not expected
	 * to have attributes.
	 */
	public void warnUnexpectedAttributes() {
		if (!attributes.isEmpty()) {
			log.warn("Element of type " + name + " has unexpected attributes");
		}
	}

	/**
	 * Find an attribute by name.
	 * @param name the name to look up.
	 * @return the attribute or null, if no such attribute exists.
	 */
	public PortCountEntry getAttribute(String name) {
		// Linear, case-sensitive search; when names repeat, the first entry in list order wins.
		for (PortCountEntry entry : (List<PortCountEntry>) attributes) {
			if (entry.getName().equals(name)) {
				return entry;
			}
		}
		return null;
	}

	/**
	 * Find a child by name.
	 * @param name the name to look up. 
	 * @return the element or null, if no such child exists.
	 */
	public AttributedElement getChild(String name) {
		// Children that are not AttributedElement are skipped, and the first name match wins.
		for (ModelElement element: (List<ModelElement>) children) {
			if (element instanceof AttributedElement) {
				AttributedElement attrElem = (AttributedElement) element;
				if (attrElem.getName().equals(name)) {
					return attrElem;
				}
			}
		}
		return null;
	}

	/**
	 * Convenience method to check if this element is part of an
	 * slx file.
	 * @return true if this Element is stored in an SLX file.
	 */
	public boolean isSlx() {
		// format must have been assigned before this call, since the constructor leaves it unset.
		return format.equals(FileFormat.SLX);
	}
	
	/**
	 * Create an Array object using the given element.
	 *
	 * @param parsedElement    The set of attributes and objects in the array
	 * @return  the accordingly constructed Array object
	 * @throws ParseException if the array format is unexpected
	 */
	@SneakyThrows
	protected ModelElement createArray(ParsedElement parsedElement) {
		// All three array attributes must be present, otherwise the final ParseException is
		// thrown; SneakyThrows lets the checked exception escape without a throws clause.
		PortCountEntry typeAttr     = parsedElement.getAttribute("Type");
		PortCountEntry propNameAttr = parsedElement.getAttribute("PropName");
		PortCountEntry dimension    = parsedElement.getAttribute("Dimension");
		if (typeAttr != null && propNameAttr != null && dimension != null) {
			int numDimension = 0;
			try {
			    // Dimension is normally a NumberValue; if the cast fails, its text is read as a
			    // product, so "1*2" gives 2 * 1 = 2. Text without '*' or with non-digits makes
			    // parseInt throw NumberFormatException.
			    numDimension = ((NumberValue)dimension.getValue()).value.intValue();
			} catch (Exception ex) {
			    // assume it was 2D "1*2" instead of plain number
			    String canonicalDim = dimension.getValue().toString();
			    numDimension = Integer.parseInt(canonicalDim.substring(canonicalDim.indexOf('*') + 1)) * Integer.parseInt(canonicalDim.substring(0, canonicalDim.indexOf('*')));
			}

			String type = typeAttr.getValue().getString();

			// Mask parameter arrays and TypeOptions arrays are handled before the generic path, so
			// their dimension count is never compared.
			if (type.equals("Simulink.MaskParameter")) {
				return buildMaskParameters(parsedElement);
			}
			if (propNameAttr.getValue().getString().equals("TypeOptions")) {
				return buildTypeOptions(parsedElement);
			}

			if (isArray(parsedElement.children, type, parsedElement.format)) {
				// A count mismatch only warns; a Section is still returned.
				if (parsedElement.children.size() != numDimension) {
					log.warn("Array dimension mismatch on line " + parsedElement.line + ": Dimension=" + numDimension + " but " + parsedElement.children.size() + " children present");
				}
				return new Section(parsedElement);
			}
			// The three array attributes are subtracted, e.g. Type, PropName, Dimension plus four
			// value entries give 4, which matches a Dimension of 4.
			int expectedDimension = parsedElement.attributes.size() - 3;
			if (expectedDimension != numDimension) {
				log.warn("Array dimension mismatch on line " + parsedElement.line + ": Dimension=" + numDimension + " but " + expectedDimension + " attributes present");
			}
			// Attribute-only arrays must have no children, otherwise ParseException.
			if (parsedElement.children.isEmpty()) {
				return new AttributeArray(parsedElement);
			}
			throw new ParseException("Unexpected children for Array on line " + parsedElement.line);
		}
		throw new ParseException("Unexpected Array format on line " + parsedElement.line + " At least one of 'Type', 'PropName' or 'Dimension' attributes is missing." );
	}

	/**
	 * Check if the parsed element is a Simulink.MaskParameter.
	 * @return true if this is a Simulink.MaskParameter in the Parameters property.
	 */
	protected boolean isMaskParameter() {
		// Both checks must hold, $PropName equal to Parameters and $ClassName equal to
		// Simulink.MaskParameter; a missing attribute gives false.
		PortCountEntry propNameAttr = getAttribute("$PropName");
		if (propNameAttr != null && "Parameters".equals(propNameAttr.getValue().getString())) {
			PortCountEntry classNameAttr = getAttribute("$ClassName");
			return classNameAttr != null && "Simulink.MaskParameter".equals(classNameAttr.getValue().getString());
		}
		return false;
	}
	
	/**
	 * Check if the parsed element is a Simulink.Mask.
	 * @return true if this is a Simulink.Mask in the MaskObject property.
	 */
	protected boolean isMaskObject() {
		PortCountEntry propNameAttr = getAttribute("$PropName");
		if (propNameAttr != null && "MaskObject".equals(propNameAttr.getValue().getString())) {
			PortCountEntry classNameAttr = getAttribute("$ClassName");
			return classNameAttr != null && "Simulink.Mask".equals(classNameAttr.getValue().getString());
		}
		return false;
	}

	/**
	 * Moves every Line child (the mask parameters built by createMaskParameter) out of children
	 * into a new "Parameters" element wrapped in a Group, which is appended at the end; other
	 * children keep their order. The group is added before the Diagram is built so the Diagram
	 * sees it. With no Line children, children stay unchanged.
	 */
	protected Diagram collectMaskParameters() {
		if (!children.isEmpty()) {
			List parameters = new ArrayList();
			Iterator iterator = children.iterator();
			while (iterator.hasNext()) {
				ModelElement child = (ModelElement) iterator.next();
				if (child instanceof Line) {
					parameters.add(child);
					iterator.remove();
				}
			}
			if (!parameters.isEmpty()) {
				ParsedElement maskParameterElement = createChild("Parameters", parameters);
				Group parameterGroup = new Group(maskParameterElement);
				children.add(parameterGroup);
			}
		}
		return new Diagram(this);
	}

	protected ModelElement createMaskParameter() {
		return new Line(this);
	}

	protected ModelElement createTypeOptions() {
		return new TypeOptions(this);
	}

	/**
	 * Remove the meta attributes (i.e. attributes about the serialization which were copied as
	 * regular attributes) which are stored as attributes while parsing.
	 */
	protected void removeMetaAttributes() {
		// Removal goes through the iterator so the list can be edited while it is walked.
		Iterator iterator = attributes.iterator();
		while (iterator.hasNext()) {
			PortCountEntry entry = (PortCountEntry) iterator.next();
			String name = entry.getName();
			if (name.equals("$PropName") || name.equals("$ClassName") || name.equals("$ObjectID")) {
				iterator.remove();
			}
		}
	}

	/**
	 * Remove the array attributes (PropName, Type and Dimension) which are stored as
	 * attributes while parsing.
	 */
	protected void removeArrayAttributes() {
		Iterator iterator = attributes.iterator();
		while (iterator.hasNext()) {
			PortCountEntry entry = (PortCountEntry) iterator.next();
			String name = entry.getName();
			if (name.equals("PropName") || name.equals("Type") || name.equals("Dimension")) {
				iterator.remove();
			}
		}
	}

	/**
	 * Object children are rebuilt as Line nodes with $ObjectID dropped from their parameter set,
	 * and other children are kept as they are, in their original order. The group parameters are
	 * the attributes minus Type, PropName and Dimension; createArray guarantees those three exist,
	 * so the capacity size minus 3 is not negative. With no remaining attributes an empty
	 * ParameterSet is used.
	 */
	private Group buildMaskParameters(ParsedElement parsedElement) {
		ArrayList children = new ArrayList(parsedElement.elementCount);
		ModelElement child;
		for (Iterator iterator = parsedElement.children.iterator(); iterator.hasNext();) {
			child = (ModelElement) iterator.next();
			if (child instanceof ObjectElement) {
				ParameterSet params = child.getParameterSet();
				params.removeAttribute("$ObjectID");
				child = new Line(params, child.getChildren(), child.getParents());
			}
			children.add(child);
		}

		List attributes = new ArrayList(parsedElement.attributes.size() - 3);
		for (Iterator iterator = parsedElement.attributes.iterator(); iterator.hasNext();) {
			PortCountEntry entry = (PortCountEntry) iterator.next();
			String attrName = entry.getName();
			if (!attrName.equals("Type") && !attrName.equals("PropName") && !attrName.equals("Dimension")) {
				attributes.add(entry);
			}
		}

		ParameterSet params;
		if (attributes.isEmpty()) {
			params = ParameterSet.empty();
		} else {
			params = new ParameterSet(attributes);
		}
		return new Group(params, parsedElement.column, children);
	}

	private ModelElement buildTypeOptions(ParsedElement parsedElement) {
		// Any child aborts the build: the first child's type name is logged and null returned.
		if (!parsedElement.children.isEmpty()) {
			Object child = parsedElement.children.get(0);
			String name = ((ModelElement) child).getTypeName();
			log.warn("Unexpected child elements while parsing TypeOptions section. First one is: " + name);
			return null;
		}

		// removeArrayAttributes acts on this element; createNode passes this in as parsedElement,
		// so the loop below sees only the entries left after the removal.
		removeArrayAttributes();
		List attributes = new ArrayList(parsedElement.attributes.size());

		for (Iterator iterator = parsedElement.attributes.iterator(); iterator.hasNext();) {
			PortCountEntry attr = (PortCountEntry) iterator.next();
			// Each Cell entry is renamed to Option, keeping its value and type; any other
			// attribute name logs a warning and returns null, discarding what was collected.
			if (attr.getName().equals("Cell")) {
				attributes.add(new NamedEntry("Option", attr.getValue(), attr.getType()));
			} else {
				log.warn("Unexpected attribute while parsing TypeOptions section. First one is: " + attr.getName());
				return null;
			}
		}

		return new TypeOptions(new ParameterSet(attributes), parsedElement.column, parsedElement.children);
	}

	/**
	 * In SLX an empty child list never counts as an array; otherwise Handle and Struct types
	 * always count, e.g. an MDL Handle array with no children gives true, and any other type
	 * counts only if it has children.
	 */
	private static boolean isArray(List children, String type, FileFormat format) {
		if (format == FileFormat.SLX && children.isEmpty()) {
			return false;
		}
		if (type.equals("Handle") || type.equals("Struct")) {
			return true;
		} else {
			return !children.isEmpty();
		}
	}
}
