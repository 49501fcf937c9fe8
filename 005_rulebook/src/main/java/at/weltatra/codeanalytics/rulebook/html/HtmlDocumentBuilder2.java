/*
 * Walks a rulebook syntax tree through RulebookSwitch dispatch and writes HTML into one shared
 * HtmlBuilder. Sections become numbered headings, paragraphs become preformatted text with inline
 * sub- and superscripts turned into MathML, and figures become image tags. Formulas go through
 * MathMLDocumentBuilder, whose pending formula list is drained into the output after each use;
 * decision-table formulas become HTML tables unless math table style is set. Callers construct the
 * builder (which attaches the header), dispatch an RBDocument to produce the body, then call
 * getHtmlDocumentAsString to close the html element.
 */
package at.weltatra.codeanalytics.rulebook.html;

import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFigure;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBNewLine;
import at.weltatra.codeanalytics.rulebook.ast.RBParagraph;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.RBSection;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;
import at.weltatra.codeanalytics.rulebook.build.RulebookBuilderProblemReporter;
import at.weltatra.codeanalytics.rulebook.dectab.DecisionTable;
import at.weltatra.codeanalytics.rulebook.dectab.DecisionTableBuilder;
import at.weltatra.codeanalytics.rulebook.dectab.DecisionTableCanonicalBuilder;
import at.weltatra.codeanalytics.rulebook.dectab.Dimension;
import at.weltatra.codeanalytics.rulebook.dectab.TableCell;
import at.weltatra.codeanalytics.rulebook.odf.LaTeX;
import at.weltatra.codeanalytics.rulebook.odf.MathMLFactory;

