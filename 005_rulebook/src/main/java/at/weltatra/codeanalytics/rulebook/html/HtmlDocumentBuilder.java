/*
 * Converts the rulebook document tree into one HTML string, reusing the ODF builder's traversal
 * and overriding the cases for documents, sections, paragraphs, line breaks and decision-table
 * formulas. Text and markup go into a single HtmlBuilder, which is created lazily in
 * makeDocumentEdit and shared with the HtmlDocumentEdit. Inline math is written by swapping in an
 * HTML-mode MathML factory between beginMathMLFormula and endMathMLFormula. Section numbering is
 * kept across calls in sectionCount, and getHtmlDocumentAsString closes the document.
 */
package at.weltatra.codeanalytics.rulebook.html;

import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBNewLine;
import at.weltatra.codeanalytics.rulebook.ast.RBParagraph;
import at.weltatra.codeanalytics.rulebook.ast.RBSection;
import at.weltatra.codeanalytics.rulebook.build.RulebookBuilderProblemReporter;
import at.weltatra.codeanalytics.rulebook.dectab.DecisionTable;
import at.weltatra.codeanalytics.rulebook.dectab.DecisionTableBuilder;
import at.weltatra.codeanalytics.rulebook.dectab.DecisionTableCanonicalBuilder;
import at.weltatra.codeanalytics.rulebook.dectab.Dimension;
import at.weltatra.codeanalytics.rulebook.dectab.TableCell;
import at.weltatra.codeanalytics.rulebook.odf.LaTeX;
import at.weltatra.codeanalytics.rulebook.odf.MathMLFactory;
import at.weltatra.codeanalytics.rulebook.odf.OdfDocumentBuilder;
import at.weltatra.codeanalytics.rulebook.odf.OdfDocumentEdit;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;

import org.odftoolkit.odfdom.dom.element.office.OfficeTextElement;
import org.odftoolkit.odfdom.pkg.OdfFileDom;
import org.odftoolkit.odfdom.pkg.OdfPackage;
import org.w3c.dom.Element;

/**
 * This class builds HTML documents.
 */
public class HtmlDocumentBuilder extends OdfDocumentBuilder {

	/**
	 * Created together with edit in makeDocumentEdit, so it stays null until that method has run.
	 */
	private HtmlBuilder out;
	private HtmlDocumentEdit edit;
	/**
	 * Holds the factory that was active before the last beginMathMLFormula, so only one level of
	 * formula can be open at a time.
	 */
	private MathMLFactory oldFactory;
	private MathMLFactory newFactory;
	/**
	 * When true, decision-table formulas fall through to the inherited rendering instead of being
	 * drawn as an HTML table.
	 */
	private boolean isMathTableStyle;
	/**
	 * Running counters for heading levels 1 to 4; index 0 is level 1.
	 */
	private int[] sectionCount = new int[4];

	/**
	 * Shared by every instance and public, so changes made anywhere affect all builders; keys must
	 * match a whole token after quotes and backslashes are removed.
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
		mathSymbols.put("<=", "&le;");
		mathSymbols.put(">=", "&ge;");
		mathSymbols.put(">", "&gt;");
		mathSymbols.put("<", "&lt;");
	}

	public HtmlDocumentBuilder(File templateFile, String defaultTemplate, Properties ruleBookProperties,
							   RulebookBuilderProblemReporter report) throws Exception {
		super(templateFile, defaultTemplate, ruleBookProperties, report);
		// Relies on out having been created through makeDocumentEdit before this line runs.
		out.attachHeader();
	}

	public HtmlDocumentBuilder(File cssFile, File templateFile, String defaultTemplate, Properties ruleBookProperties,
			RulebookBuilderProblemReporter report) throws Exception {
		super(templateFile, defaultTemplate, ruleBookProperties, report);
		out.setCssFile(cssFile);
		attachHeader();
	}

	/**
	 * Attaches no header here, so callers wanting a head section must call attachHeader
	 * themselves.
	 */
	public HtmlDocumentBuilder(Properties ruleBookProperties, RulebookBuilderProblemReporter report) throws Exception {
		super(null, null, ruleBookProperties, report, new Properties());
	}

	public void attachHeader() {
		out.attachHeader();
	}

	/**
	 * Adds JavaScript code to the include section.
	 * @param script Script to include.
	 */
	public void addScriptInclude(String script)
	{
		out.addScriptInclude(script);
	}

