/*
 * Translates a parsed rulebook tree into one LaTeX document by visiting its nodes through the
 * RulebookSwitch dispatch and printing markup to a single PrintWriter. caseRBDocument writes the
 * preamble and the custom algorithmic macros, then dispatches every fragment and closes the
 * document. Rules, sections, paragraphs, figures and symbol tables become prose, while algorithms
 * switch the visitor into a mode where statements become algorithmic commands. Mutable fields
 * carry context between visits: the current rule and section, the document root, and the flags for
 * algorithm and math mode that decide how symbols and statements are printed. save must be called
 * last to flush and release the output.
 */
package at.weltatra.codeanalytics.rulebook.latex;

import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBAlgorithm;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBreakStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBCaseBlock;
import at.weltatra.codeanalytics.rulebook.ast.RBCondition;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBDiagram;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFigure;
import at.weltatra.codeanalytics.rulebook.ast.RBForStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBIfStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBInclude;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBNewPage;
import at.weltatra.codeanalytics.rulebook.ast.RBParagraph;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBParameterKind;
import at.weltatra.codeanalytics.rulebook.ast.RBRepeatStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.RBSection;
import at.weltatra.codeanalytics.rulebook.ast.RBSourceLocation;
import at.weltatra.codeanalytics.rulebook.ast.RBSwitchStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolTable;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolValue;
import at.weltatra.codeanalytics.rulebook.ast.RBTableOfSymbols;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBWhileStatement;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;
import at.weltatra.codeanalytics.rulebook.build.RulebookBuilderProblemReporter;
import at.weltatra.codeanalytics.rulebook.dectab.DecisionTable;
import at.weltatra.codeanalytics.rulebook.dectab.DecisionTableBuilder;
import at.weltatra.codeanalytics.rulebook.dectab.DecisionTableCanonicalBuilder;
import at.weltatra.codeanalytics.rulebook.dectab.Dimension;
import at.weltatra.codeanalytics.rulebook.dectab.TableCell;
import at.weltatra.codeanalytics.rulebook.dectab.TableCellComparator;
import at.weltatra.codeanalytics.rulebook.odf.LaTeX;
import at.weltatra.codeanalytics.rulebook.odf.SymbolTableMerger;
import at.weltatra.codeanalytics.rulebook.odf.SymbolTableOption;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Each case method prints its node and usually returns the superclass result; nested nodes are
 * printed by calling doSwitch recursively, so output order follows traversal order.
 */
public class LaTeXDocumentBuilder extends RulebookSwitch<Object> {
	
	/**
	 * All markup goes through this writer; the chart and function fragments receive the same
	 * writer so their output interleaves in document order.
	 */
	private final PrintWriter out;
	/**
	 * Set only by the file-name constructor, so save closes the file only when this builder opened
	 * it.
	 */
	private final FileWriter fileOut;
	private final RulebookBuilderProblemReporter report;
	private LaTeXChartBuilderFragment chartBuilderFragment;
	/**
	 * Incremented once per figure that reaches the figure environment.
	 */
	private int figureCount;
	private SymbolTableMerger merger;
	private SymbolTableOption symbolTableMergerOption;
	/**
	 * Set by caseRBDocument; caseRBTableOfSymbols reads its symbols, so unscoped symbol tables
	 * need the document to have been visited first.
	 */
	private RBDocument ruleBook;
	/**
	 * Remembered from the latest section so a scoped table of symbols can list that section's
	 * symbols.
	 */
	private RBSection currentSection;
	/**
	 * Numbers algorithms in document order; it is incremented before printing, so the first
	 * algorithm is labelled 1.
	 */
	private int algorithmCount = 0;
	/**
	 * True only while caseRBAlgorithm visits its body; while, if, break, formula, switch and
	 * function output switch to algorithmic commands when it is set.
	 */
	private boolean inAlgorithm;
	/**
	 * True while a displayed formula is printed, so symbol references are written without their
	 * own dollar signs inside the displaymath block.
	 */
	private boolean isMath;
	/**
	 * True only while an algorithm assignment is printed; exposed through isInFormular for other
	 * builders.
	 */
	private boolean inFormular;
	
	/**
	 * Maps plain words and comparison operators to LaTeX math commands; shared by paragraph text,
	 * unit strings and the function fragment, and filled once by the static block.
	 */
	private static Map<String, String> mathSymbols = new HashMap<String, String>();
	
	/**
	 * Last rule or algorithm entered; handed to the chart fragment when a diagram is built inside
	 * it.
	 */
	private RBRule currentRule;
	