import java.io.File;
import java.io.StringWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.odftoolkit.odfdom.dom.element.table.TableTableCellElement;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class HtmlDocumentBuilder2 extends RulebookSwitch<Object> {
	private final Logger log = Logger.getLogger(HtmlDocumentEdit.class.getName());
	private HtmlBuilder out;
	private  MathMLFactory oldFactory;
	private  MathMLFactory newFactory;
	private boolean isMathTableStyle;
	/**
	 * Running heading numbers for levels 1 to 4, all starting at zero; caseRBSection reads and
	 * updateSectionCount changes them.
	 */
	private int[] sectionCount;

	private MathMLFactory math;
	private MathMLDocumentBuilder mathML;

	/**
	 * Word-to-entity table consulted by adaptParagraphText for tokens that earlier branches did
	 * not handle; it is static and mutable, so every instance shares it.
	 */
	public static Map<String, String> mathSymbols = new HashMap<>();

	static {

		mathSymbols.put("alpha", "&alpha;");
		mathSymbols.put("beta", "&beta;");
		mathSymbols.put("gamma", "&gamma;");
		mathSymbols.put("delta", "&delta;");
		mathSymbols.put("epsilon", "&epsilon;");
		mathSymbols.put("zeta", "&zeta;");
		mathSymbols.put("eta", "&eta;");
		mathSymbols.put("theta", "&theta;");
		mathSymbols.put("iota", "&iota;");
		mathSymbols.put("kappa", "&kappa;");
		mathSymbols.put("lambda", "&lamda;");
		mathSymbols.put("mu", "&mu;");
		mathSymbols.put("nu", "&nu;");
		mathSymbols.put("xi", "&xi;");
		mathSymbols.put("pi", "&pi;");
		mathSymbols.put("rho", "&rho;");
		mathSymbols.put("sigma", "&sigma;");
		mathSymbols.put("tau", "&tau;");
		mathSymbols.put("upsilon", "&upsilon;");
		mathSymbols.put("phi", "&phi;");
		mathSymbols.put("chi", "&chi;");
		mathSymbols.put("psi", "&psi;");
		mathSymbols.put("omega", "&omega;");
		mathSymbols.put("Gamma", "&Gamma;");
		mathSymbols.put("Delta", "&Delta;");
		mathSymbols.put("Theta", "&Theta;");
		mathSymbols.put("Lambda", "&Lambda;");
		mathSymbols.put("Xi", "&Xi;");
		mathSymbols.put("Pi", "&Pi;");
		mathSymbols.put("Sigma", "&Sigma;");
		mathSymbols.put("Upsilon", "&Upsilon;");
		mathSymbols.put("Phi", "&Phi;");
		mathSymbols.put("Psi", "&Psi;");
		mathSymbols.put("Omega", "&Omega;");

		// Comparison operators map to HTML entities so they are not read as markup, e.g. "<=" is
		// written as "&le;".
		mathSymbols.put("<=", "&le;");
		mathSymbols.put(">=", "&ge;");
		mathSymbols.put(">", "&gt;");
		mathSymbols.put("<", "&lt;");


	}

	public HtmlDocumentBuilder2(File templateFile, String defaultTemplate, Properties ruleBookProperties,
			RulebookBuilderProblemReporter report) throws Exception {

		out = new HtmlBuilder();
		mathML = new MathMLDocumentBuilder(null, null, ruleBookProperties, report);
		this.sectionCount = new int[4];
		out.attachHeader();

	}

	public HtmlDocumentBuilder2(File cssFile, File templateFile, String defaultTemplate, Properties ruleBookProperties,
			RulebookBuilderProblemReporter report) throws Exception {

		out = new HtmlBuilder();
		out.setCssFile(cssFile);
		mathML = new MathMLDocumentBuilder(null, null, ruleBookProperties, report);
		this.sectionCount = new int[4];
		attachHeader();

	}

	/**
	 * Unlike the other constructors, this one creates a MathMLFactory on a fresh DOM document and
	 * uses it as the initial newFactory; the css file is fixed to "sysparency.css".
	 */
	public HtmlDocumentBuilder2(final Properties ruleBookProperties,
			final RulebookBuilderProblemReporter report) throws Exception {

		out = new HtmlBuilder();

		final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder;
		builder = factory.newDocumentBuilder();
		math = new MathMLFactory(builder.newDocument());
		out.setCssFile(new File("sysparency.css"));
		newFactory = this.math;
		mathML = new MathMLDocumentBuilder(null, null, ruleBookProperties, report);

		this.sectionCount = new int[4];
		attachHeader();

	}

	public void attachHeader() {
		out.attachHeader();
	}

	public void addScriptInclude(final String script) {
		out.addScriptInclude(script);
	}

	/**
	 * Returns "" for null; otherwise removes double quotes and rewrites the text token by token.
	 * The first matching branch wins, so a token with both ^ and a subscript is never handled by
	 * the single-script branches.
	 */
	public String adaptParagraphText(final String textWithQuotes) {
		if (textWithQuotes == null) {

			return "";
		}

		final String text = textWithQuotes.replace("\"", "");

			  final String delimiter = new String(" .?!:");
			  // With returnDelims true, spaces and the marks . ? ! : come back as separate tokens,
			  // so the rebuilt text keeps its punctuation.
			  final StringTokenizer st = new StringTokenizer(text, delimiter, true);

			  final StringBuilder sb = new StringBuilder();

			  boolean isBlank = false;
			  boolean isPreviousBlank = false;

			  while (st.hasMoreTokens()) {

			    String str = st.nextToken();

			    // Backslashes are dropped per token before any LaTeX test, so "\alpha" is tested
			    // as "alpha".
			    str = str.replace("\\", "");

			    isBlank = str.equals(" ");

			    if (LaTeX.hasSubscript(str) && LaTeX.hasSuperScript(str)){

			    	// Each inline formula is built in a fresh HTML-mode factory and serialized
			    	// straight into the paragraph text, not into the mathML formula list.
			    	this.beginMathMLFormula();
			    	Element base = newFactory.var(str.substring(0, str.indexOf("^")));
			    	Element sub = newFactory.number(LaTeX.getSubscript(str));
			    	Element sup = newFactory.number(LaTeX.getBase(str.substring(str.indexOf("^") + 1, str.length())));
			    	sb.append(formulaToHtml(newFactory.subsup(base, sub, sup)));
			    	this.endMathMLFormula();

			    } else if (LaTeX.hasSubscript(str) && !str.contains("texttt")) {
			    	this.beginMathMLFormula();
			    	Element base = newFactory.var(LaTeX.getBase(str));
			    	Element sub = newFactory.number(LaTeX.getSubscript(str));
			    	sb.append(formulaToHtml(newFactory.sub(base, sub)));
			    	this.endMathMLFormula();
			    } else if (LaTeX.hasSuperScript((str))) {
			    	this.beginMathMLFormula();
			    	Element base = newFactory.var(str.substring(0, str.indexOf("^")));
			    	Element sup = newFactory.number(LaTeX.getSuperScript(str));
			    	sb.append(formulaToHtml(newFactory.sup(base, sup)));
			    	this.endMathMLFormula();
			    } else if (LaTeX.hasSubscript(str) && str.contains("texttt")) {
			    	String result = str.replace("_", "\\_");
			    	sb.append(escapeHtml(result));

			    } else if (LaTeX.isGreekLetter(str)) {
					sb.append("&");
					sb.append(str);
					sb.append(";");


				} else if (mathSymbols.containsKey(str)) {
			    	sb.append(mathSymbols.get(str));
				} else {
					// Runs of spaces collapse to one: "a   b" yields tokens "a", " ", " ", " ",
					// "b", and only the first blank is appended, giving "a b".
					if (isBlank) {
				        if (!isPreviousBlank) {
				          sb.append(" ");
				        }
				      } else {
				    	  sb.append(escapeHtml(str));
				      }
				}

			    isPreviousBlank = isBlank;

		}

		return sb.toString();
	}

	/**
	 * Replaces the five XML-special characters with entities and copies the rest, e.g. "a<b"
	 * becomes "a&lt;b"; null in gives null out.
	 */
	private static String escapeHtml(final String s) {
		if (s == null) {
			return null;
		}
		final StringBuilder esc = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			final char c = s.charAt(i);
			switch (c) {
			case '&': esc.append("&amp;"); break;
			case '<': esc.append("&lt;"); break;
			case '>': esc.append("&gt;"); break;
			case '"': esc.append("&quot;"); break;
			case '\'': esc.append("&#39;"); break;
			default: esc.append(c);
			}
		}
		return esc.toString();
	}

	/**
	 * Closes the html element each time it is called, so it belongs after the document has been
	 * dispatched and should be called once.
	 */
	public String getHtmlDocumentAsString() {

		out.endTag("html");
		return out.toString();
	}

	@Override
	public Object caseRBDocument(final RBDocument object) {
		out.beginBody();

		for (final RBRule rule : object.getFragments()) {
			doSwitch(rule);
		}

		out.endTag("body");
		return new Object();
	}

	@Override
	public Object caseRBRule(final RBRule object) {
		for (final RBElement i : object.getContent()) {
			doSwitch(i);

		}
		return new Object();
	}

	@Override
	public Object caseRBFigure(final RBFigure object) {

		// The figure file name is escaped so quotes or ampersands cannot end the src attribute
		// early.
		out.append("<figure>" + "<img src=\"").append(escapeHtml(object.getFileName())).append("\">");
		out.append("</figure>");

		return super.caseRBFigure(object);
	}

	@Override
	public Object caseRBFormula(final RBFormula object) {

		// The decision-table expression is first made canonical, then turned into a DecisionTable
		// whose rows are rendered as an HTML table; any other formula goes through
		// MathMLDocumentBuilder, and its queued output is appended at once.
		if (object.getRightHandSide() instanceof RBDecisionTableExpression &&
				this.isMathTableStyle == false) {
			RBDecisionTableExpression expr = (RBDecisionTableExpression) object.getRightHandSide();
			expr = new DecisionTableCanonicalBuilder().build(expr);

			DecisionTableBuilder builder = new DecisionTableBuilder();
			DecisionTable table = builder.build(expr);

			this.renderDecisionTable(table, object.getLeftHandSide());
			return object;
		} else {
			mathML.doSwitch(object);
			appendFormulas();
			return object;
		}
	}

	@Override
	public Object caseRBParagraph(final RBParagraph object) {


		final StringBuilder builder = new StringBuilder();
		builder.append("<pre><code>");
		builder.append(adaptParagraphText(object.getText()));
		builder.append("</code></pre>");

		out.append(builder.toString().replaceAll("</p>", ""));

		return super.caseRBParagraph(object);
	}



	@Override
	public Object caseRBSection(final RBSection object) {

		String temp = "";
		StringBuilder sectionString = new StringBuilder();

		switch (object.getLevel()) {

		case 1:



			out.append("<h1>");
			temp = "</h1>";

			updateSectionCount(1);

			sectionString.append(this.sectionCount[0]);



			break;
		case 2:

			out.append("<h2>");
			temp = "</h2>";

			updateSectionCount(2);

			sectionString.append(this.sectionCount[0]).append(".").append(this.sectionCount[1]);

			break;
		case 3:

			out.append("<h3>");
			temp = "</h3>";

			updateSectionCount(3);

			sectionString.append(this.sectionCount[0]).append(".").append(this.sectionCount[1])
			.append(".").append(this.sectionCount[2]);

			break;
		case 4:

			out.append("<h4>");
			temp = "</h4>";

			updateSectionCount(4);

			sectionString.append(this.sectionCount[0]).append(".").append(this.sectionCount[1])
			.append(".").append(this.sectionCount[2]).append(".").append(this.sectionCount[3]);

			break;

		}

		String str = adaptParagraphText(object.getText());
		out.append(
				sectionString.append(" ")
				.append(str).append(temp).toString()
				);

		return object;
	}

	/**
	 * A deeper counter resets whenever a higher level advances: levels 1, 2, 2, 1, 2 give 1, 1.1,
	 * 1.2, 2, 2.1.
	 */
	private void updateSectionCount(int level) {

		switch (level) {

		case 1:

			this.sectionCount[0]++;
			this.sectionCount[1] = 0;
			this.sectionCount[2] = 0;
			this.sectionCount[3] = 0;

			break;
		case 2:

			this.sectionCount[1]++;
			this.sectionCount[2] = 0;
			this.sectionCount[3] = 0;

			break;
		case 3:

			this.sectionCount[2]++;
			this.sectionCount[3] = 0;

			break;

		case 4:

			this.sectionCount[3]++;

			break;

		}
	}

	@Override
	public Object caseRBNewLine(final RBNewLine object) {

		for (int i = 0; i < object.getLineCount(); i++) {
			out.append("</br>");
		}
		return object;
	}

	private void renderDecisionTable(final DecisionTable table, final RBExpression leftHandSide) {

		out.beginTable();

		final List<Dimension> columns = table.getDimensions();
		// Reverses the list from getDimensions in place, so the header and each row list the
		// condition columns in the same reversed order.
		Collections.reverse(columns);

		final List<TableCell> rows = table.getEntries();


		// Header row: one th per dimension, with its symbol when present, then a cell holding the
		// formula's left-hand side above the result column.
		out.beginTag("tr");
		for (final Dimension e : columns) {
			out.beginTag("th");
			if (e.getSymbol() != null)
			{
				insertInFormulaStyle(e.getSymbol(), null, true);
			}
			out.endTag("th");
		}

		out.beginTag("td");

		insertInFormulaStyle(leftHandSide, null, true);

		out.endTag("td");

		out.endTag("tr");
		for (final TableCell e : rows) {
			out.append("<tr>");
			for (final Dimension f : columns) {
				final RBExpression condition = e.getLiteralOrCondition(f);
				out.append("<td>");
				// A dimension with no literal or condition for this row shows a dash.
				if (condition == null) {
					out.beginParagraph();
					out.append("-");
					out.endParagraph();
				} else {
					insertInFormulaStyle(condition, null, true);
				}
				out.append("</td>");
			}

			out.append("<td>");
			insertInFormulaStyle(e.getExpression(), null, true);
			out.append("</td>");

			out.append("</tr>");
		}

		out.endTag("table");
	}

	/**
	 * Delegates to MathMLDocumentBuilder and then appends whatever formulas it queued; the
	 * returned content path comes unchanged from the delegate.
	 */
	public String insertInFormulaStyle(final RBSymbol symbol,
			final TableTableCellElement cell, boolean html) {

		final String contentPath = mathML.insertInFormulaStyle(symbol, cell, html);
		appendFormulas();
		return contentPath;
	}

	public String insertInFormulaStyle(final RBExpression expression,
			final TableTableCellElement cell, boolean html) {

		final String contentPath = mathML.insertInFormulaStyle(expression, cell, html);
		appendFormulas();
		return contentPath;
	}

	/**
	 * The list is cleared after writing so the next call does not emit the same formulas again.
	 */
	private void appendFormulas() {
		for (final Document formula : mathML.getFormulaList()) {
			this.processFormula(formula.getDocumentElement());
		}
		mathML.getFormulaList().clear();
	}

	private void endMathMLFormula() {
    	this.newFactory.setHtml(false);
    	this.setMathMLFactory(this.oldFactory);
	}

	/**
	 * Swaps a new HTML-mode factory into math, keeping the previous one in oldFactory for
	 * endMathMLFormula to restore. If the parser cannot be configured, the stack trace is printed
	 * and newFactory stays as it was.
	 */
	private void beginMathMLFormula() {

		final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

		try {
			final DocumentBuilder builder = factory.newDocumentBuilder();
			MathMLFactory math;
			math = new MathMLFactory(builder.newDocument());
			math.setHtml(true);
			this.newFactory = math;
			this.oldFactory = this.setMathMLFactory(math);

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the factory it replaced so callers can put it back later.
	 */
	public MathMLFactory setMathMLFactory(final MathMLFactory math) {

		final MathMLFactory old = this.math;
		this.math = math;
		return old;

	}

	public void setIsTableMathStyle(boolean isMathTableStyle) {
		this.isMathTableStyle = isMathTableStyle;
	}

	/**
	 * The array replaces the internal counters as given; caseRBSection indexes up to position 3,
	 * so it needs at least four entries.
	 */
	public void setSectionCount(int[] sectionCount) {
		this.sectionCount = sectionCount;
	}

	/**
	 * On serialization failure, the warning is logged and the message is written into the output
	 * in place of the formula. The "mml:" prefix is stripped so the element names appear without a
	 * prefix.
	 */
	private void processFormula(final Element formulaDoc) {

		String formulaStr;
		try {
			formulaStr = toString(formulaDoc);
		} catch (TransformerException e) {
			log.log(Level.WARNING, e.getMessage(), e);
			out.append("Ups: " + e.getMessage());
			return;
		}
		formulaStr = formulaStr.replace("mml:", "");
		out.beginParagraph();
		out.append(formulaStr);
		out.endParagraph();
		out.append("</p>\n");
	}

	private String formulaToHtml(final Element formulaDoc) {
		try {
			return toString(formulaDoc).replace("mml:", "");
		} catch (TransformerException e) {
			log.log(Level.WARNING, e.getMessage(), e);
			return "Ups: " + e.getMessage();
		}
	}

	/**
	 * Serializes one element as indented UTF-8 XML without an XML declaration, so the result can
	 * be inlined into HTML.
	 */
	private static String toString(final Element element) throws TransformerException {
		final StringWriter sw = new StringWriter();

		final TransformerFactory tf = TransformerFactory.newInstance();
        final Transformer transformer = tf.newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        transformer.setOutputProperty(OutputKeys.METHOD, "xml");
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");

        transformer.transform(new DOMSource(element), new StreamResult(sw));
        return sw.toString();
	}
}
