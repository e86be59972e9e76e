/*
 * Reading model files: an mdl model and the same model saved as slx give equal trees of typed
 * nodes, createNode picks the node class from the record, and broken files end in ParseException
 * with the line.
 */
package jaltalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Checks the model readers against test resources and against small mdl texts written into a
 * per-test temporary directory. The first test walks a typed tree from an mdl file, and the second
 * compares the mdl and slx readings by rendering each tree as text. The later tests use the read
 * helper, which returns the top-level records that MdlReader parsed, so the tests can show which
 * node class each record becomes or where parsing fails.
 */
class ReaderTest {
	/**
	 * JUnit gives each test a fresh directory, so the model.mdl written by read never leaks
	 * between tests.
	 */
	@TempDir
	Path dir;

	@Test
	void readsMdlIntoTypedNodes() throws Exception {
		Model model = (Model) ModelReader.read(new File("src/test/resources/mask.mdl"));
		System system = (System) model.getElement("System");
		assertInstanceOf(InportBlock.class, system.getBlock("In1"));
		// Scaler is read as a Port, and its mask lives in a child Diagram named Object, whose
		// group holds two parameter lines.
		Port scaler = (Port) system.getBlock("Scaler");
		Diagram mask = (Diagram) scaler.getElement("Object");
		Group parameters = (Group) mask.getGroup().get();
		assertEquals(2, parameters.getLines().size());
		Line mode = (Line) parameters.getLines().get(1);
		assertEquals("fast", mode.getAttribute("Value").getValue().getString());
		TypeOptions options = (TypeOptions) mode.getElement("TypeOptions");
		// An entry prints as name=value; the second option of the mode line is "slow".
		assertEquals("Option=slow", options.getParameterSet().getEntries().get(1).toString());
		Line split = (Line) system.getElement("Line");
		// A branched line gives one source and two destinations, each written as kind:block:port.
		assertEquals(java.util.Set.of("SrcBlock:In1:1", "DstBlock:Scaler:1", "DstBlock:Term:1"), split.getEndpoints());
		// An annotation's name is its text.
		assertEquals("Scales its input by k", system.getElement("Annotation").getName());
	}

	@Test
	void readsSlxIntoTheSameTree() throws Exception {
		ModelElement mdl = ModelReader.read(new File("src/test/resources/mask.mdl"));
		ModelElement slx = ModelReader.read(new File("src/test/resources/mask.slx"));
		assertEquals(describe(mdl), describe(slx));
	}

	/**
	 * Renders the class name and parameter entries, then each child in parentheses, so equal
	 * strings mean the same classes, entries and child order at every depth.
	 */
	private static String describe(ModelElement element) {
		StringBuilder text = new StringBuilder(element.getClass().getSimpleName() + element.getParameterSet().getEntries());
		for (Object child : element.getChildren()) {
			text.append('(').append(describe((ModelElement) child)).append(')');
		}
		return text.toString();
	}

	@Test
	void createNodePicksTheNodeClass() throws Exception {
		// The Stateflow record holds a machine, ports with pType 1, with pType 0 and with no
		// pType, and data; after it come two blocks, two arrays and an unknown record.
		List nodes = read("Stateflow {\n machine {\n id 1\n }\n port {\n pType 1\n }\n port {\n pType 0\n }\n"
		    + " port {\n name \"none\"\n }\n data {\n id 2\n }\n}\n"
		    + "Block {\n BlockType InportShadow\n}\nBlock {\n Name \"x\"\n}\n"
		    + "Array {\n Type \"Handle\"\n Dimension 1\n PropName \"Components\"\n Block {\n BlockType Gain\n }\n}\n"
		    + "Array {\n Type \"double\"\n Dimension 2\n PropName \"Values\"\n Cell 1\n Cell 2\n}\nUnknown {\n}\n");
		ModelElement stateflow = (ModelElement) nodes.get(0);
		List children = stateflow.getChildren();
		// Children after the machine: pType 1 gives PortNode, pType 0 gives JunctionElement, the
		// port without pType is dropped, and data lands at index 3.
		assertInstanceOf(PortNode.class, children.get(1));
		assertInstanceOf(JunctionElement.class, children.get(2));
		assertEquals(4, children.size(), "a port without pType is dropped");
		assertInstanceOf(DataElement.class, children.get(3));
		// BlockType InportShadow gives InportShadowBlock, while a block without BlockType gives a
		// Port.
		assertInstanceOf(InportShadowBlock.class, nodes.get(1));
		assertInstanceOf(Port.class, nodes.get(2));
		// A Handle array becomes a Section whose descriptor kind is the PropName; a double array
		// becomes an AttributeArray.
		assertEquals("Components", ((Section) nodes.get(3)).getDescriptor().getKind().getString());
		assertInstanceOf(AttributeArray.class, nodes.get(4));
		assertEquals(5, nodes.size(), "an unknown record is dropped");
	}

	@Test
	void brokenFilesGiveTheLine() {
		ParseException array = assertThrows(ParseException.class,
		    () -> read("Model {\n Array {\n Type \"Handle\"\n PropName \"Components\"\n }\n}\n"));
		assertTrue(array.getMessage().contains("line 2"), array.getMessage());
		ParseException brace = assertThrows(ParseException.class, () -> read("Model {\n System {\n Name \"m\"\n}\n"));
		assertTrue(brace.getMessage().contains("line 1"), brace.getMessage());
		ParseException junction = assertThrows(ParseException.class,
		    () -> read("Stateflow {\n junction {\n type FORK\n }\n}\n"));
		assertTrue(junction.getMessage().contains("FORK"), junction.getMessage());
	}

	/**
	 * Every call overwrites the same model.mdl and returns the children of the parsed root, one
	 * per top-level record.
	 */
	private List read(String text) throws Exception {
		File file = dir.resolve("model.mdl").toFile();
		Files.writeString(file.toPath(), text);
		return new MdlReader(file).getRoot().children;
	}
}
