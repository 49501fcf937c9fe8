package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.commons.logging.LoggerExtension;
import at.weltatra.codeanalytics.commons.reporting.Problem;
import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.rulebook.EscapeRulebookSwitch;
import at.weltatra.codeanalytics.rulebook.api.IOdfDocumentBuilderExtension;
import at.weltatra.codeanalytics.rulebook.api.RuleBookTraverser;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.build.RulebookBuilderProblemReporter;
import at.weltatra.codeanalytics.rulebook.facade.Rulebook;

import java.io.File;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;
import java.util.logging.Logger;

public class OdfDocumentTask {

	/**
	 * The logger for the class.
	 */
	private static final Logger logger = Logger.getLogger(OdfDocumentTask.class
			.getName());

	private OdfDocumentBuilder odfBuilder;

	private boolean useConditionStyle;

	private final String template = "/at/weltatra/codeanalytics/rulebook/odf/Sys-Template.odt";

	private IOdfDocumentBuilderExtensionFactory extensionFactory;

	private String originalFileName;

	/**
	 * Creates the task; the given factory is used to create the builder
	 * extension.
	 */
	public OdfDocumentTask(
			final IOdfDocumentBuilderExtensionFactory extensionFactory2) {
		this.extensionFactory = extensionFactory2;
	}

	/**
	 * Generates a rulebook for a program as ODF document in memory. Use
	 * {@link #saveOdfDocument(String, File, String)} to write it.
	 * 
	 * @param cobolFile
	 *            a COBOL source file for which a rulebook is generated.
	 */
	public void generateOdfDocument(final File cobolFile,
			final RBDocument rulebook) {

		ProblemList problems = new ProblemList();

		odfBuilder = null;
		final InputStream templateStream = Rulebook.class
				.getResourceAsStream(template);
		try {
			odfBuilder = new OdfDocumentBuilder(templateStream,
					new Properties(), new RulebookBuilderProblemReporter(
							problems));
		} catch (Exception e) {
			final String st = LoggerExtension.printStackTrace(e);
			logger.warning(String.format("%s\n%s", cobolFile.getAbsolutePath(), st));
			return;
		}
		final Properties properties = new Properties();
		// TODO To support multiple languages, configure this with localized
		// strings
		properties.put("KEY_CASE_MARKER_BEGIN", "IF");
		properties.put("KEY_CASE_MARKER_END", "END IF");
		properties.put("KEY_CASE_MARKER_DEFAULT_BEGIN", "ELSE");
		properties.put("KEY_CASE_MARKER_DEFAULT_END", "END ELSE");

		odfBuilder.setConfigFileProperties(properties);
		odfBuilder.setUseConditionStyle(useConditionStyle);
		odfBuilder
				.addSymbolTableColumOption(SymbolTableOption.DISPLAY_VARIABLE_COLUMN);
		odfBuilder.setLanguage(Locale.GERMAN);
		IOdfDocumentBuilderExtension extension = null;
		if (extensionFactory != null) {
			extension = extensionFactory.createExtension(odfBuilder);
		}
		odfBuilder.setExtension(extension);
		odfBuilder.setOriginalFileName(originalFileName);

		escapeXMLContent(rulebook);
		odfBuilder.doSwitch(rulebook);

		odfBuilder.postProcess();

		if (problems.size() > 0) {
			for (final Problem p : problems.allProblems()) {
				logger.warning(p.toString());
			}
		}
	}

	/**
	 * Set characters special characters from input data (COBOL)
	 * to Unicode, so XML is still valid.
	 */
	private void escapeXMLContent(final RBDocument rulebook) {
		RuleBookTraverser t = new RuleBookTraverser(new EscapeRulebookSwitch());
		t.doSwitch(rulebook);
	}

	/**
	 * Saves the generated document as <code>fileNameStub</code> in
	 * <code>outPathRoot</code>. Failures are logged.
	 * 
	 * @param file
	 *            the COBOL source file, used for logging.
	 */
	public void saveOdfDocument(String outPathRoot, final File file,
			final String fileNameStub){

		final File f = new File(outPathRoot, fileNameStub);
		String rulebookFilename = f.getAbsolutePath();
		try {
			rulebookFilename = odfBuilder.saveAs(rulebookFilename);
		} catch (Exception e) {
			final String st = LoggerExtension.printStackTrace(e);
			logger.warning(String.format("%s\n%s", file.getAbsolutePath(), st));
		}
	}

	public void useConditionStyle(boolean b) {
		useConditionStyle = b;
	}

	public void setOriginalFileName(String fn) {
		originalFileName = fn;
	}


}