	// Handle Greek Letters, Symbols
	static {
		
		// Greek letters
		mathSymbols.put("alpha", "\\alpha");
		mathSymbols.put("beta", "\\beta");
		mathSymbols.put("gamma", "\\gamma");
		mathSymbols.put("delta", "\\delta");
		mathSymbols.put("epsilon", "\\epsilon");
		mathSymbols.put("zeta", "\\zeta");
		mathSymbols.put("eta", "\\eta");
		mathSymbols.put("theta", "\\theta");
		mathSymbols.put("iota", "\\iota");
		mathSymbols.put("kappa", "\\kappa");
		mathSymbols.put("lambda", "\\lambda");
		mathSymbols.put("mu", "\\mu");
		mathSymbols.put("nu", "\\nu");
		mathSymbols.put("xi", "\\xi");
		mathSymbols.put("pi", "\\pi");
		mathSymbols.put("rho", "\\rho");
		mathSymbols.put("sigma", "\\sigma");
		mathSymbols.put("tau", "\\tau");
		mathSymbols.put("upsilon", "\\upsilon");
		mathSymbols.put("phi", "\\phi");
		mathSymbols.put("chi", "\\chi");
		mathSymbols.put("psi", "\\psi");
		mathSymbols.put("omega", "\\omega");	
		
		mathSymbols.put("Gamma", "\\Gamma");
		mathSymbols.put("Delta", "\\Delta");
		mathSymbols.put("Theta", "\\Theta");
		mathSymbols.put("Lambda", "\\Lambda");
		mathSymbols.put("Xi", "\\Xi");
		mathSymbols.put("Pi", "\\Pi");
		mathSymbols.put("Sigma", "\\Sigma");
		mathSymbols.put("Upsilon", "\\Upsilon");
		mathSymbols.put("Phi", "\\Phi");
		mathSymbols.put("Psi", "\\Psi");
		mathSymbols.put("Omega", "\\Omega");
		
		// Mathematical symbols
		mathSymbols.put("<=", "\\leq");
		mathSymbols.put(">=", "\\geq");
		mathSymbols.put(">", "\\textgreater");
		
		// The strict comparisons map to text commands, not math relations, although callers still
		// wrap every lookup in dollar signs.
		mathSymbols.put("<", "\\textless");
		
		
	}
	
	public LaTeXDocumentBuilder(String fileName, RulebookBuilderProblemReporter report) throws IOException {
		// The ISO-8859-1 encoding has to agree with the latin1 inputenc option written in the
		// preamble, or non-ASCII text would be misread by LaTeX.
		this.fileOut = new FileWriter(fileName, StandardCharsets.ISO_8859_1); // as declared by inputenc
		this.out = new PrintWriter(fileOut);
		this.report = report;
		this.figureCount = 0;
		this.isMath = false;
		this.inFormular = false;
	}
	
	/**
	 * The caller keeps ownership of this writer: fileOut stays null, so save flushes but never
	 * closes it.
	 */
	public LaTeXDocumentBuilder(Writer out, RulebookBuilderProblemReporter report) {
		this.fileOut = null;
		this.out = new PrintWriter(out);
		this.report = report;
		this.figureCount = 0;
		this.isMath = false;
		this.inFormular = false;
	}
	
