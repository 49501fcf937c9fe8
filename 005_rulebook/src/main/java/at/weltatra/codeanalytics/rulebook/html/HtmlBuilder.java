package at.weltatra.codeanalytics.rulebook.html;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Class that can be used to build HTML documents. If requested, a MathJax
 * include of MathML can be added.
 */
public class HtmlBuilder {
	private final StringBuilder out;
	private File cssFile;
	private List<String> includes;
	private static boolean useMathJax;

	/**
	 * Constructs an instance of an empty document.
	 */
	public HtmlBuilder() {
		this.cssFile = null;
		this.out = new StringBuilder();
		includes = new ArrayList<>();
	}

	/**
	 * Constructs an instance of an empty document. The <code>useMathJax</code>
	 * argument is not used; MathJax is controlled by {@link #setMathJax(boolean)}.
	 * 
	 * @param useMathJax
	 *            ignored.
	 */
	public HtmlBuilder(boolean useMathJax) {
		this.cssFile = null;
		this.out = new StringBuilder();
		includes = new ArrayList<>();
	}

	/**
	 * Set the location a CSS file <code>cssFile</code>. Set to <code>null</code> to
	 * disable usage of the CSS file.
	 * 
	 * @param cssFile
	 *            a CSS file or <code>null</code> if no file is used.
	 */
	public void setCssFile(File cssFile) {
		this.cssFile = cssFile;
	}

	/**
	 * Add the HTML header.
	 */
	public void attachHeader() {
		out.append("<html>");
		out.append("<head> \n");

		if (cssFile != null) {
			out.append("<link rel=\"stylesheet\" href=\"sysparency.css\"> \n");
		} else {
			out.append("<style> \n");
			out.append("table {");
			out.append("}");
			out.append("table.center {");
			out.append("   border: 1px solid white;");
			out.append("   margin-left:auto;");
			out.append("   margin-right:auto;");
			out.append("}\n");
			out.append("th, td { \n");
			out.append("   border: 1px solid white;");
			out.append("   padding: 10px; \n");
			out.append("} \n");
			out.append("</style>");
		}

		if (useMathJax) {
			writeMathJaxInclude();
		}
		appendScriptIncludes();
		out.append("</head>");

	}

	private void appendScriptIncludes() {
		for (String script : includes) {
			out.append(script);
		}
	}

	/**
	 * Adds a MathJax include with MathML.
	 */
	private void writeMathJaxInclude() {
		out.append("<script type=\"text/javascript\" async");
		out.append(" src=\"https://cdn.mathjax.org/mathjax/latest/MathJax.js?config=MML_CHTML\">");
		out.append("</script>");
	}

	/**
	 * Appends <code>str</code> to the document.
	 * 
	 * @param str
	 *            the string
	 * @return this
	 */
	public HtmlBuilder append(String str) {
		out.append(str);

		return this;
	}

	/**
	 * @return the string representation of the document.
	 */
	@Override
	public String toString() {

		return out.toString();
	}

	/**
	 * Begins the HTML body (as in {@code <body></body>}).
	 */
	public void beginBody() {
		out.append("<body>");
	}

	/**
	 * Appends a HTML paragraph begin marker <code>&lt;p&gt;</code> to the document.
	 * Does not necessairly imply an actual paragraph start in the ODF document
	 * itself. The writer has to end the paragraph with a call to
	 * {@link #endParagraph()}.
	 */
	public void beginParagraph() {
		out.append("<p> \n");
	}

	/**
	 * Appends a HTML paragraph end marker <code>&lt;/p&gt;</code> to the document.
	 * Does not necessairly imply an actual paragraph end in the ODF document itself.
	 */
	public void endParagraph() {
		out.append("</p>");
		out.append("\n");
	}

	/**
	 * Begins HTML table.
	 * 
	 */
	public void beginTable() {
		out.append("<table class=\"center\">");
	}

	/**
	 * Begins a HTML tag.
	 * 
	 */
	public void beginTag(String tagName) {
		out.append("<");
		out.append(tagName);
		out.append(">");
	}

	/**
	 * Ends a HTML tag.
	 * 
	 */
	public void endTag(String tagName) {
		out.append("</");
		out.append(tagName);
		out.append(">");
	}

	/**
	 * Whether to include MathJax in the header of the document.
	 * 
	 * @param useMathJax
	 *            whether MathJax is included in the document (see
	 *            {@link #writeMathJaxInclude()})
	 */
	public static void setMathJax(boolean useMathJax) {
		HtmlBuilder.useMathJax = useMathJax;

	}
	
	/**
	 * Adds JavaScript code to the include section.
	 * @param script Script to include.
	 */
	public void addScriptInclude(String script)
	{
		includes.add(script);
	}
}