	public String addaptParagraphText(String textWithQuotes) {
		String text = textWithQuotes.replace("\"", "");
		String delimiter = new String(" .?!:");
		// The delimiters are returned as tokens, so "a  b" yields "a", " ", " ", "b" and the blank
		// handling below collapses it to "a b".
		StringTokenizer st = new StringTokenizer(text, delimiter, true);
		StringBuilder sb = new StringBuilder();
		boolean isBlank = false;
		boolean isPreviousBlank = false;
		while (st.hasMoreTokens()) {
			String str = st.nextToken();
			str = str.replace("\\", "");
			isBlank = str.equals(" ");
			if (LaTeX.hasSubscript(str) && LaTeX.hasSuperScript(str)) {

				// case: s_H^0
				beginMathMLFormula();
				// For "s_H^0" the base ends at the first of '_' or '^', giving min(1, 3) = 1 and
				// base "s".
				Element base = newFactory.var(str.substring(0, Math.min(str.indexOf("_"), str.indexOf("^"))));
				Element sub = newFactory.number(LaTeX.getSubscript(str));
				Element sup = newFactory.number(LaTeX.getBase(str.substring(str.indexOf("^") + 1, str.length())));
				// Math cases are emitted through edit between the begin and end calls rather than
				// being added to the returned string.
				edit.insertAndAppendElement(newFactory.subsup(base, sub, sup));
				endMathMLFormula();
			} else {

				// case: s_H
				if (LaTeX.hasSubscript(str) && !str.contains("texttt")) {

					beginMathMLFormula();
					Element base = newFactory.var(LaTeX.getBase(str));
					Element sub = newFactory.number(LaTeX.getSubscript(str));
					edit.insertAndAppendElement(newFactory.sub(base, sub));
					endMathMLFormula();
				} else {

					// case: a^2
					if (LaTeX.hasSuperScript(str)) {

						beginMathMLFormula();
						Element base = newFactory.var(str.substring(0, str.indexOf("^")));
						Element sup = newFactory.number(LaTeX.getSuperScript(str));
						edit.insertAndAppendElement(newFactory.sup(base, sup));
						endMathMLFormula();
					} else {

						if (LaTeX.hasSubscript(str) && str.contains("texttt")) {

							// Backslashes were stripped above, so underscores inside texttt tokens
							// are escaped again here.
							String result = str.replace("_", "\\_");
							sb.append(result);
						} else {
							// case: \alpha
							if (LaTeX.isGreekLetter(str)) {
								sb.append("&");
								sb.append(str);
								sb.append(";");
							} else {
								if (mathSymbols.containsKey(str)) {
									sb.append(mathSymbols.get(str));
								} else {
									// A blank is kept only when the previous token was not blank,
									// so runs of spaces become one.
									if (isBlank) {
										if (isPreviousBlank == false) {
											sb.append(" ");
										}
									} else {
										sb.append(str);
									}
								}

							}
						}
					}
				}
			}

			isPreviousBlank = isBlank;
		}
		return sb.toString();
	}

	@Override
	protected OdfDocumentEdit makeDocumentEdit(OfficeTextElement root, OdfFileDom odfFileDom, OdfPackage odfPackage,
			DocumentBuilder docBuilder) {
		// Only the first call builds the writer pair; later calls return the same edit so all
		// output lands in one HtmlBuilder.
		if (edit == null) {
			out = new HtmlBuilder();
			edit = new HtmlDocumentEdit(root, odfFileDom, odfPackage, docBuilder, out);
		}

		return edit;
	}

	public String getHtmlDocumentAsString() {
		// Appends a closing tag on every call, so call it once when the document is complete.
		out.endTag("html");
		return out.toString();
	}
	
	@Override
	public Object caseRBDocument(RBDocument object)
	{
		// Opens the body before the inherited traversal writes any content.
		out.beginBody();
		return super.caseRBDocument(object);
	}

	@Override
	public Object caseRBFormula(RBFormula object) {
		if (object.getRightHandSide() instanceof RBDecisionTableExpression && !isMathTableStyle) {
			RBDecisionTableExpression expr = (RBDecisionTableExpression) object.getRightHandSide();

			// transform expression
			expr = new DecisionTableCanonicalBuilder().build(expr);

			// generate table
			DecisionTableBuilder builder = new DecisionTableBuilder();
			DecisionTable table = builder.build(expr);

			renderDecisionTable(table, object.getLeftHandSide());
			return object;
		} else {
			return super.caseRBFormula(object);
		}
	}

	@Override
	public Object caseRBParagraph(RBParagraph object) {
		StringBuilder builder = new StringBuilder();
		builder.append("<pre><code>");
		builder.append(addaptParagraphText(object.getText()));
		builder.append("</code></pre>");
		// Strips any paragraph end markers produced by the text adaptation before the rest of the
		// paragraph is handled by the inherited case.
		out.append(builder.toString().replaceAll("</p>", ""));
		return super.caseRBParagraph(object);
	}