	/**
	 * Flushes the PrintWriter first so buffered text reaches the FileWriter before that is flushed
	 * and closed; I/O errors are printed and not rethrown, so callers cannot detect a failed
	 * write.
	 */
	public void save() {
		out.flush();
		if(fileOut != null) {
			try {
				fileOut.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		
			try {
				fileOut.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public Object caseRBDocument(RBDocument object) {
		ruleBook = object;
		out.println("\\documentclass[a4paper, fleqn]{article}");
		out.println("\\usepackage{pgfplots}");
		out.println("\\usepackage{amsmath}");
		out.println("\\usepackage{graphicx}");
		out.println("\\usepackage{algorithmic}");
		out.println("\\usepackage{german}");
		out.println("\\usepackage[latin1]{inputenc}");
		out.println("\\usepackage[T1]{fontenc}");
		out.println("\\usepackage{url}");
		out.println();
		out.println("\\begin{document}");
		out.println("\\pgfplotsset{width=15cm, ");
		out.println("  title style={font=\\Large}");
		out.println("}");
		out.println("\\newcommand{\\SWITCH}[1]{\\STATE \\textbf{switch} (#1)}");
		out.println("\\newcommand{\\ENDSWITCH}{\\STATE \\textbf{end switch}}");
		out.println("\\newcommand{\\CASE}[1]{\\STATE \\textbf{case} #1\\textbf{:} \\begin{ALC@g}}");
		out.println("\\newcommand{\\ENDCASE}{\\end{ALC@g}}");
		out.println("\\newcommand{\\CASELINE}[1]{\\STATE \\textbf{case} #1\\textbf{:} }");
		out.println("\\newcommand{\\DEFAULT}{\\STATE \\textbf{default:} \\begin{ALC@g}}");
		out.println("\\newcommand{\\ENDDEFAULT}{\\end{ALC@g}}");
		out.println("\\newcommand{\\DEFAULTLINE}[1]{\\STATE \\textbf{default:} }");
		out.println("\\newcommand{\\BREAK}{\\textbf{break}}");
		out.println();
		out.println("\\title{Rulebook}");
		// Fragments are printed in list order, then the generation stamp, so the stamp is the last
		// text before end document.
		for (RBRule r : object.getFragments()) {
			doSwitch(r);
		}
		insertDate();
		out.println("\\end{document}");
		return super.caseRBDocument(object);
	}
	
	/**
	 * Uses the default time zone and locale; the trailing space in the day pattern separates the
	 * date from the HH:mm:ss time in the concatenated text.
	 */
	private void insertDate() {
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat dayFormat = new SimpleDateFormat("dd. MM. yyyy ");
		String today = dayFormat.format(calendar.getTime());
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
		String now = timeFormat.format(calendar.getTime());
		String dateTextContent = today + now;
		out.print("\\textbf{Generated on ");
		out.print(dateTextContent);
		out.println("}");
	}

	
	@Override
	public Object caseRBInclude(RBInclude object) {
		String fileName = object.getFileName();
		if(object.getFileName().endsWith(".tex")) {
			// Strips from the last dot, so rules.tex becomes the input argument rules.
			int index = fileName.lastIndexOf(".");
			String base = fileName.substring(0, index);
			printInclude(base);
		}
		else {
			int index = fileName.lastIndexOf(".");
			String suffix = fileName.substring(index + 1);
			
			if(index == -1 || suffix.equals("tex")) {
				printInclude(fileName);
			}
			else {
				report.includeLatexCannotLoadDocument(fileName, object.getLocationInfo());
			}
		}
		return super.caseRBInclude(object);
	}
	
	@Override
	public Object caseRBFigure(RBFigure object) {
		String fileName = object.getFileName();
		int dotIndex = fileName.lastIndexOf('.');
		
		if(dotIndex <= 0 && dotIndex >= fileName.length()-1) {
			return false;
		}
		figureCount++;
		out.print("\\begin{figure}[ht]");
		out.println();
		
		if(object.getSvgWidth() == null) {
			out.print("\\includegraphics[width=\\textwidth");
		}
		else {
			out.print("\\includegraphics[width=");
			out.print(object.getSvgWidth());
		}
		if(object.getSvgHeight() != null) {
			out.print(",");
			out.print("height=");
			out.print(object.getSvgHeight());
		}
		out.print("]{");
		out.print(fileName);
		out.println("}");
		out.println();
		if(object.getText() != null) {
			printCaption(object.getText());
		}
		out.println("\\end{figure}");
		
		return super.caseRBFigure(object);
	}
	
	/**
	 * Starts with a blank line so the caption is separated from the includegraphics line inside
	 * the figure.
	 */
	private void printCaption(String text) {
		out.println();
		out.print("\\caption{");
		out.print(text);
		out.println("}");
	}
	
	@Override
	public Object caseRBNewPage(RBNewPage object) {
		out.println("\\newpage");
		out.println();
		return object;
	}

	/**
	 * Prints no line break, so whatever follows continues on the same output line.
	 */
	private void printInclude(String fileName) {
		out.print("\\input{");
		out.print(fileName);
		out.print("}");
	}
	
	private void begin(String cmd) {
		out.print("\\begin{");
		out.print(cmd);
		out.println("}");
	}
	
	/**
	 * Surrounds the end tag with blank lines, which also ends any paragraph that was open before
	 * it.
	 */
	private void end(String cmd) {
		out.println();
		out.print("\\end{");
		out.print(cmd);
		out.println("}");
		out.println();
	}
	
	@Override
	public Object caseRBAlgorithm(RBAlgorithm object) {
		inAlgorithm = true;
		currentRule = object;
		// The index of the last header element in the content; a negative value makes the loop
		// below remove nothing.
		int headerIndex = RuleBook.findAlgorithmHeaderIndex(object.getContent());
		
		// header elements are printed before the algorithm block and removed from the content
		for(int i = 0; i <= headerIndex; i++) {
			RBElement e = object.getContent().remove(0);
			doSwitch(e);
		}
		
		out.println("\\noindent\\rule[1ex]{\\textwidth}{1pt}");
		begin("algorithmic");
		algorithmCount++;
		String algorithmName = "";
		if(object.getAlgorithmName() != null) {
			algorithmName = object.getAlgorithmName();
		}
		// The signature is set in italic math: for two parameters the loop yields Algorithm n:
		// name(p1, p2), with commas only between parameters.
		out.print("\\STATE \\textit{$Algorithm ");
		out.print(algorithmCount);
		out.print(": ");
		out.print(varOrSpecial(algorithmName, false));
		out.print("(");
		int index = 0;
		int paramCount = object.getFormalParameters().size();
		for(RBParameter param: object.getFormalParameters()) {
			doSwitch(param);
			if(index < paramCount -1) {
				out.print(", ");
			}
			index++;
		}
		out.println(")$}");
		end("algorithmic");
		out.println("\\noindent\\rule[1ex]{\\textwidth}{1pt}");
		begin("algorithmic");
		out.println();
		for(RBElement e: object.getContent()) {
			doSwitch(e);
		}
		end("algorithmic");
		// Cleared before the location line so later rules are printed in prose mode again.
		inAlgorithm = false;
		out.println("\\noindent\\rule[1ex]{\\textwidth}{1pt}");
		
		printLocationInfo(object);
		return object;
	}
	
	@Override
	public Object caseRBRule(RBRule object) {
		currentRule = object;
		for(RBElement e: object.getContent()) {
			doSwitch(e);
		}
		printLocationInfo(object);
		return super.caseRBRule(object);
	}
	
	
	/**
	 * Prints the source file and start line only when location info is present; the file name goes
	 * through url so underscores and slashes need no escaping.
	 */
	private void printLocationInfo(RBRule object) {
		if(object.getLocationInfo() != null) {
			RBSourceLocation loc = object.getLocationInfo();
			out.println();
			out.println();
			out.print("\\noindent Location: ");
			out.print("\\url{");
			out.print(loc.getFileName());
			out.print("}:");
			out.println(loc.getStartLine());
			out.print("\\newline");
			out.println();
		}
	}
	
	@Override
	public Object caseRBWhileStatement(RBWhileStatement object) {
		if(inAlgorithm) {
			out.print("\\WHILE{$");
			doSwitch(object.getCondition());
			out.println("$}");
			for(RBElement bodyElement: object.getBody()) {
				doSwitch(bodyElement);
			}
			out.println("\\ENDWHILE");
		}
		else {
			printKeyword("while ");
			out.print("$");
			doSwitch(object.getCondition());
			printKeyword(" do ");
			out.println("$");
			for(RBElement bodyElement: object.getBody()) {
				doSwitch(bodyElement);
			}
			
			printKeyword("end");
			out.println();
			out.println();
		}
		return super.caseRBWhileStatement(object);
	}
	
	@Override
	public Object caseRBBreakStatement(RBBreakStatement object) {
		if(inAlgorithm) {
			out.println("\\STATE \\BREAK");
		}
		else {
			out.println("break");
		}
		return super.caseRBBreakStatement(object);
	}

	private void printKeyword(String string) {
		out.print("\\textbf{");
		out.print(string);
		out.print("}");
	}
	
	@Override
	public Object caseRBRepeatStatement(RBRepeatStatement object) {
		out.println();
		out.println("\\REPEAT");
		for(RBElement bodyElement: object.getBody()) { 
			doSwitch(bodyElement);
		}
		out.println();
		out.print("\\UNTIL{$");
		doSwitch(object.getCondition());
		out.println("$}");
		return super.caseRBRepeatStatement(object);
	}
	
	@Override
	public Object caseRBExpression(RBExpression object) {
		return null;
	}
	
	@Override
	public Object caseRBFormulaExpression(RBFormulaExpression object) {
		if(inAlgorithm) {
			out.print("$");
			doSwitch(object.getFormula().getLeftHandSide());
			out.print("\\leftarrow ");
			doSwitch(object.getFormula().getRightHandSide());
			out.println("$");
		}
		return null;
	}

	@Override
	public Object caseRBForStatement(RBForStatement object) {
		out.println();
		out.print("\\FOR{");
		doSwitch(object.getInitExpression());
		out.print(" to $");
		doSwitch(object.getUpperBound());
		out.println("$}");
		for(RBElement bodyElement: object.getBody()) { 
			doSwitch(bodyElement);
		}
		out.println();
		out.println("\\ENDFOR");
		out.println();
		
		return null;
	}
	
	@Override
	public Object caseRBIfStatement(RBIfStatement object) {
		if(inAlgorithm) {
			out.print("\\IF{$");
			doSwitch(object.getCondition());
			out.println("$}");
			
			for (RBElement stmt : object.getThenBody()) {
				doSwitch(stmt);
			}
			if(object.getElseBody() != null && object.getElseBody().size() > 0) {
				out.println("\\ELSE");
				for (RBElement stmt : object.getElseBody()) {
					doSwitch(stmt);
				}
			}
			out.println("\\ENDIF");
			out.println();
		}
		else {
			printKeyword("if ");
			out.print("$");
			doSwitch(object.getCondition());
			out.println("$");
			for(RBElement stmt: object.getThenBody()) {
				doSwitch(stmt);
			}
			if(object.getElseBody() != null && object.getElseBody().size() > 0) {
				out.println();
				printKeyword("else");
				out.println();
				for(RBElement stmt: object.getElseBody()) {
					doSwitch(stmt);
				}
			}
			printKeyword("end");
			out.println();
		}
		
		return null;
	}
	
	@Override
	public Object caseRBSection(RBSection object) {
		currentSection = object;
		boolean isCounterSet = false;
		switch(object.getLevel()) {
			case 1:
				out.print("\\section");
				break;
			case 2:
				out.print("\\subsection");
				break;
			case 3:
				out.print("\\subsubsection");
				break;
			case 4: 
				// Raising secnumdepth to 5 lets the level-4 paragraph heading be numbered; it is
				// set back to 4 after the title.
				out.println("\\setcounter{secnumdepth}{5}");
				out.println("\\paragraph");
				isCounterSet = true;
				break;
			default:
				break;
		}
		out.print("{");
		out.print(addaptParagraphText(object.getText()));
		out.println("}");
		
		if(isCounterSet) {
			out.println("\\setcounter{secnumdepth}{4}");
		}
		return object;
	}
	
	
	@Override
	public Object caseRBParagraph(RBParagraph object) {
		if(object.isVerbatim()) {
			out.println("\\begin{verbatim}");
			out.println(object.getText());
			out.println("\\end{verbatim}");
			return super.caseRBParagraph(object);
		}
		if(object.getText() != null) {
			out.println(addaptParagraphText(object.getText()));
			out.println();
		}
		return super.caseRBParagraph(object);
	}
	
	/**
	 * Removes double quotes, then splits on space, period, question and exclamation marks while
	 * keeping those delimiters as tokens, and rewrites each token separately.
	 */
	private String addaptParagraphText(String textWithQuotes) {
		String text = textWithQuotes.replace("\"", "");
		
		String delimiter = new String(" .?!");
		// Because delimiters are returned as tokens, a period ends a word token: in see alpha. the
		// token alpha is checked on its own.
		StringTokenizer st = new StringTokenizer(text, delimiter, true);
		StringBuilder sb = new StringBuilder();
		boolean isBlank = false;
		boolean isPreviousBlank = false;
		while(st.hasMoreTokens()) {
			String str = st.nextToken();
			isBlank = str.equals(" ");
			
			// Tokens with a subscript become inline math base_{sub}; tokens that contain texttt
			// keep their text and only have underscores escaped.
			if(LaTeX.hasSubscript(str) && !str.contains("texttt")) {
				sb.append("$");
				String base = LaTeX.getBase(str);
				String sub = LaTeX.getSubscript(str);
				sb.append(base);
				sb.append("_{");
				sb.append(sub);
				sb.append("}");
				sb.append("$");
			}
			else if(LaTeX.hasSubscript(str) && str.contains("texttt")) {
				String result = str.replace("_", "\\_");
				sb.append(result);
			}
			else if(LaTeX.isGreekLetter(str)) {
				sb.append("$");
				sb.append(str);
				sb.append("$");
			}
			else if(mathSymbols.containsKey(str)) {
				sb.append("$");
				sb.append(mathSymbols.get(str));
				sb.append("$");
			}
			else if(isBlank) {
				if(!isPreviousBlank) {
					sb.append(" ");
				}
			}
			else {
				
				sb.append(str);
			}
			isPreviousBlank = isBlank;
		}
		
		return sb.toString();
	}
	
	@Override
	public Object caseRBTableOfSymbols(RBTableOfSymbols object) {
		if(object.getScope() == null) {
			doSwitch(ruleBook.getSymbols());
		}
		else if(currentSection != null) {
			beginTable();
			for(RBSymbol s: currentSection.getSymbols()) {
				doSwitch(s);
			}
			endTable();
		}
		else {
			report.tableOfContentWithoutSection(object.getLocationInfo());
		}
		return object;
	}
	
	@Override
	public Object caseRBSymbolTable(RBSymbolTable object) {
		merger = new SymbolTableMerger(symbolTableMergerOption);
		merger.mergeByUniqueSymbolName(object.getEntries());
		beginTable();
		for (RBSymbol s: merger.uniqueSymbols()) {
			doSwitch(s);
		}
		endTable();
		
		return object;
	}

	private void endTable() {
		out.println("");  
		out.println("\\hline");
		out.println();
		
		out.println("\\end{tabular}");
		out.print("\\end{table}");
		out.println();
	}

	/**
	 * Opens a three-column table, Symbol, Unit and Description; each caseRBSymbol call adds one
	 * row and endTable closes the tabular and table.
	 */
	private void beginTable() {
		out.println("\\begin{table}[h]");  
		out.println("\\begin{tabular}{| l | l | l |}"); 
		out.println("\\hline");
		out.println(" \\textbf{Symbol} & \\textbf{Unit} & \\textbf{Description} \\\\"); 
		out.println("\\hline");
	}
	
	@Override
	public Object caseRBSymbol(RBSymbol s) {
		String symbolString = s.getSymbolName().getSymbolString();
		String lhs = varOrSpecial(symbolString, true);
		out.println();
		out.print(lhs);
		out.print(" & ");
		String unit = s.getUnit().getUnitString();
		if(unit != null) {
			String u = getUnitString(unit);
			out.print(u);
		}
		else {
			out.print(" ");
		}
		out.print(" & ");
		
		// With values, the description column becomes one math expression of the description
		// followed by name (encoding) pairs separated by commas, for example $d a (1), b (2)$ for
		// values a and b.
		if(s.getValues().size() > 0) {
			StringBuffer text = new StringBuffer("$");
			if(s.getDescription() != null) {
				System.out.println("Description: " + s.getDescription());
				text.append(LaTeX.substitute(s.getDescription()));
				text.append(" ");
			}
			boolean useComma = false;
			for(RBSymbolValue value: s.getValues()) {
				if(useComma) {
					text.append(", ");
				}
				else {
					useComma = true;
				}
				text.append(value.getName());
				text.append(" (");
				text.append(value.getEncoding());
				text.append(")");
			}
			text.append("$\\\\");
			out.print(text.toString());
		}
		
		else {
			if(s.getDescription() != null) {
				out.print("$");
				out.print(s.getDescription());
				out.print("$");
			}
			out.print("\\\\");
			out.println("\\hline");
		}
		
		return null;
	}
	
	/**
	 * Splits the unit on periods and sets each part in math, turning trailing digits or a minus
	 * into a superscript: m.s-2 becomes $m$.$s^{-2}$.
	 */
	private String getUnitString(String unitContent) {
		StringBuffer symbolText = new StringBuffer();
		if(unitContent != null) {
			boolean isFirstPart = true;
			StringTokenizer t = new StringTokenizer(unitContent, ".");
			while(t.hasMoreTokens()) {
				if(!isFirstPart) {
					symbolText.append(".");
				}
				else {
					isFirstPart = false;
				}
				String unitPart = t.nextToken();
				int indexFirstNumber = getIndexOfFirstNumber(unitPart);
				if(indexFirstNumber != -1) {
					symbolText.append("$");
					String base = unitPart.substring(0, indexFirstNumber);
					String superText = unitPart.substring(indexFirstNumber);
					symbolText.append(varOrSpecial(base, false));
					symbolText.append("^{");
					symbolText.append(superText);
					symbolText.append("}");
					symbolText.append("$");
					
				}
				else {
					symbolText.append("$");
					unitPart = unitPart.trim();
					if(mathSymbols.containsKey(unitPart)) {
						symbolText.append(mathSymbols.get(unitPart));
					}
					else {
						symbolText.append(unitPart);
					}
					symbolText.append("$");
				}
			}
		}
		
		return symbolText.toString();
	}

	/**
	 * Returns the index of the first digit or minus sign, or -1 when there is none; for s-2 the
	 * loop stops at index 1.
	 */
	private int getIndexOfFirstNumber(String unitPart) {
		int i;
		for(i = 0; 
				i < unitPart.length() 
				&& 
				!Character.isDigit(unitPart.charAt(i)) 
				&& 
				'-' != unitPart.charAt(i); i++) {
			
		}
		if(i == unitPart.length()) {
			return -1;
		}
		else {
			return i;
		}
	}
	
	@Override
	public Object caseRBFormula(RBFormula object) {
		if(inAlgorithm) {
			inFormular = true;
			out.print("\\STATE $");
			doSwitch(object.getLeftHandSide());
			out.print(" \\leftarrow ");
			doSwitch(object.getRightHandSide());
			out.println("$");
			inFormular = false;
		}
		else if(isDecisionTableStyle(object)) {
			caseRBFormulaAsDecisionTable(object);
		}
		else {
			out.println("\\begin{displaymath}");
			// Set for the duration of the equation so symbol references print without their own
			// dollar signs, which would break the display math.
			isMath = true;
			doSwitch(object.getLeftHandSide());
			out.print(" = ");
			doSwitch(object.getRightHandSide());
			out.println();
			out.println("\\end{displaymath}");
			isMath = false;
			out.println();
			out.println();
		}
		return super.caseRBFormula(object);
	}

	/**
	 * Normalises the decision-table expression, builds a table from it, and prints one column per
	 * dimension plus one for the result, with the formula's left side as the result header.
	 */
	private void caseRBFormulaAsDecisionTable(RBFormula object) {
		RBDecisionTableExpression expr = (RBDecisionTableExpression) object.getRightHandSide();
		DecisionTableCanonicalBuilder bc = new DecisionTableCanonicalBuilder();
		expr = bc.build(expr);
		DecisionTableBuilder builder = new DecisionTableBuilder();
		DecisionTable table = builder.build(expr);
		
		int columnCount = table.getDimensions().size() + 1;
		out.println("\\begin{table}[h]"); 
		List<Dimension> columnSymbols = table.getDimensions();
		// The header and every row are printed in this reversed dimension order; the comparator
		// receives both lists so it can map between the two orders when sorting.
		Collections.reverse(columnSymbols);
		out.print("\\begin{tabular}{");
		for(int i = 0; i < columnCount; i++) {
			out.print("c "); 
		}
		out.println("}");
		out.println("\\hline");
		for(Dimension d: columnSymbols) {
			out.print("$" + d.getSymbol().getSymbolName().getSymbolString() + "$");
			out.print("& ");
		}
		doSwitch(object.getLeftHandSide());
		out.println("\\\\");
		out.println("\\hline");
		
		List<TableCell> orderedEntries = new ArrayList<TableCell>();
		orderedEntries.addAll(table.getEntries());
		
		TableCellComparator comparator = new TableCellComparator();
		comparator.initIndirectionTable(table.getDimensions(), columnSymbols);
		// Rows are sorted only when the left-hand symbol carries the parameter sorted; otherwise
		// they keep the order returned by the table.
		if(isOneDimensionalTableSorted(object)) {
			Collections.sort(orderedEntries, comparator);
		}
		
		for (TableCell entry: orderedEntries) {
			for(Dimension dim: columnSymbols) {
				RBExpression valueOfSymbol = entry.getLiteralOrCondition(dim);
				// A dimension that does not constrain this row is shown as a dash.
				if(valueOfSymbol == null) {
					out.print(" - ");
				}
				else {
					doSwitch(valueOfSymbol);
				}
				out.print(" & $");
			}
			
			doSwitch(entry.getExpression());
			out.println("$\\\\");
		}
		out.println("\\hline");
		out.println("\\end{tabular}");
		out.println("\\end{table}");
	}

	/**
	 * True only when the left side refers to a symbol whose parameter equals sorted; an unresolved
	 * reference yields false.
	 */
	private boolean isOneDimensionalTableSorted(RBFormula f) {
		if(f.getLeftHandSide().getRefersTo() != null) {
			RBSymbol sy = f.getLeftHandSide().getRefersTo();
			return "sorted".equals(sy.getSymbolParam());
		}
		return false;
	}
	
	
	private boolean isDecisionTableStyle(RBFormula object) {
		return false;
	}



	@Override
	public Object caseRBSwitchStatement(RBSwitchStatement object) {
		if(inAlgorithm) {
			out.println();
			out.print("\\SWITCH{$");
			doSwitch(object.getSwitchExpression());
			out.println("$}");
			for(RBCaseBlock e: object.getCases()) {
				doSwitch(e);
			}
			if(object.getDefaultCase() != null) {
				doSwitch(object.getDefaultCase());
			}
			out.println();
			out.println("\\ENDSWITCH");
		}
		return super.caseRBSwitchStatement(object);
	}
	
	@Override
	public Object caseRBCaseBlock(RBCaseBlock object) {
		out.println();
		if(object.getCaseExpressions().size() == 0) {
			out.println("\\DEFAULT");
		}	
		else {
			out.print("\\CASE {");
		}
		int i = 0;
		int nrOfExpr = object.getCaseExpressions().size();
		for(RBExpression expr: object.getCaseExpressions()) {
			doSwitch(expr);
			if(i < nrOfExpr -1) {
				out.print(", ");
			}
			i++;
		}
		if(object.getCaseExpressions().size() > 0) {
			out.println("}");
		}
		for(RBElement elem: object.getBody()) {
			doSwitch(elem);
		}
		if(object.getCaseExpressions().size() == 0) {
			out.println("\\ENDDEFAULT");
		}
		else {
			out.println("\\ENDCASE");
		}
		
		return super.caseRBCaseBlock(object);
	}
	
	@Override
	public Object caseRBSymbolReference(RBSymbolReference object) {
		
		if(object.getSymbolName().getSymbolString().contains("->")) {
			StringTokenizer tok = new StringTokenizer(object.getSymbolName().getSymbolString(), "->");
			StringBuilder sb = new StringBuilder();
			while(tok.hasMoreTokens()) {
				String next = tok.nextToken();
				sb.append(next);
				if(tok.hasMoreTokens()) {
					sb.append("\\rightarrow ");
				}
			}
			object.getSymbolName().setSymbolString(sb.toString());
			
		}
		
		// Outside display math the reference wraps itself in dollar signs; inside it is printed
		// bare.
		out.print(varOrSpecial(object.getSymbolName().getSymbolString(), !isMath));
		return super.caseRBSymbolReference(object);
	}
	
	
	
	@Override
	public Object caseRBLiteral(RBLiteral object) {
		out.print(object.getValue());
		if(object.getUnit() != null) {
			out.print("\\scalebox{0.5}{\\color{gray}$");
			out.print(object.getUnit());
			out.print("$}");
		}
		return super.caseRBLiteral(object);
	}
	
	@Override
	public Object caseRBBinaryExpression(RBBinaryExpression object) {
		RBExpression left = object.getLeftOperand();
		RBExpression right = object.getRightOperand();
		
		switch(object.getOperator()) {
		case ADD:
			if(RuleBook.plusOperandNeedsBrackets(left)) {
				fenced(left);
			}
			else {
				doSwitch(left);
			}
			out.print(" + ");
			if(RuleBook.plusOperandNeedsBrackets(right)) {
				fenced(right);
			}
			else {
				doSwitch(right);
			}
			break;
		case SUBTRACT:
			if(RuleBook.plusOperandNeedsBrackets(left)) {
				fenced(left);
			}
			else {
				doSwitch(left);
			}
			out.print(" - ");
			if(RuleBook.plusOperandNeedsBrackets(right)) {
				fenced(right);
			}
			else {
				doSwitch(right);
			}
			break;
		case DIVIDE:
			out.print("\\frac{");
			doSwitch(left);
			out.print("}{");
			doSwitch(right);
			out.print("}");
			break;
		case DOT_PRODUCT:
			if(RuleBook.multiplyOperandNeedsBrackets(left)) {
				fenced(left);
			}
			else {
				doSwitch(left);
			}
			out.print(" \\cdot ");
			if(RuleBook.multiplyOperandNeedsBrackets(right)) {
				fenced(right);
			}
			else {
				doSwitch(right);
			}
			break;
		case MATRIX_MULTIPLY:
			if(RuleBook.multiplyOperandNeedsBrackets(left)) {
				fenced(left);
			}
			else {
				doSwitch(left);
			}
			out.print(" \\times ");
			if(RuleBook.multiplyOperandNeedsBrackets(right)) {
				fenced(right);
			}
			else {
				doSwitch(right);
			}
			break;
		case MULTIPLY:
			if(RuleBook.multiplyOperandNeedsBrackets(left)) {
				fenced(left);
			}
			else {
				doSwitch(left);
			}
			out.print(" \\cdot ");
			if(RuleBook.multiplyOperandNeedsBrackets(right)) {
				fenced(right);
			}
			else {
				doSwitch(right);
			}
			break;
		case MODULUS:
			if(RuleBook.multiplyOperandNeedsBrackets(left)) {
				fenced(left);
			}
			else {
				doSwitch(left);
			}
			out.print(" \\mod ");
			if(RuleBook.multiplyOperandNeedsBrackets(right)) {
				fenced(right);
			}
			else {
				doSwitch(right);
			}
			break;
		case EXPONENT:
			if(RuleBook.exponentOperandNeedsBrackets(left)) {
				fenced(left);
			}
			else {
				doSwitch(left);
			}
			// The exponent is always braced, so multi-token exponents such as n+1 stay grouped;
			// the bracket check adds parentheses on top when needed.
			out.print("^{");
			if(RuleBook.exponentOperandNeedsBrackets(right)) {
				fenced(right);
			}
			else {
				doSwitch(right);
			}
			out.print("}");
			break;
		case EQUAL:
			doSwitch(left);
			out.print(" = ");
			doSwitch(right);
			break;
		case NOT_EQUAL:
			doSwitch(left);
			out.print(" \\neq ");
			doSwitch(right);
			break;
		case LESS:
			doSwitch(left);
			out.print(" < ");
			doSwitch(right);
			break;
		case NOT_LESS:
			doSwitch(left);
			out.print(" \\geq ");
			doSwitch(right);
			break;
		case GREATER:
			doSwitch(left);
			out.print(" > ");
			doSwitch(right);
			break;
		case NOT_GREATER:
			doSwitch(left);
			out.print(" \\leq ");
			doSwitch(right);
			break;
		case AND:
			doSwitch(left);
			out.print(" \\wedge ");
			doSwitch(right);
			break;
		case OR:
			doSwitch(left);
			out.print(" \\vee ");
			doSwitch(right);
			break;
		case BIT_AND:
			doSwitch(left);
			out.print(" \\&");
			doSwitch(right);
			break;
		case BIT_OR:
			doSwitch(left);
			out.print(" \\|");
			doSwitch(right);
			break;
		case BIT_XOR:
			doSwitch(left);
			out.print(" xor ");
			doSwitch(right);
			break;
		case BIT_SHIFT_RIGHT:
			doSwitch(left);
			out.print(" >> ");
			doSwitch(right);
			break;
		case BIT_SHIFT_LEFT:
			doSwitch(left);
			out.print(" << ");
			doSwitch(right);
			break;
		default:
			break;
		}
		
		
		return super.caseRBBinaryExpression(object);
	}

	
	@Override
	public Object caseRBUnaryExpression(RBUnaryExpression object) {
		switch(object.getOperator()) {
		case MINUS: 
			out.print(" -");
			doSwitch(object.getArgument());
			break;
		case PLUS:
			out.print(" +");
			doSwitch(object.getArgument());
			break;
		case NOT: 
			out.print(" !");
			doSwitch(object.getArgument());
			break;
		case DEREF: 
			out.print(" *");
			doSwitch(object.getArgument());
			break;
		case ADDRESSOF: 
			out.print(" \\&");
			doSwitch(object.getArgument());
			break;
		case POSTINCREMENT: 
			doSwitch(object.getArgument());
			out.print("++ ");
			break;
		case POSTDECREMENT: 
			doSwitch(object.getArgument());
			out.print("-- ");
			break;
		case PREINCREMENT: 
			out.print(" ++");
			doSwitch(object.getArgument());
			break;
		case PREDECREMENT:
			out.print(" --");
			doSwitch(object.getArgument());
			break;
		case BIT_NOT:
			out.print(" ~");
			doSwitch(object.getArgument());
			break;
		default: throw new IllegalArgumentException("Unary operator " + object.getOperator() + " is not implemented.");
		}
			
		return super.caseRBUnaryExpression(object);
	}
	
	@Override
	public Object caseRBDecisionTableExpression(RBDecisionTableExpression object) {
		out.println("  \\begin{cases}");
		boolean first = true;
		for(RBDecisionTableEntry e: object.getEntries()) {
			if(!first) {
				out.println("\\\\");
			}
			else {
				first = false;
			}
			doSwitch(e);
		}
		out.println();
		out.print("\\end{cases}");
		return super.caseRBDecisionTableExpression(object);
	}
	
	@Override
	public Object caseRBDecisionTableEntry(RBDecisionTableEntry object) {
		doSwitch(object.getExpression());
		out.print(" & ");
		doSwitch(object.getCondition());
		return super.caseRBDecisionTableEntry(object);
	}
	
	@Override
	public Object caseRBCondition(RBCondition object) {
		if(object.getLeftOperand() != null) {
			doSwitch(object.getLeftOperand());
		}
		
		return super.caseRBCondition(object);
	}
	
	@Override
	public Object caseRBFunctionExpression(RBFunctionExpression object) {
		LaTeXFunctionExpressionBuilderFragment functionBuilder 
			= new LaTeXFunctionExpressionBuilderFragment(this, mathSymbols, out, inAlgorithm);
		functionBuilder.printFunction(object);
		
		return super.caseRBFunctionExpression(object);
	}
	
	@Override
	public Object caseRBParameter(RBParameter object) {
		String kind = caseRBParameterKind(object.getKind());
		if(kind != null) {
			out.print(kind);
		}
		doSwitch(object.getValue());
		return super.caseRBParameter(object);
	}
	
	private String caseRBParameterKind(RBParameterKind kind) {
		String text;
		switch(kind) {
		case IN:
			text = "\\downarrow ";
			break;
		case OUT:
			text = "\\uparrow ";
			break;
		case IN_OUT:
			text = "\\updownarrow ";
			break;
		default:
			text = null;	
		}
		return text;
	}
	
	@Override
	public Object caseRBDiagram(RBDiagram object) {
		try {
			chartBuilderFragment = new LaTeXChartBuilderFragment(out, currentRule, report);
			chartBuilderFragment.build(object);
		}
		catch(NullPointerException e) {
			e.printStackTrace();
			report.diagramDataNotGenerated(object.getLocationInfo());
		}
		return null;
	}

	public PrintWriter getOut() {
		return out;
	}

	public void setMergerOption(SymbolTableOption symbolTableMergerOption) {
		this.symbolTableMergerOption = symbolTableMergerOption;
	}
	
	/**
	 * With the flag set the string is wrapped in inline math dollars; otherwise it is returned
	 * unchanged, for callers that are already inside math.
	 */
	public static String varOrSpecial(String symbolString, boolean isToInsertEscape) {
		if(isToInsertEscape) {
			return "$" + symbolString + "$";
		}
		return symbolString;
	}
	
	/**
	 * Wraps the visited expression in round parentheses for operands that need explicit grouping.
	 */
	private void fenced(RBExpression e) {
		out.print("(");
		doSwitch(e);
		out.print(")");
	}

	public int getFigureCount() {
		return figureCount;
	}

	public boolean isMath() {
		return isMath;
	}

	public boolean isInFormular() {
		return inFormular;
	}
	
}
