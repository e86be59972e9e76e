/*
 * The start of the program. main first runs the licence check: the licence type that the
 * LicenseManager reads from License.ini picks the key or the server validator, which is given this
 * product's name and release from the installed products. Without a licence, or when the validator
 * refuses, the message is printed and the program ends with exit code 1. Only then does main call
 * run, which reads the models, compares the target and the contribution with the base, merges them
 * and opens the diff table window.
 */
package jaltalio;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The main class.
 */
public final class Main {
	private static final String USAGE = "usage: java -jar jaltalio.jar BASE TARGET [CONTRIBUTION]"
	    + " [--filter Include|Exclude:Attribute|Element:NAME ...]";

	private Main() {
	}

	/**
	 * Check the licence, then compare, merge and show the models.
	 * @param args BASE TARGET [CONTRIBUTION] [--filter MODE:TARGET:NAME ...]
	 */
	public static void main(String[] args) {
		String refusal = checkLicense();
		if (refusal != null) {
			java.lang.System.err.println(refusal);
			java.lang.System.exit(1);
		}
		try {
			run(args);
		} catch (IOException | ParseException | IllegalArgumentException e) {
			java.lang.System.err.println(e.getMessage());
			java.lang.System.exit(1);
		}
	}

	/**
	 * Run the licence check.
	 * @return null if the licence is valid, else the message saying why not.
	 */
	static String checkLicense() {
		ProductVersion version = ProductVersion.fromProperties(new PropertyStore(), "jaltalio");
		LicenseManager manager = LicenseManager.getInstance();
		AbstractLicense license;
		if (manager.getLicenseType() == LicenseType.LICENSE_KEY) {
			LicenseProperties properties = (LicenseProperties) manager.getSources().iterator().next();
			license = new LicenseKeyValidator(version.getName(),
			    (String) properties.getProperty(LicenseProperties.LICENSE_KEY));
		} else if (manager.getLicenseType() == LicenseType.NETWORK) {
			license = new ServerLicenseValidator(version.getName(), version.getRelease());
		} else {
			return "No licence found for " + version.getName() + " " + version.getRelease() + ".";
		}
		return license.validate(0) ? null : license.getErrorMessage();
	}

	/**
	 * Read, compare and merge the models named in the arguments and open the diff table window.
	 * Call it only behind a passed licence check.
	 * @param args BASE TARGET [CONTRIBUTION] [--filter MODE:TARGET:NAME ...]
	 * @return the root of the merge tree.
	 * @throws IOException if a file cannot be read.
	 * @throws ParseException if a file is not a valid model.
	 */
	public static MergeNode run(String[] args) throws IOException, ParseException {
		List files = new ArrayList();
		List filters = new ArrayList();
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("--filter") && i + 1 < args.length) {
				String[] parts = args[++i].split(":", 3);
				if (parts.length < 3) {
					throw new IllegalArgumentException(USAGE);
				}
				filters.add(new UserFilter(parts[2], FilterMode.valueOf(parts[0]), FilterTarget.valueOf(parts[1])));
			} else {
				files.add(ModelReader.read(new File(args[i])));
			}
		}
		if (files.size() < 2 || files.size() > 3) {
			throw new IllegalArgumentException(USAGE);
		}
		Model base = (Model) files.get(0);
		Model target = (Model) files.get(1);
		Model contrib = files.size() > 2 ? (Model) files.get(2) : null;
		ProgressMonitor monitor = new ProgressMonitor();
		MergeNode root = MergeBuilder.merge(base, target, contrib, compare(base, target, monitor),
		    contrib == null ? null : compare(base, contrib, monitor), filters, monitor);
		DiffTableView.showWindow(root);
		return root;
	}

	private static ResultSet compare(Model left, Model right, ProgressMonitor monitor) {
		ComparisonContext context = new ComparisonContext();
		ResultSet results = new ModelComparator(left, right, context).compareModels(monitor);
		ModelRoot leftRoot = (ModelRoot) find(left, ModelRoot.class);
		ModelRoot rightRoot = (ModelRoot) find(right, ModelRoot.class);
		if (leftRoot != null && rightRoot != null) {
			results.addAll(new TopLevelComparator(leftRoot, rightRoot, context).compareAll(monitor));
		}
		return results;
	}

	private static ModelElement find(ModelElement element, Class type) {
		if (type.isInstance(element)) {
			return element;
		}
		for (Object child : element.getChildren()) {
			ModelElement found = find((ModelElement) child, type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