	@Override
	public Object caseRBSection(RBSection object) {
		String temp = "";
		StringBuilder sectionString = new StringBuilder();
		// Each level increments its own counter and resets the deeper ones, so after 1, 1.1 and
		// 1.2 a new level-1 section is numbered 2.
		switch (object.getLevel()) {
		case 1:
			out.append("<h1>");
			temp = "</h1>";
			sectionCount[0]++;
			sectionCount[1] = 0;
			sectionCount[2] = 0;
			sectionCount[3] = 0;
			sectionString.append(sectionCount[0]);
			break;
		case 2:
			out.append("<h2>");
			temp = "</h2>";
			sectionCount[1]++;
			sectionCount[2] = 0;
			sectionCount[3] = 0;
			sectionString.append(sectionCount[0]).append(".").append(sectionCount[1]);
			break;
		case 3:
			out.append("<h3>");
			temp = "</h3>";
			sectionCount[2]++;
			sectionCount[3] = 0;
			sectionString.append(sectionCount[0]).append(".").append(sectionCount[1]).append(".")
					.append(sectionCount[2]);
			break;
		case 4:
			out.append("<h4>");
			temp = "</h4>";
			sectionCount[3]++;
			sectionString.append(sectionCount[0]).append(".").append(sectionCount[1]).append(".")
					.append(sectionCount[2]).append(".").append(sectionCount[3]);
			break;
		// For levels outside 1 to 4 no heading tag or number is written, so only a space and the
		// text are appended.
		default:
			break;
		}

		String str = addaptParagraphText(object.getText());
		out.append(sectionString.append(" ").append(str).append(temp).toString());
		return object;
	}

	@Override
	public Object caseRBNewLine(RBNewLine object) {
		// A line count of zero writes nothing.
		for (int i = 0; i < object.getLineCount(); i++) {
			out.append("</br>");
		}

		return object;
	}

	private void renderDecisionTable(DecisionTable table, RBExpression leftHandSide) {
		out.beginTable();

		// write header
		List<Dimension> columns = table.getDimensions();
		// Reverses the list returned by getDimensions in place, so columns appear in the opposite
		// order to that list.
		Collections.reverse(columns);
		List<TableCell> rows = table.getEntries();

		out.beginTag("tr");
		for (Dimension e : columns) {
			// header for symbol
			out.beginTag("th");
			if (e.getSymbol() != null) {
				insertInFormulaStyle(e.getSymbol(), null, true);
			}
			out.endTag("th");
		}

		// write special column.
		out.beginTag("td");
		insertInFormulaStyle(leftHandSide, null, true);
		out.endTag("td");
		out.endTag("tr");

		// write table cells
		for (TableCell e : rows) {
			out.append("<tr>");

			// print conditions
			for (Dimension f : columns) {

				// get condition
				RBExpression condition = e.getLiteralOrCondition(f);

				out.append("<td>");
				// A dimension with no literal or condition for this row is shown as a dash.
				if (condition == null) {
					out.beginParagraph();
					out.append("-");
					out.endParagraph();
				} else {
					beginMathMLFormula();
					Element obj = (Element) doSwitch(condition);
					edit.insertAndAppendElement(obj);
					endMathMLFormula();
				}

				out.append("</td>");
			}

			// print expression
			out.append("<td>");
			beginMathMLFormula();
			// The row's result expression fills the final column, matching the left-hand-side
			// header.
			Element obj = (Element) doSwitch(e.getExpression());
			edit.insertAndAppendElement(obj);
			endMathMLFormula();
			out.append("</td>");

			out.append("</tr>");
		}

		out.endTag("table");
	}

	private void endMathMLFormula() {
		edit.endObject();
		// Turns off HTML mode on the factory before restoring the previous one.
		newFactory.setHtml(false);
		setMathMLFactory(oldFactory);
	}

	private void beginMathMLFormula() {
		// The factory returned by beginObject becomes the active one, and the factory it replaces
		// is kept for endMathMLFormula to restore.
		MathMLFactory math = edit.beginObject();
		math.setHtml(true);
		newFactory = math;
		oldFactory = setMathMLFactory(math);
	}

	public void setIsTableMathStyle(boolean isMathTableStyle) {
		this.isMathTableStyle = isMathTableStyle;
	}

	public void setSectionCount(int[] sectionCount) {
		// Stores the caller's array itself, so later section headings update it; it needs at least
		// four entries.
		this.sectionCount = sectionCount;
	}
}
