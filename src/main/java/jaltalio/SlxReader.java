/*
 * Reads an slx model file: a zip whose .xml parts hold the records of the model. The root element
 * of each part only wraps the top-level records. Every other XML element is a record named by its
 * tag; its XML attributes and its <P Name="key">value</P> children are its attributes, and its
 * other
 * child elements are its child records. Values are read as in the mdl reader, without quotes.
 * Records are built bottom-up as their end tags are read.
 */
package jaltalio;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import lombok.SneakyThrows;

/**
 * Reader of slx zip files.
 */
public class SlxReader implements ElementReader {
	private final File file;
	private final Context context;
	private final List names = new ArrayList();
	private int next;

	/**
	 * Create a reader of a file.
	 * @param file the slx file.
	 */
	public SlxReader(File file) {
		this.file = file;
		context = new Context(file, FileFormat.SLX);
	}

	@Override
	@SneakyThrows
	public Element getRoot() {
		reset();
		List children = new ArrayList();
		try (ZipFile zip = new ZipFile(file)) {
			for (Enumeration entries = zip.entries(); entries.hasMoreElements();) {
				ZipEntry entry = (ZipEntry) entries.nextElement();
				if (entry.getName().endsWith(".xml")) {
					try (InputStream in = zip.getInputStream(entry)) {
						read(in, children);
					}
				}
			}
		}
		return new Element("root", new String[0], new ArrayList(), children, 0, 0, FileFormat.SLX);
	}

	/*
	 * Parse one XML part and add the nodes of its top-level records to the children.
	 */
	private void read(InputStream in, List children) throws IOException, ParseException {
		LinkedList frames = new LinkedList();
		DefaultHandler handler = new DefaultHandler() {
			private Locator locator;
			private StringBuilder text;
			private String key;

			@Override
			public void setDocumentLocator(Locator locator) {
				this.locator = locator;
			}

			@Override
			public void startElement(String uri, String localName, String tag, Attributes attributes) {
				context.line = locator.getLineNumber();
				if (frames.isEmpty()) {
					frames.push(new Object[] { null, null, children, 0 });
				} else if (tag.equals("P") && attributes.getValue("Name") != null) {
					key = attributes.getValue("Name");
					text = new StringBuilder();
				} else {
					Object[] parent = (Object[]) frames.peek();
					String[] parentPath = (String[]) parent[0];
					String[] path = parentPath == null ? new String[] { tag } : Element.childPath(parentPath, tag);
					if (parentPath == null) {
						names.add(tag);
					}
					List entries = new ArrayList();
					for (int i = 0; i < attributes.getLength(); i++) {
						entries.add(MdlReader.entry(attributes.getQName(i), attributes.getValue(i)));
					}
					frames.push(new Object[] { path, entries, new ArrayList(), context.line });
				}
			}

			@Override
			public void characters(char[] chars, int start, int length) {
				if (text != null) {
					text.append(chars, start, length);
				}
			}

			@Override
			public void endElement(String uri, String localName, String tag) throws SAXException {
				if (text != null) {
					((List) ((Object[]) frames.peek())[1]).add(MdlReader.entry(key, text.toString()));
					text = null;
					return;
				}
				Object[] frame = (Object[]) frames.pop();
				if (frames.isEmpty()) {
					return;
				}
				String[] path = (String[]) frame[0];
				Element element = new Element(tag, path, (List) frame[1], (List) frame[2], (Integer) frame[3], 0, FileFormat.SLX);
				try {
					element.addTo((List) ((Object[]) frames.peek())[2]);
				} catch (ParseException e) {
					throw new SAXException(e);
				}
			}
		};
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
		} catch (SAXException e) {
			if (e.getException() instanceof ParseException) {
				throw (ParseException) e.getException();
			}
			throw new ParseException("Broken XML in " + file + " on line " + context.line + ": " + e.getMessage());
		} catch (javax.xml.parsers.ParserConfigurationException e) {
			throw new IOException(e);
		}
	}

	@Override
	public String readName() throws ParseException {
		if (names.isEmpty()) {
			getRoot();
		}
		return isDone() ? null : (String) names.get(next++);
	}

	@Override
	public void reset() {
		names.clear();
		next = 0;
		context.line = 0;
	}

	@Override
	public Context getContext() {
		return context;
	}

	@Override
	public boolean isDone() {
		return !names.isEmpty() && next >= names.size();
	}
}
