package at.weltatra.codeanalytics.rulebook.lang;

import at.weltatra.codeanalytics.commons.reporting.IReporting;
import at.weltatra.codeanalytics.commons.reporting.InternalProblem;
import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.rulebook.doc.DocTable;
import at.weltatra.codeanalytics.rulebook.doc.parser.CommentParser;
import at.weltatra.codeanalytics.rulebook.text.CommentAnalyser;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * This base class represents one Language plugin. It contains code to parse
 * source code as well as documentation.
 * 
 */
public abstract class BaseParsing {

	/**
	 * File extensions to accept
	 */
	protected Set<String> fileExtensions;

	/**
	 * Should additional info be written to the console?
	 */
	protected boolean isVerbose;

	/**
	 * All detected problems
	 */
	private ProblemList problems;

	private IReporting reporting;

	private Set<String> identifierSet;

	private boolean strictMode;

	/**
	 * Constructor
	 * 
	 * @param isVerbose
	 *            should output additional info
	 */

	public BaseParsing(boolean isVerbose) {
		this.isVerbose = isVerbose;
		problems = new ProblemList();
		initializeFileExtensions();
	}

	/**
	 * Initialize the FileExtensions for this instance
	 */
	protected abstract void initializeFileExtensions();

	/**
	 * Set the problem list where this instance can store all detected problems
	 * 
	 * @param problems
	 *            the list of problems
	 */
	public void setProblemList(ProblemList problems) {
		this.problems = problems;
	}

	/**
	 * Get the list of problems
	 * 
	 * @return the list of problems
	 */
	protected ProblemList getProblemList() {
		return problems;
	}

	/**
	 * Set the reporting service, so that source code location info can be used
	 * 
	 * @param reporting
	 *            the reporting service
	 **/
	public void setReporting(IReporting reporting) {
		this.reporting = reporting;
	}

	/**
	 * Get the reporting service
	 * 
	 * @return the reporting service
	 */
	protected IReporting getReporting() {
		return reporting;
	}

	/**
	 * Parse the source file
	 * 
	 * @param f
	 *            the file to parse
	 * @return the parsed unit
	 */
	public abstract CompilationUnit parseSourceCode(File f);

    /**
     * To String method for the parsed unit
     * @param f the parsed unit
     * @return the string representation of the unit
     */
	public abstract String toString(CompilationUnit f);

	/**
	 * Parse the documentation files
	 * 
	 * @param f
	 *            the file to parse
	 * @return the doc table
	 */
	public abstract DocTable parseComments(File f);
	
	public abstract DocTable parseComments(File[] files, String[] compName);

	public abstract CommentParser createCommentParser(CommentAnalyser ca);

	/**
	 * Output additional info.
	 * 
	 * @param text
	 *            info text
	 */
	protected void verbose(String text) {
		if (isVerbose) {
			System.out.println("[" + text + "]");
		}
	}

	/**
	 * Check if this instance of the languange plugin is able to handle this
	 * file
	 * 
	 * @param f
	 *            the file to check
	 * @return true if the file can be accepted by this plugin
	 */
	public boolean accept(File f) {
		String ext = getFileExtension(f);
		if (fileExtensions.contains(ext)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Get the file extension
	 * 
	 * @param f
	 *            the file to check
	 * @return the extension or empty string if there is no extension
	 */
	protected String getFileExtension(File f) {
		String extension = "";
		int i = f.getName().lastIndexOf('.');
		if (i > 0) {
			extension = f.getName().substring(i + 1);
		}
		return extension.toLowerCase();
	}

	/**
	 * Create and register an error
	 * 
	 * @param errorText
	 *            the text for this problem
	 * @param e
	 *            the details about the error, e.g. a parsing exception
	 */
	protected void error(String errorText, Exception e) {


		InternalProblem result = new InternalProblem(errorText,e);
		getProblemList().report(result);
	}

	/**
	 * Get the identifier from this language plugin.
	 * @return the list of identifiers
	 */
	public Set<String> getIdentifiers(){
		return identifierSet;
	}
	
	/**
	 * Set the identifier map so that variables in the code can be properly parsed
	 * @param identifierSet the set of identifiers
	 */
	public void setIdentifierMap(HashSet<String> identifierSet) {
		this.identifierSet = identifierSet;
	}
	
	/**
	 * Set Strict Mode.
	 * @param isStrict should all variables need to be defined
	 */
	public void setStrictMode(boolean isStrict) {
		strictMode = isStrict;
	}
	
	protected boolean isStrictMode() {
		return strictMode;
	}

}
