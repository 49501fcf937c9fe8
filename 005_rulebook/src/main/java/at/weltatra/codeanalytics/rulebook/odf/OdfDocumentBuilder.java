/*
 * Turns a parsed rulebook model into an ODF text document built on a template, with formulas
 * embedded as MathML objects. The constructors load the template, add automatic styles and
 * substitute the rulebook properties into it. A doSwitch over the document then dispatches to the
 * case methods, which append headings, paragraphs, tables, keyword lines and formulas to the
 * content root, some of them through builder fragments. The shared math field holds the state:
 * when it is null, an expression starts and inserts its own formula document, and when it is set,
 * the expression only returns elements for its caller. Cross-reference links are written as
 * placeholders, so postProcess must run after the whole traversal and before saveAs writes the
 * file.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.rulebook.ConfigurationFileKeys;
import at.weltatra.codeanalytics.rulebook.LiteralFormatter;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.api.IOdfDocumentBuilderExtension;
import at.weltatra.codeanalytics.rulebook.api.IOdfDocumentContentTable;
import at.weltatra.codeanalytics.rulebook.ast.RBAlgorithm;
import at.weltatra.codeanalytics.rulebook.ast.RBAnnotationExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBreakStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBCaseBlock;
import at.weltatra.codeanalytics.rulebook.ast.RBCaseMarker;
import at.weltatra.codeanalytics.rulebook.ast.RBCharLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBCollectionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBComplexLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBCondition;
import at.weltatra.codeanalytics.rulebook.ast.RBConditionOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBContinueStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBDiagram;
import at.weltatra.codeanalytics.rulebook.ast.RBDoWhileStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBErrorStatment;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFigure;
import at.weltatra.codeanalytics.rulebook.ast.RBForStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaEvaluate;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBGotoStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBIfStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBInclude;
import at.weltatra.codeanalytics.rulebook.ast.RBIndexRange;
import at.weltatra.codeanalytics.rulebook.ast.RBIntegerLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBLabeledStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBLoopStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBMatrix;
import at.weltatra.codeanalytics.rulebook.ast.RBNewLine;
import at.weltatra.codeanalytics.rulebook.ast.RBNewPage;
import at.weltatra.codeanalytics.rulebook.ast.RBParagraph;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBParameterKind;
import at.weltatra.codeanalytics.rulebook.ast.RBRangeExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBRealLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBRepeatStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBReturnStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.RBSection;
import at.weltatra.codeanalytics.rulebook.ast.RBSourceLocation;
import at.weltatra.codeanalytics.rulebook.ast.RBStringLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBSwitchStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolTable;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolValue;
import at.weltatra.codeanalytics.rulebook.ast.RBTable;
import at.weltatra.codeanalytics.rulebook.ast.RBTableOfSymbols;
import at.weltatra.codeanalytics.rulebook.ast.RBTerminationStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBWhileStatement;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;
import at.weltatra.codeanalytics.rulebook.build.RulebookBuilderProblemReporter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.odftoolkit.odfdom.doc.OdfTextDocument;
import org.odftoolkit.odfdom.dom.element.OdfStylePropertiesBase;
import org.odftoolkit.odfdom.dom.element.office.OfficeTextElement;
import org.odftoolkit.odfdom.dom.element.style.StyleGraphicPropertiesElement;
import org.odftoolkit.odfdom.dom.element.style.StyleParagraphPropertiesElement;
import org.odftoolkit.odfdom.dom.element.style.StyleTabStopsElement;
import org.odftoolkit.odfdom.dom.element.style.StyleTableCellPropertiesElement;
import org.odftoolkit.odfdom.dom.element.style.StyleTableColumnPropertiesElement;
import org.odftoolkit.odfdom.dom.element.style.StyleTextPropertiesElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableCellElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableColumnElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableColumnGroupElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableHeaderRowsElement;
import org.odftoolkit.odfdom.dom.element.table.TableTableRowElement;
import org.odftoolkit.odfdom.dom.element.text.TextAElement;
import org.odftoolkit.odfdom.dom.element.text.TextBookmarkEndElement;
import org.odftoolkit.odfdom.dom.element.text.TextBookmarkStartElement;
import org.odftoolkit.odfdom.dom.element.text.TextParagraphElementBase;
import org.odftoolkit.odfdom.dom.element.text.TextSElement;
import org.odftoolkit.odfdom.dom.element.text.TextSoftPageBreakElement;
import org.odftoolkit.odfdom.dom.element.text.TextSpanElement;
import org.odftoolkit.odfdom.dom.style.OdfStyleFamily;
import org.odftoolkit.odfdom.dom.style.props.OdfGraphicProperties;
import org.odftoolkit.odfdom.dom.style.props.OdfParagraphProperties;
import org.odftoolkit.odfdom.dom.style.props.OdfStylePropertiesSet;
import org.odftoolkit.odfdom.dom.style.props.OdfTextProperties;
import org.odftoolkit.odfdom.incubator.doc.office.OdfOfficeAutomaticStyles;
import org.odftoolkit.odfdom.incubator.doc.style.OdfStyle;
import org.odftoolkit.odfdom.incubator.doc.text.OdfTextHeading;
import org.odftoolkit.odfdom.incubator.doc.text.OdfTextParagraph;
import org.odftoolkit.odfdom.pkg.OdfFileDom;
import org.odftoolkit.odfdom.pkg.OdfPackage;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Rulebook document builder
 */
public class OdfDocumentBuilder extends RulebookSwitch<Object>
{
	/**
	 * Marker results returned instead of delegating to the superclass switch. Each is a fresh
	 * object, so it is never null and equals nothing else. The loop marker is returned by the for,
	 * while, do-while and repeat handlers. The other is returned by the figure, include, diagram
	 * and table-of-symbols handlers.
	 */
	private static final Object	SKIP_SUPER_CLASS_SWITCH	= new Object();
	private static final Object	SKIP_SUPER_CLASS_LOOP	= new Object();

	/**
	 * Style names created by createFrameStyle, createFigureStyle and createFigureSubStyle. They
	 * are public so code outside this class can refer to those styles by name.
	 */
	public static final String FRAME_STYLE = "FrameStyle";
    public static final String FIGURE_STYLE = "Figure";
    public static final String FIGURE_SUB_STYLE = "Figure_Sub";

	// Document entities
	private RBDocument ruleBook;
	/**
	 * The template document being filled. Its content DOM, content root and package are cached in
	 * the following fields, and every new node is created against fileDom.
	 */
	private final OdfTextDocument textDocument;
	private final OdfFileDom fileDom;
	private final OfficeTextElement contentRoot;
	private final OdfPackage filePackage;
	/**
	 * XML document factory that starts a separate DOM for every standalone formula, every index or
	 * precondition part, and every formula placed in a table cell.
	 */
	private final DocumentBuilder builder;

	/**
	 * figureCount is incremented before each accepted figure is built, so the first figure gets
	 * number 1; a figure whose build fails still uses up its number. algorithmCount numbers
	 * algorithm headers from 1 in the order they appear.
	 */
	private int figureCount;
	private int algorithmCount;
	/**
	 * The current MathML factory. When null, a formula, function call, collection or unary
	 * expression creates and inserts its own formula document. When set, these handlers only
	 * return elements for the caller to embed. Methods that swap it keep the old value and put it
	 * back afterwards.
	 */
	private MathMLFactory math;

	// Helper classes
	private final OdfDocumentEdit documentEdit;

	// Formatting/Style options
	private boolean inAlgorithm;
	/**
	 * Names that newStyle generates for the automatic styles in fillDocumentStyles. They are valid
	 * only within this document, so they are read back from the created styles rather than fixed
	 * in code.
	 */
	private String symbolTableColumn1StyleName;
	private String symbolTableColumn2StyleName;
	private String symbolTableColumn3StyleName;
	private String symbolTableCellStyleName;
	private String textSuperStyleName;
	String textSubStyleName;
	String textCourierNewStyleName;
	String verbatimTextCourierNewStyleName;
	String textTimesNewRomanItalicStyleName;
	String textArialBoldStyleName;
	private String textAlgorithmHeaderStyleName;
	private String paragraphAlgorithmHeaderStyleName;
	private String paragraphAlgorithmFooterStyleName;

	// Table of Symbols
	private final Map<RBSymbol, String> symbolBookmarkTable;
	/**
	 * Heading number counter: odfTextHeading advances it for each heading, and getBookmark then
	 * yields the bookmark name of the latest heading.
	 */
	private final HeadingBookmark bookmarks;

	/**
	 * Placeholder links written for "see" references in symbol tables, grouped by target symbol.
	 * postProcess either completes them or removes them.
	 */
	private final Map<RBSymbol, List<TextAElement>> symbolTextAElementTable;
	/**
	 * Placeholder links from internal paragraph references, keyed by bookmark name. A link is
	 * completed when a section with that bookmark name was visited; otherwise it is removed.
	 */
	private final Map<String, List<TextAElement>> linkTextAElementTable;
	/**
	 * Sections that carry a bookmark, keyed by bookmark name. caseRBSection fills it, and
	 * completeReferencesInParagraphs reads it and then clears it.
	 */
	private final Map<String, RBSection> bookmarkedSections;
	/**
	 * Maps a symbol-table link to the ", " text node written just before it, so postProcess can
	 * remove the separator together with its link.
	 */
	private final Map<Object, Object> symbolTextSeparatorTable;

	// Binary expressions
	private final BinaryExpressionBuilderFragment binaryExpressionBuilder;

	// Decision tables
	private final DecisionTableBuilderFragment decisionTableBuilder;

	// Tables
	private final TableBuilderFragment tableBuilder;

	// Symbol table
	private SymbolTableMerger merger;
	/**
	 * Receives problems such as missing text resources, a table of symbols outside any section, or
	 * diagram data that could not be built.
	 */
	private final RulebookBuilderProblemReporter report;
	/**
	 * Columns shown in symbol tables. Each constructor adds DISPLAY_DEFAULT_COLUMNS. The variable
	 * and unit columns appear only when their options are in this list, and
	 * setSymbolTableColumOption replaces the whole list.
	 */
	private List<SymbolTableOption> symbolTableColumOption = new ArrayList<>();

	// Options
	private SymbolTableOption symbolTableMergerOption;
	/**
	 * Graphic style generated in fillDocumentStyles and handed to every figure builder.
	 */
	private String figureStyleName;
	/**
	 * When set, headings are written as plain paragraphs carrying the heading style instead of as
	 * heading elements.
	 */
	private boolean optimizeOutputForLibreOffice;

	/**
	 * Records where each symbol formula and each defining formula was stored in the package, keyed
	 * by variable identifier. The decision table builder shares it.
	 */
	private final IOdfDocumentContentTable rulebookObjectTable;
	/**
	 * The last section visited and the last level-1 section. A scoped table of symbols takes its
	 * symbols from one of the two.
	 */
	private RBSection currentSection;
	private RBSection currentSectionLevel1;
	/**
	 * The rule being rendered. Its references feed a scoped table of symbols, and it is passed to
	 * diagram builders.
	 */
	private RBRule currentRule;
	/**
	 * The function expression being built. caseRBFunctionExpressionNoExtension sets it and clears
	 * it again. While it is SUM, collections use ";" as their separator.
	 */
	private RBFunctionExpression currentFunction;
	/**
	 * Configuration for heading style names, the verbatim font size and the case marker texts. It
	 * is also handed to the binary expression builder.
	 */
	private Properties configProperties = new Properties();
	/**
	 * Optional hook that is asked first whether it handles a formula or a function expression.
	 */
	private IOdfDocumentBuilderExtension extension;
	/**
	 * Message bundle, loaded on the first getText call. The language must therefore be set before
	 * any text is looked up, because the loaded bundle is kept.
	 */
	private ResourceBundle messages;
	private Locale language = Locale.ENGLISH;

	/**
	 * Selects the loop keywords: "while ... do" and "end" when true, and numbered "repeat" forms
	 * otherwise.
	 */
	private boolean loopAsWhileTrue = false;
	/**
	 * Next number for the repeat forms. While loops and endless loops share it, and it is never
	 * reset, so the numbers keep rising across the whole document.
	 */
	private int loopCounter = 1;

	/**
	 * When set, this name replaces the source file name in the location lines written after rules.
	 */
	private String originalFileName;

	/**
	 * Location lines after rules are written only when this is true. The stream constructor sets
	 * it; the file constructors leave it false until setUseSourceLocation is called.
	 */
	private boolean useSourceLocation;

	/**
	 * Delegates to the full file constructor with empty configuration properties.
	 */
	public OdfDocumentBuilder(File templateFile, String defaultTemplate, Properties ruleBookProperties, RulebookBuilderProblemReporter report) throws Exception
	{
		this (templateFile,  defaultTemplate, ruleBookProperties,report, new Properties());
	}

	/**
	 * Loads the template from a stream. The configuration stays at the empty default, so the
	 * verbatim text style gets its default size.
	 */
	public OdfDocumentBuilder (InputStream templateStream, Properties ruleBookProperties, RulebookBuilderProblemReporter report) throws Exception
	{
		this.report = report;

		textDocument = OdfTextDocument.loadDocument(templateStream);
		fileDom = textDocument.getContentDom();
		contentRoot  = textDocument.getContentRoot();
		filePackage = textDocument.getPackage();

		// Styles are created before any content, because their generated names are stored in
		// fields that later methods read. Property substitution then runs over the styles part and
		// the content part of the template.
		fillDocumentStyles();
		fillDocumentProperties(ruleBookProperties);

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		builder = factory.newDocumentBuilder();
		useSourceLocation = true;
		figureCount = 0;

		symbolBookmarkTable = new HashMap<>();
		symbolTextAElementTable = new HashMap<>();
		symbolTextSeparatorTable = new HashMap<>();
		linkTextAElementTable = new HashMap<>();

		bookmarkedSections = new HashMap<>();
		bookmarks = new HeadingBookmark();
		binaryExpressionBuilder = new BinaryExpressionBuilderFragment(this);

		// makeDocumentEdit is called from the constructor. An override therefore runs before any
		// field declared in a subclass has been initialised.
		documentEdit = makeDocumentEdit(contentRoot, fileDom, filePackage, builder);

		rulebookObjectTable = new OdfDocumentContentTable();
		// The decision table builder gets the same object table, so the formulas it writes are
		// recorded in the same place as the ones written here.
		decisionTableBuilder = new DecisionTableBuilderFragmentAsTable(this);
		decisionTableBuilder.setObjectTable(rulebookObjectTable);
		tableBuilder = new TableBuilderFragment(this);
		symbolTableColumOption.add(SymbolTableOption.DISPLAY_DEFAULT_COLUMNS);
	}
	
	public OdfDocumentBuilder(File templateFile, String defaultTemplate, Properties ruleBookProperties, RulebookBuilderProblemReporter report, Properties configurationProperties) throws Exception
	{
		// Without a default template name, "DefaultTemplate.odt" is used. getResourceAsStream
		// resolves a relative name against the package of this class.
		String ruleBookFileName = defaultTemplate == null ? "DefaultTemplate.odt" : defaultTemplate;
		InputStream templateStream = null;
		// A given template file takes precedence over the resource. getResourceAsStream returns
		// null when the resource is not found.
		if (templateFile != null)
			templateStream = new FileInputStream(templateFile);
		else
		{
			templateStream = OdfDocumentBuilder.class.getResourceAsStream(ruleBookFileName);
		}

		this.report = report;

		// The configuration has to be set before fillDocumentStyles, because the verbatim font
		// size is read from it there. Setting it later leaves that style unchanged.
		setConfigFileProperties(configurationProperties);

		textDocument = OdfTextDocument.loadDocument(templateStream);
		fileDom = textDocument.getContentDom();
		contentRoot  = textDocument.getContentRoot();
		filePackage = textDocument.getPackage();

		fillDocumentStyles();
		fillDocumentProperties(ruleBookProperties);

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		builder = factory.newDocumentBuilder();
		figureCount = 0;

		symbolBookmarkTable = new HashMap<RBSymbol, String>();
		symbolTextAElementTable = new HashMap<RBSymbol, List<TextAElement>>();
		symbolTextSeparatorTable = new HashMap<Object, Object>();
		linkTextAElementTable = new HashMap<String, List<TextAElement>>();
		bookmarkedSections = new HashMap<>();
		bookmarks = new HeadingBookmark();
		binaryExpressionBuilder = new BinaryExpressionBuilderFragment(this);

		documentEdit = makeDocumentEdit(contentRoot, fileDom, filePackage, builder);

		rulebookObjectTable = new OdfDocumentContentTable();
		decisionTableBuilder = new DecisionTableBuilderFragmentAsTable(this);
		decisionTableBuilder.setObjectTable(rulebookObjectTable);
		tableBuilder = new TableBuilderFragment(this);
		symbolTableColumOption.add(SymbolTableOption.DISPLAY_DEFAULT_COLUMNS);
	}

	/**
	 * Factory hook for the helper that inserts formulas, keywords and comments. A subclass can
	 * return its own variant.
	 */
	protected OdfDocumentEdit makeDocumentEdit (OfficeTextElement root, OdfFileDom odfFileDom, OdfPackage odfPackage, DocumentBuilder docBuilder)
	{
		return new OdfDocumentEdit(root, odfFileDom, odfPackage, docBuilder);
	}

	public DocumentBuilder getBuilder()
	{
		return builder;
	}

	public DecisionTableBuilderFragment getDecisionTableBuilder()
	{
		return decisionTableBuilder;
	}

	public TableBuilderFragment getTableBuilder()
	{
		return tableBuilder;
	}

	public RBDocument getRulebookDocument()
	{
		return ruleBook;
	}

	public MathMLFactory getMath()
	{
		return math;
	}

	public Element getContentRoot()
	{
		return contentRoot;
	}

	public void setMath(MathMLFactory math)
	{
		this.math = math;
	}

	protected RulebookBuilderProblemReporter getReport()
	{
		return report;
	}

	public IOdfDocumentContentTable getRulebookObjectTable()
	{
		return rulebookObjectTable;
	}

	/**
	 * Runs FindAndReplaceTextContent with the rulebook properties over both the styles part and
	 * the content part, so text in either part of the template is covered.
	 */
	private void fillDocumentProperties(Properties ruleBookProperties) throws Exception
	{
		FindAndReplaceTextContent f = new FindAndReplaceTextContent(ruleBookProperties);
		f.findAndReplace(textDocument.getStylesDom());
		f.findAndReplace(textDocument.getContentDom());
	}

	public OdfDocumentEdit getDocumentEdit()
	{
		return documentEdit;
	}

	public void setUseSourceLocation(boolean useSourceLocation)
	{
		this.useSourceLocation = useSourceLocation;
	}

	public void setOptimizeOutputForLibreOffice(boolean optimizeOutputForLibreOffice)
	{
		this.optimizeOutputForLibreOffice = optimizeOutputForLibreOffice;
	}

	public void setMergerOption(SymbolTableOption symbolTableMergerOption)
	{
		this.symbolTableMergerOption = symbolTableMergerOption;
	}

	public void addSymbolTableColumOption(SymbolTableOption columnOption)
	{
		symbolTableColumOption.add(columnOption);
	}
	

	public void setSymbolTableColumOption(List<SymbolTableOption> symbolTableColumnsOption)
	{
		this.symbolTableColumOption = symbolTableColumnsOption;
	}

	public void setLanguage(Locale locale)
	{
		this.language = locale;
	}

	/**
	 * Must run after the whole document has been switched, because a section that defines a
	 * bookmark may come after the links that point to it. Symbol-table links are resolved first,
	 * then paragraph references. Each step clears its bookmark lookup afterwards.
	 */
	public void postProcess()
	{
		completeOrRemoveXlinkToBookmarksInSymbolTable();
		completeReferencesInParagraphs();
	}

	private void completeReferencesInParagraphs()
	{
		// For every visited section whose bookmark has links pointing to it, each link gets the
		// target "#" plus the bookmark location, and its placeholder text is replaced by that
		// location.
		for (RBSection section : bookmarkedSections.values())
		{
			String bookmark = section.getBookmark().getName();
			if (!linkTextAElementTable.containsKey(bookmark))
				continue;
			for (TextAElement a : linkTextAElementTable.get(bookmark))
			{
				if (a != null)
				{
					a.setXlinkHrefAttribute("#" + section.getBookmark().getLocation());
					TextSpanElement span = (TextSpanElement) a.getFirstChild();
					span.setTextContent(section.getBookmark().getLocation());
				}
			}
		}
		// Links whose bookmark name was never carried by a visited section are removed from their
		// paragraph. A DOMException, such as the one removeChild throws for a node that is no
		// longer a child, is ignored.
		for (String key : linkTextAElementTable.keySet())
		{
			if (bookmarkedSections.containsKey(key))
				continue;
			List<TextAElement> as = linkTextAElementTable.get(key);
			for (TextAElement a : as)
			{
				if (a != null)
				{
					try
					{
						a.getParentNode().removeChild(a);
					}
					catch (DOMException e)
					{

					}
				}
			}
		}
		bookmarkedSections.clear();
	}

	/**
	 * Resolves the "see" links written by appendSeeSection and appendSeeRuleSection. A symbol that
	 * caseRBSection mapped to a bookmark gets links to it. For a symbol without a bookmark, its
	 * links and their separators are removed, and the leftover "see" text of the paragraph is
	 * tidied.
	 */
	private void completeOrRemoveXlinkToBookmarksInSymbolTable()
	{
		for (RBSymbol sy : symbolTextAElementTable.keySet())
		{
			// Example: a symbol listed in a section whose bookmark is B gets href "#B" and the
			// visible text "B".
			String bookmark = symbolBookmarkTable.get(sy);
			List<TextAElement> aList = symbolTextAElementTable.get(sy);
			if (bookmark != null)
			{
				for (TextAElement a : aList)
				{
					if (a != null)
					{
						a.setXlinkHrefAttribute("#" + bookmark);
						TextSpanElement span = (TextSpanElement) a.getFirstChild();
						span.setTextContent(bookmark);
					}
				}
			}
			else
			{
				// The paragraph is taken from the first link before any removal, because a removed
				// node has no parent. Only this paragraph's text is tidied below.
				TextAElement firstA = aList.get(0);
				OdfTextParagraph p = (OdfTextParagraph) firstA.getParentNode();
				for (TextAElement a : aList)
				{
					if (a != null)
					{
						Node parent = a.getParentNode();
						try
						{
							parent.removeChild(a);
						}
						catch (DOMException e)
						{

						}
						// Need to remove separator as well!
						if (symbolTextSeparatorTable.containsKey(a))
						{
							Object separator = symbolTextSeparatorTable.get(a);
							try
							{
								parent.removeChild((Node) separator);
							}
							catch (DOMException e)
							{

							}

						}
					}
				}
				// now check string ...
				String seeLabel = getText("document.reference.see");
				// appendSeeSection wrote " (" + label + " " + links + ")". When every link is
				// gone, the text holds "(label )", and the paragraph is cut one character before
				// the "(", which drops the space too. For example, "speed (label )" becomes
				// "speed". setTextContent replaces all children with that single text.
				String content = p.getTextContent();
				int indexOfSee = content.indexOf("(" + seeLabel + " )");
				if (indexOfSee > 0)
				{
					p.setTextContent(content.substring(0, indexOfSee - 1));
				}
				// If the first link was removed but later ones remain, the text reads "(label ,
				// ...". The ", " node that follows the node holding "(label" is then removed, and
				// only the first match is handled.
				int indexOfSeeComma = content.indexOf("(" + seeLabel + " ,");
				if (indexOfSeeComma > 0)
				{
					for (int i = 0; i < p.getLength(); i++)
					{
						Node child = p.item(i);
						if (child.getTextContent() != null)
						{
							if (child.getTextContent().contains("(" + seeLabel))
							{
								if (child.getNextSibling() != null && child.getNextSibling().getTextContent().equals(", "))
								{
									try
									{
										p.removeChild(child.getNextSibling());
										break;
									}
									catch (DOMException e)
									{
										e.printStackTrace();
										break;
									}
								}
							}
						}
					}

				}
			}
		}
		symbolBookmarkTable.clear();
	}

	/**
	 * Adds the automatic styles once per builder: three column widths, the symbol cell border,
	 * superscript and subscript text, font styles, and the algorithm header and footer borders. It
	 * also adds a borderless figure graphic and the named page-break, heading, frame and figure
	 * styles. Generated names are read back into fields, while the named styles are addressed
	 * elsewhere by their fixed names.
	 */
	private void fillDocumentStyles()
	{

		OdfOfficeAutomaticStyles documentStyles = fileDom.getAutomaticStyles();

		// create styles for column widths
		OdfStyle column1Style = documentStyles.newStyle(OdfStyleFamily.TableColumn);
		StyleTableColumnPropertiesElement column = new StyleTableColumnPropertiesElement(fileDom);
		column.setStyleColumnWidthAttribute("4cm");
		column1Style.appendChild(column);
		documentStyles.appendChild(column1Style);

		OdfStyle column2Style = documentStyles.newStyle(OdfStyleFamily.TableColumn);
		StyleTableColumnPropertiesElement column2 = new StyleTableColumnPropertiesElement(fileDom);
		column2.setStyleColumnWidthAttribute("2cm");
		column2Style.appendChild(column2);
		documentStyles.appendChild(column2Style);

		OdfStyle column3Style = documentStyles.newStyle(OdfStyleFamily.TableColumn);
		StyleTableColumnPropertiesElement column3 = new StyleTableColumnPropertiesElement(fileDom);
		column3.setStyleColumnWidthAttribute("10cm");
		column3Style.appendChild(column3);
		documentStyles.appendChild(column3Style);

		// Column widths: the first style, 4cm, is for symbols; caseRBSymbolTable also uses it for
		// the variable and unit columns. The second style is 2cm, and the third, 10cm, is for
		// descriptions.
		symbolTableColumn1StyleName = column1Style.getStyleNameAttribute();
		symbolTableColumn2StyleName = column2Style.getStyleNameAttribute();
		symbolTableColumn3StyleName = column3Style.getStyleNameAttribute();

		// create table cell style
		OdfStyle cellStyle = documentStyles.newStyle(OdfStyleFamily.TableCell);
		StyleTableCellPropertiesElement cellProperties = new StyleTableCellPropertiesElement(fileDom);
		cellProperties.setFoBorderAttribute("0.0069in solid #000000");
		cellProperties.setFoPaddingTopAttribute("0in");
		cellProperties.setFoPaddingLeftAttribute("0.075in");
		cellProperties.setFoPaddingBottomAttribute("0in");
		cellProperties.setFoPaddingRightAttribute("0.075");
		cellStyle.appendChild(cellProperties);
		documentStyles.appendChild(cellStyle);
		symbolTableCellStyleName = cellStyle.getStyleNameAttribute();

		OdfStyle superStyle = documentStyles.newStyle(OdfStyleFamily.Text);
		StyleTextPropertiesElement textProperties = new StyleTextPropertiesElement(fileDom);
		// Raised or lowered text at 65% size. The superscript style is used for unit exponents in
		// odfTableTableCellUnit.
		textProperties.setStyleTextPositionAttribute("super 65%");
		superStyle.appendChild(textProperties);
		textSuperStyleName = superStyle.getStyleNameAttribute();

		OdfStyle subStyle = documentStyles.newStyle(OdfStyleFamily.Text);
		StyleTextPropertiesElement subTextProperties = new StyleTextPropertiesElement(fileDom);
		subTextProperties.setStyleTextPositionAttribute("sub 65%");
		subStyle.appendChild(subTextProperties);
		textSubStyleName = subStyle.getStyleNameAttribute();

		OdfStyle verbatimCourierStyle = documentStyles.newStyle(OdfStyleFamily.Text);
		StyleTextPropertiesElement verbCourierNewStyleTextProperties = new StyleTextPropertiesElement(fileDom);
		// The size comes from the configuration key and falls back to "7pt". It is read only here,
		// during construction.
		verbCourierNewStyleTextProperties.setFoFontSizeAttribute(getVerbatimTextSize("7pt"));
		verbCourierNewStyleTextProperties.setStyleFontNameAttribute("Courier New");
		verbCourierNewStyleTextProperties.setStyleFontNameAsianAttribute("Courier New");
		verbCourierNewStyleTextProperties.setStyleFontNameComplexAttribute("Courier New");
		verbatimCourierStyle.appendChild(verbCourierNewStyleTextProperties);
		verbatimTextCourierNewStyleName = verbatimCourierStyle.getStyleNameAttribute();

		OdfStyle courierNewStyle = documentStyles.newStyle(OdfStyleFamily.Text);
		StyleTextPropertiesElement courierNewStyleTextProperties = new StyleTextPropertiesElement(fileDom);
		courierNewStyleTextProperties.setStyleFontNameAttribute("Courier New");
		courierNewStyleTextProperties.setStyleFontNameAsianAttribute("Courier New");
		courierNewStyleTextProperties.setStyleFontNameComplexAttribute("Courier New");
		courierNewStyle.appendChild(courierNewStyleTextProperties);
		textCourierNewStyleName = courierNewStyle.getStyleNameAttribute();

		OdfStyle timesNewRomenItalicStyle = documentStyles.newStyle(OdfStyleFamily.Text);
		StyleTextPropertiesElement keywordStylesTextProperties = new StyleTextPropertiesElement(fileDom);
		keywordStylesTextProperties.setStyleFontNameAttribute("Times New Roman");
		keywordStylesTextProperties.setFoFontStyleAttribute("italic");
		timesNewRomenItalicStyle.appendChild(keywordStylesTextProperties);
		textTimesNewRomanItalicStyleName = timesNewRomenItalicStyle.getStyleNameAttribute();


		OdfStyle arialBoldStyle = documentStyles.newStyle(OdfStyleFamily.Text);
		StyleTextPropertiesElement boldStyleTextProperties = new StyleTextPropertiesElement(fileDom);
		boldStyleTextProperties.setStyleFontNameAttribute("Arial");
		boldStyleTextProperties.setStyleFontWeightAsianAttribute("bold");
		boldStyleTextProperties.setFoFontWeightAttribute("bold");
		arialBoldStyle.appendChild(boldStyleTextProperties);
		textArialBoldStyleName = arialBoldStyle.getStyleNameAttribute();

		OdfStyle textAlgorithmHeaderStyle = documentStyles.newStyle(OdfStyleFamily.Text);
		StyleTextPropertiesElement algorithmHeaderStylesTextProperties = new StyleTextPropertiesElement(fileDom);
		algorithmHeaderStylesTextProperties.setStyleFontNameAttribute("Times New Roman");
		algorithmHeaderStylesTextProperties.setFoFontStyleAttribute("italic");
		algorithmHeaderStylesTextProperties.setFoFontSizeAttribute("12pt");
		textAlgorithmHeaderStyle.appendChild(algorithmHeaderStylesTextProperties);
		textAlgorithmHeaderStyleName = textAlgorithmHeaderStyle.getStyleNameAttribute();

		OdfStyle paragraphAlgorithmHeaderStyle = documentStyles.newStyle(OdfStyleFamily.Paragraph);
		// The header paragraph gets thin borders above and below, the footer only above, so an
		// algorithm sits between two ruled lines.
		StyleParagraphPropertiesElement p = new StyleParagraphPropertiesElement(fileDom);
		p.setFoBorderTopAttribute("0.0069in solid #000000");
		p.setFoPaddingTopAttribute("0.0138in");
		p.setFoBorderBottomAttribute("0.0069in solid #000000");
		p.setFoPaddingBottomAttribute("0.0138in");
		paragraphAlgorithmHeaderStyle.appendChild(p);
		paragraphAlgorithmHeaderStyleName = paragraphAlgorithmHeaderStyle.getStyleNameAttribute();

		OdfStyle paragraphAlgorithmFooterStyle = documentStyles.newStyle(OdfStyleFamily.Paragraph);
		p = new StyleParagraphPropertiesElement(fileDom);
		p.setFoBorderTopAttribute("0.0069in solid #000000");
		p.setFoPaddingTopAttribute("0.0138in");
		paragraphAlgorithmFooterStyle.appendChild(p);
		paragraphAlgorithmFooterStyleName = paragraphAlgorithmFooterStyle.getStyleNameAttribute();

		StyleGraphicPropertiesElement figureProperties = new StyleGraphicPropertiesElement(fileDom);
		figureProperties.setFoBorderAttribute("none");
		figureProperties.setFoBackgroundColorAttribute("transparent");

		OdfStyle figureStyle = documentStyles.newStyle(OdfStyleFamily.Graphic);
		figureStyle.setStyleParentStyleNameAttribute("Graphics");
		figureStyle.appendChild(figureProperties);
		figureStyleName = figureStyle.getStyleNameAttribute();

		// Page break before style based on the "Normal" paragraph
		OdfStyle breakBeforeStyle = documentStyles.newStyle(OdfStyleFamily.Paragraph);
		// Fixed name used by caseRBNewPage. The style inherits from the template's "Normal"
		// paragraph style and adds a page break before.
		breakBeforeStyle.setStyleNameAttribute("_Page_Break_Before_");
		breakBeforeStyle.setStyleParentStyleNameAttribute("Normal");
		StyleParagraphPropertiesElement breakBeforeStyleProperties = new StyleParagraphPropertiesElement(fileDom);
		breakBeforeStyleProperties.setFoBreakBeforeAttribute("page");
		breakBeforeStyle.appendChild(breakBeforeStyleProperties);
		documentStyles.appendChild(breakBeforeStyle);

		// Heading 1
		OdfStyle heading1PageBreak = createHeadingStyleWithPageBreak(1);
		documentStyles.appendChild(heading1PageBreak);
		// Heading 2
		OdfStyle heading2PageBreak = createHeadingStyleWithPageBreak(2);
		documentStyles.appendChild(heading2PageBreak);
		// Heading 3
		OdfStyle heading3PageBreak = createHeadingStyleWithPageBreak(3);
		documentStyles.appendChild(heading3PageBreak);
		// Heading 4
		OdfStyle heading4PageBreak = createHeadingStyleWithPageBreak(4);
		documentStyles.appendChild(heading4PageBreak);


		createFrameStyle(documentStyles);
		createFigureStyle(documentStyles);
		createFigureSubStyle(documentStyles);
	}

	/**
	 * Returns the configured verbatim font size, or the given default such as "7pt" when the key
	 * is absent.
	 */
	private String getVerbatimTextSize(String defaultFontSize)
	{
		String customFontSize = configProperties.getProperty(ConfigurationFileKeys.RULEBOOK_SYTLE_VERBATIM_FONTSIZE.getKey());
		if (customFontSize == null)
			return defaultFontSize;
		else
			return customFontSize;
	}

	/**
	 * Builds the paragraph style "HeadingPB<n>", derived from "Heading<n>", with display name
	 * "Heading <n>" and a page break before. The caller must append it to the automatic styles.
	 */
	private OdfStyle createHeadingStyleWithPageBreak(int heading)
	{
		OdfOfficeAutomaticStyles documentStyles = fileDom.getAutomaticStyles();

		OdfStyle styleStyle = documentStyles.newStyle(OdfStyleFamily.Paragraph);
		styleStyle.setStyleNameAttribute("HeadingPB" + heading);
		styleStyle.setStyleDisplayNameAttribute("Heading " + heading );
		styleStyle.setStyleParentStyleNameAttribute("Heading"+ heading );
		StyleParagraphPropertiesElement properties = new StyleParagraphPropertiesElement(fileDom);
		properties.setFoBreakBeforeAttribute("page");
		styleStyle.appendChild(properties);
		return styleStyle;
	}

	/**
	 * Paragraph style "Figure": centred, kept together, 8pt, no hyphenation, with an empty
	 * tab-stop list, and derived from "Standard".
	 */
	private void createFigureStyle(OdfOfficeAutomaticStyles documentStyles)
	{
		OdfStyle figureStyle = documentStyles.newStyle(OdfStyleFamily.Paragraph);
		figureStyle.setStyleNameAttribute(FIGURE_STYLE);

		figureStyle.setProperty(OdfParagraphProperties.TextAlign, "center");
		figureStyle.setProperty(OdfParagraphProperties.KeepTogether, "always");

		StyleTabStopsElement tabStop = new StyleTabStopsElement(fileDom);

		OdfStylePropertiesBase prop = figureStyle.getOrCreatePropertiesElement(OdfStylePropertiesSet.ParagraphProperties);
		if (prop != null)
			prop.appendChild(tabStop);
		
		// Hyphenate off!
		figureStyle.setProperty(OdfTextProperties.Hyphenate, "false");

		figureStyle.setProperty(OdfTextProperties.FontSizeComplex, "8pt");
		figureStyle.setProperty(OdfTextProperties.FontSizeAsian, "8pt");
		figureStyle.setProperty(OdfTextProperties.FontSize, "8pt");

		figureStyle.setStyleParentStyleNameAttribute("Standard");

		documentStyles.appendChild(figureStyle);
	}

	/**
	 * Text style "Figure_Sub": subscript at 62.5% in 8pt, otherwise set up like "Figure".
	 */
	private void createFigureSubStyle(OdfOfficeAutomaticStyles documentStyles)
	{
		OdfStyle figureStyle = documentStyles.newStyle(OdfStyleFamily.Text);
		figureStyle.setStyleNameAttribute(FIGURE_SUB_STYLE);

		figureStyle.setProperty(OdfTextProperties.TextPosition, "sub 62.5%");
		figureStyle.setProperty(OdfTextProperties.FontSize, "8pt");

		StyleTabStopsElement tabStop = new StyleTabStopsElement(fileDom);

		OdfStylePropertiesBase prop = figureStyle.getOrCreatePropertiesElement(OdfStylePropertiesSet.ParagraphProperties);
		if (prop != null)
			prop.appendChild(tabStop);

		// Hyphenate off!
		figureStyle.setProperty(OdfTextProperties.Hyphenate, "false");

		figureStyle.setProperty(OdfTextProperties.FontSizeComplex,"8pt");
		figureStyle.setProperty(OdfTextProperties.FontSizeAsian,"8pt");
		figureStyle.setProperty(OdfTextProperties.FontSize,"8pt");
		figureStyle.setStyleParentStyleNameAttribute("Standard");

		documentStyles.appendChild(figureStyle);
	}

	/**
	 * Graphic style "FrameStyle": the frame grows with its content and sits at the top, centred
	 * relative to the paragraph. It has no stroke, no border width, a transparent background, no
	 * top, left or right padding, and wrap set to none.
	 */
	private void createFrameStyle(OdfOfficeAutomaticStyles documentStyles)
	{
		OdfStyle frameStyle = documentStyles.newStyle(OdfStyleFamily.Graphic);

		frameStyle.setStyleNameAttribute(FRAME_STYLE);
		frameStyle.setStyleParentStyleNameAttribute("Graphics");
		frameStyle.setProperty(OdfGraphicProperties.AutoGrowHeight, "true");
		frameStyle.setProperty(OdfGraphicProperties.AutoGrowWidth, "true");
		frameStyle.setProperty(OdfGraphicProperties.VerticalPos, "top");
		frameStyle.setProperty(OdfGraphicProperties.HorizontalPos, "center");
		frameStyle.setProperty(OdfGraphicProperties.VerticalRel, "paragraph");
		frameStyle.setProperty(OdfGraphicProperties.WrapContour, "false");
		frameStyle.setProperty(OdfGraphicProperties.TextareaHorizontalAlign, "left");
		frameStyle.setProperty(OdfGraphicProperties.TextareaVerticalAlign, "top");
		frameStyle.setProperty(OdfGraphicProperties.BackgroundColor, "transparent");
		frameStyle.setProperty(OdfGraphicProperties.PaddingRight, "0in");
		frameStyle.setProperty(OdfGraphicProperties.PaddingLeft, "0in");
		frameStyle.setProperty(OdfGraphicProperties.PaddingTop, "0in");

		frameStyle.setProperty(OdfGraphicProperties.WrapOption, "wrap");
		frameStyle.setProperty(OdfGraphicProperties.BorderLineWidth, "0in");
		frameStyle.setProperty(OdfGraphicProperties.Stroke, "none");

		frameStyle.setProperty(OdfGraphicProperties.VerticalRel, "paragraph");
		frameStyle.setProperty(OdfGraphicProperties.HorizontalRel, "paragraph");

		frameStyle.setProperty(OdfGraphicProperties.Wrap,"none");

		frameStyle.setProperty(OdfParagraphProperties.WritingMode,"lr-tb");
		frameStyle.setProperty(OdfParagraphProperties.FontIndependentLineSpacing,"false");
		documentStyles.appendChild(frameStyle);
	}

	
	/**
	 * Saves under the name chosen by toWriteableFilename and returns the path actually written,
	 * which can differ from the one requested.
	 */
	public String saveAs(String fileName) throws Exception
	{
		String writableFile = toWriteableFilename(fileName);
		textDocument.save(new File(writableFile));
		return writableFile;
	}

	/**
	 * Returns fileName when no file exists under that name. Otherwise it opens the candidate for
	 * writing; on failure it derives "name(n).odt" from the original name, with n = 1, 2 and so
	 * on. A name not ending in ".odt", or any unexpected exception, gives back the original name.
	 * Example: when "out.odt" cannot be opened, the next candidate is "out(1).odt".
	 */
	private String toWriteableFilename(String fileName)
	{
		File file = new File(fileName);
		if (!file.exists())
			return fileName;

		String outputFileName = fileName;
		boolean canWrite = false;
		int increment = 1;
		while (!canWrite)
		{
			try
			{
				File fileToTest = new File(outputFileName);
				if (!fileToTest.exists())
					canWrite = true;
				// Opening a FileOutputStream creates or empties the file. When it throws,
				// outputFileName becomes the next numbered name.
				FileOutputStream out = new FileOutputStream(fileToTest);
				out.close();
				canWrite = true;
			}
			catch (FileNotFoundException fex)
			{
				outputFileName = incrementFilename(fileName, increment);
			}
			catch (SecurityException sex)
			{
				outputFileName = incrementFilename(fileName, increment);
			}
			catch (IOException e)
			{
				outputFileName = incrementFilename(fileName, increment);
			}
			catch (Exception ex)
			{
				return fileName;
			}
			if (outputFileName == null)
				return fileName;
			increment++;
		}
		if (!fileName.equals(outputFileName))
		{
		}
		return outputFileName;
	}

	/**
	 * Builds "<base>(<increment>).odt". A base already ending in a bracketed part loses that part:
	 * "plan(2).odt" with increment 3 gives "plan(3).odt". A name without the ".odt" ending gives
	 * null, which tells the caller to stop.
	 */
	private String incrementFilename(String outputFileName, int increment)
	{
		// check extension
		if (!outputFileName.endsWith(".odt"))
			return null;

		String name = outputFileName.substring(0, outputFileName.indexOf(".odt"));
		if (name.endsWith(")"))
		{
			if (name.contains("("))
			{
				name = name.substring(0, name.lastIndexOf("("));
			}
		}

		StringBuilder builder = new StringBuilder(name);
		builder.append("(");
		builder.append(increment);
		builder.append(")");
		builder.append(".odt");
		return builder.toString();

	}

	// Text and Paragraphs

	OdfTextParagraph createOdfTextParagraph(String textContent)
	{
		// Normal-size paragraph; inside an algorithm, non-blank text is prefixed with "// ".
		return createOdfTextParagraph(textContent, "// ", 0);

	}


	OdfTextParagraph createOdfTextParagraph(String textContent, int size)
	{
		return createOdfTextParagraph(textContent, "// ", size);
	}
	
	// size -1 selects the small paragraph style, any other size the normal one
	private static String styleForParagraph(int size) 
	{
		if (size == -1)
			return "Small";
		else	
			return "Normal";
	}
	
	/**
	 * Creates a paragraph but does not attach it; the caller appends it. Inside an algorithm,
	 * non-blank text gets linePrefix in front ("x" becomes "// x"), while blank text stays as it
	 * is. The text is filled in by ParagraphOrHeading, and null text breaks the contract.
	 */
	OdfTextParagraph createOdfTextParagraph(String textContent, String linePrefix, int size)
	{
		Contract.requires(textContent != null, "Text content of paragraph must not be null");

		OdfTextParagraph p = new OdfTextParagraph(fileDom);
		p.setTextStyleNameAttribute(  documentEdit.getTextAlignStartStyleName( styleForParagraph(size) ));

		if (inAlgorithm)
		{
			if (!textContent.trim().isEmpty())
				textContent = linePrefix + textContent;
		}
		ParagraphOrHeading helper = new ParagraphOrHeading(this);
		helper.fillOdfTextParagraph(p, textContent);
		return p;
	}

	/**
	 * Appends a normal paragraph at the end of the content root.
	 */
	public void odfTextParagraph(String textContent)
	{
		OdfTextParagraph p = createOdfTextParagraph(textContent);
		contentRoot.appendChild(p);
	}

	
	/**
	 * Appends a rulebook paragraph and, when it has a reference, a link after the text. An
	 * external reference links straight to its target and shows the see label with the last path
	 * segment: ".../docs/b.odt" shows "(label b.odt)". An internal one gets a placeholder link
	 * filed under its bookmark name and is resolved in postProcess.
	 */
	public void odfTextParagraph(RBParagraph paragraph)
	{
		OdfTextParagraph p = createOdfTextParagraph(paragraph.getText(), paragraph.getSize());
		if (paragraph.getReference() != null)
		{
			String hlink = paragraph.getReference().getHlink();
			TextAElement a = new TextAElement(fileDom);
			a.setOfficeTargetFrameNameAttribute("_top");
			a.setXlinkShowAttribute("replace");

			TextSpanElement span = new TextSpanElement(fileDom);
			span.setTextStyleNameAttribute("Hyperlink");
			if (paragraph.getReference().isExternal())
			{
				a.setXlinkHrefAttribute(hlink);
				// Takes the text after the last "/"; without any "/", lastIndexOf gives -1 and the
				// whole link is shown.
				String document = hlink.substring(hlink.lastIndexOf("/") + 1, hlink.length());
				span.setTextContent("(" + getText("document.reference.see") + " " + document + ")");
			}
			else
			{
				if (!linkTextAElementTable.containsKey(hlink))
					linkTextAElementTable.put(hlink, new ArrayList<TextAElement>());
				linkTextAElementTable.get(hlink).add(a);
				span.setTextContent("<placeholder>");
			}
			a.appendChild(span);
			p.appendChild(a);
		}
		if (paragraph.getReference() != null)
		{
			// A reference condition is rendered inside its own embedded object. When the text
			// contains "$condition", it is inserted with that marker; otherwise it is appended
			// after a fixed text span.
			if (paragraph.getReference().getCondition() != null)
			{
				// Example "Einige Hinweise zur Inbetriebnahme... $condition an = 10."
				math = documentEdit.beginObject();
				Element condition = (Element) doSwitch(paragraph.getReference().getCondition());

				if (paragraph.getText().contains("$condition"))
				{
					getDocumentEdit().insertAndAppend(p, condition, "$condition");
				}
				else
				{
					TextSpanElement whenClause = new TextSpanElement(fileDom);
					whenClause.setTextContent(" wenn ");
					p.appendChild(whenClause);
					getDocumentEdit().insertAndAppend(p, condition);
				}
				math = documentEdit.endObject();
			}
		}
		contentRoot.appendChild(p);
	}

	/**
	 * Writes a heading at the given level and returns its bookmark name. The counter is advanced
	 * before the name is read, so the name belongs to this heading. A bookmark start and end pair
	 * follows the heading text, so "#name" links land there.
	 */
	private String odfTextHeading(String textContent, int headingLevel)
	{
		bookmarks.inrementHeadingLevel(headingLevel);
		String styleName = getStyleName("Heading", headingLevel);
		ParagraphOrHeading helper = new ParagraphOrHeading(this);
		TextParagraphElementBase o;
		if (optimizeOutputForLibreOffice)
		{
			o = new OdfTextParagraph(fileDom);
			helper.fillOdfTextParagraph((OdfTextParagraph) o, textContent);
		}
		else
		{
			o = new OdfTextHeading(fileDom);
			helper.fillOdfTextHeading((OdfTextHeading) o, textContent);
		}
		o.setStyleName(styleName);
		String bookmarkName = bookmarks.getBookmark();
		TextBookmarkStartElement bookmarkStart = new TextBookmarkStartElement(fileDom);
		bookmarkStart.setTextNameAttribute(bookmarkName);
		o.appendChild(bookmarkStart);
		TextBookmarkEndElement bookmarkEnd = new TextBookmarkEndElement(fileDom);
		bookmarkEnd.setTextNameAttribute(bookmarkName);
		o.appendChild(bookmarkEnd);
		contentRoot.appendChild(o);
		return bookmarkName;
	}

	/**
	 * Maps levels 1 to 8 to their configuration keys; any other level uses the level-1 key. A
	 * configured name has its spaces removed, so "Heading 2" becomes "Heading2". Without a
	 * configured name, the result is "Heading" plus the level.
	 */
	private String getStyleName(String styleHeading, int headingLevel)
	{
		if (configProperties != null)
		{
			String propertyKey = null;

			switch (headingLevel)
			{
				case 1:
					propertyKey = ConfigurationFileKeys.HEADING_1.getKey();
					break;

				case 2:
					propertyKey = ConfigurationFileKeys.HEADING_2.getKey();
					break;

				case 3:
					propertyKey = ConfigurationFileKeys.HEADING_3.getKey();
					break;
				case 4:
					propertyKey = ConfigurationFileKeys.HEADING_4.getKey();
					break;
				case 5:
					propertyKey = ConfigurationFileKeys.HEADING_5.getKey();
					break;
				case 6:
					propertyKey = ConfigurationFileKeys.HEADING_6.getKey();
					break;
				case 7:
					propertyKey = ConfigurationFileKeys.HEADING_7.getKey();
					break;
				case 8:
					propertyKey = ConfigurationFileKeys.HEADING_8.getKey();
					break;
				default:
					propertyKey = ConfigurationFileKeys.HEADING_1.getKey();
					break;

			}

			if (configProperties.containsKey(propertyKey))
			{
				String name = configProperties.getProperty(propertyKey);
				return name.replaceAll(" ", "");
			}
		}
		return "Heading" + headingLevel;

	}

	/**
	 * Cell in the symbol table cell style. Null text gives an empty cell with no paragraph, and
	 * appendSeeSection relies on this to skip the see clause.
	 */
	private TableTableCellElement odfTableTableCellParagraph(String textContent)
	{
		TableTableCellElement symbolCell = new TableTableCellElement(fileDom);
		symbolCell.setStyleName(symbolTableCellStyleName);
		if (textContent != null)
		{
			// The empty prefix keeps the algorithm line prefix out of table cells.
			OdfTextParagraph symbolText = createOdfTextParagraph(textContent, "", 0);
			symbolCell.appendChild(symbolText);
		}
		return symbolCell;
	}

	/**
	 * Renders a unit: the parts separated by "." are joined by bullet operator spans, and each
	 * part's tail from its first digit or minus sign is raised. Example: "kg.m.s-2" gives "kg",
	 * dot, "m", dot, "s" with superscript "-2". Base text goes through
	 * LaTeX.substituteAndIgnoreBlanks. A null unit gives a cell with an empty paragraph.
	 */
	private TableTableCellElement odfTableTableCellUnit(String unitContent)
	{
		TableTableCellElement symbolCell = new TableTableCellElement(fileDom);
		symbolCell.setStyleName(symbolTableCellStyleName);
		OdfTextParagraph symbolText = new OdfTextParagraph(fileDom);
		if (unitContent != null)
		{
			boolean isFirstPart = true;
			StringTokenizer t = new StringTokenizer(unitContent, ".");
			while (t.hasMoreTokens())
			{
				if (!isFirstPart)
				{
					TextSpanElement dotSpan = new TextSpanElement(fileDom);
					dotSpan.setTextContent("\u2219");
					symbolText.appendChild(dotSpan);
				}
				else
				{
					isFirstPart = false;
				}
				String unitPart = t.nextToken();
				// find first digit or minus sign
				int indexFirstNumber = getIndexOfFirstNumber(unitPart);
				if (indexFirstNumber != -1)
				{
					String base = unitPart.substring(0, indexFirstNumber);
					String superText = unitPart.substring(indexFirstNumber);
					symbolText.addContent(LaTeX.substituteAndIgnoreBlanks(base));
					TextSpanElement span = new TextSpanElement(fileDom);
					span.setTextStyleNameAttribute(textSuperStyleName);
					span.setTextContent(superText);
					symbolText.appendChild(span);
				}
				else
				{
					symbolText.addContent(LaTeX.substituteAndIgnoreBlanks(unitPart));
				}
			}
		}
		symbolCell.appendChild(symbolText);
		return symbolCell;
	}

	/**
	 * Returns the index of the first digit or '-', or -1 when there is none, including for an
	 * empty string. "m2" gives 1; "-1" gives 0, so the whole part is raised.
	 */
	private int getIndexOfFirstNumber(String unitPart)
	{
		int i = 0;
		for (; i < unitPart.length(); i++)
		{
			if (Character.isDigit(unitPart.charAt(i)))
				break;
			if ('-' == unitPart.charAt(i))
				break;
		}
		if (i == unitPart.length())
			return -1;
		else
			return i;
	}

	// Rulebook Elements

	@Override
	public Object caseRBDocument(RBDocument object)
	{
		// Entry point for the whole document. It keeps the document for later lookups such as the
		// global symbol table and symbolDefinedInRuleBook, renders every fragment in order, and
		// ends with a "Generated on" paragraph stamped with the current local time.
		ruleBook = object;

		for (RBRule fragment : object.getFragments())
		{
			doSwitch(fragment);
		}

		Calendar calendar = Calendar.getInstance();

		SimpleDateFormat dateFormat = new SimpleDateFormat("dd. MM. yyyy HH:mm:ss");

		String today = dateFormat.format(calendar.getTime());
		odfTextParagraph("Generated on " + today + ".");
		return super.caseRBDocument(object);
	}

	/**
	 * Writes the global symbol table: column definitions, one header row, then one row per unique
	 * symbol. Columns, header cells and row cells all follow the same order: symbol, optional
	 * variable, optional unit, description. A change to one must be mirrored in caseRBSymbol and
	 * caseRBTableOfSymbols.
	 */
	@Override
	public Object caseRBSymbolTable(RBSymbolTable object)
	{
		TableTableElement table = new TableTableElement(fileDom);

		contentRoot.appendChild(table);
		TableTableColumnGroupElement tableColumns = new TableTableColumnGroupElement(fileDom);
		TableTableColumnElement column1 = new TableTableColumnElement(fileDom);
		column1.setTableStyleNameAttribute(symbolTableColumn1StyleName);
		tableColumns.appendChild(column1);

		if (symbolTableColumOption.contains(SymbolTableOption.DISPLAY_VARIABLE_COLUMN))
		{
			TableTableColumnElement column11 = new TableTableColumnElement(fileDom);
			column11.setTableStyleNameAttribute(symbolTableColumn1StyleName);
			tableColumns.appendChild(column11);
		}
		
		if (symbolTableColumOption.contains(SymbolTableOption.DISPLAY_UNIT_COLUMN))
		{
			TableTableColumnElement column2 = new TableTableColumnElement(fileDom);
			column2.setTableStyleNameAttribute(symbolTableColumn1StyleName);
			tableColumns.appendChild(column2);
		}
		TableTableColumnElement column3 = new TableTableColumnElement(fileDom);
		column3.setTableStyleNameAttribute(symbolTableColumn3StyleName);
		tableColumns.appendChild(column3);

		table.appendChild(tableColumns);
		TableTableHeaderRowsElement headerRows = new TableTableHeaderRowsElement(fileDom);
		table.appendChild(headerRows);
		TableTableRowElement header = new TableTableRowElement(fileDom);
		header.appendChild(odfTableTableCellParagraph(getText("symboltable.symbol")));

		if (symbolTableColumOption.contains(SymbolTableOption.DISPLAY_VARIABLE_COLUMN))
			header.appendChild(odfTableTableCellParagraph(getText("symboltable.variable")));

		if (symbolTableColumOption.contains(SymbolTableOption.DISPLAY_UNIT_COLUMN))
			header.appendChild(odfTableTableCellParagraph(getText("symboltable.unit")));
		
		header.appendChild(odfTableTableCellParagraph(getText("symboltable.description")));
		headerRows.appendChild(header);

		// Symbols are merged by unique name using the configured option. Each row then gets a see
		// clause with links to the symbols that merger.getSymbolList returns for that symbol.
		merger = new SymbolTableMerger(symbolTableMergerOption);
		merger.mergeByUniqueSymbolName(object.getEntries());

		for (RBSymbol s : merger.uniqueSymbols())
		{
			TableTableRowElement row = (TableTableRowElement) doSwitch(s);
			appendSeeSection(merger, s, row);

			table.appendChild(row);
		}
		return super.caseRBSymbolTable(object);

	}

	/**
	 * Appends " (label " + links + ")" to the description paragraph in the row's last cell, with
	 * ", " text nodes between links: two links give " (label ", link, ", ", link, ")". Each
	 * separator is recorded against the link after it, so postProcess can remove both together.
	 * Returns early when the description cell has no paragraph.
	 */
	private void appendSeeSection(SymbolTableMerger merger, RBSymbol s, TableTableRowElement row)
	{

		NodeList columns = row.getChildNodes();
		TableTableCellElement cell = (TableTableCellElement) columns.item(columns.getLength() - 1);
		OdfTextParagraph p = (OdfTextParagraph) cell.getFirstChild();
		if (p == null)
			return;

		String seeLabel = getText("document.reference.see");
		p.addContent(" (" + seeLabel + " ");

		boolean useSeparator = false;
		for (RBSymbol see : merger.getSymbolList(s))
		{
			// ", " as TextObject
			Text separator = null;
			if (useSeparator)
			{
				separator = fileDom.createTextNode(", ");
				p.appendChild(separator);
			}
			else
			{
				useSeparator = true;
			}

			TextAElement a = createTextAElement(see);
			p.appendChild(a);
			if (separator != null)
				symbolTextSeparatorTable.put(a, separator);
		}
		p.addContent(")");
	}

	/**
	 * Creates a link with "<placeholder>" text in a "Hyperlink" span and files it under the target
	 * symbol. Its target and text are filled in by postProcess.
	 */
	private TextAElement createTextAElement(RBSymbol see)
	{
		TextAElement a = new TextAElement(fileDom);
		if (!symbolTextAElementTable.containsKey(see))
		{
			symbolTextAElementTable.put(see, new ArrayList<TextAElement>());
		}
		symbolTextAElementTable.get(see).add(a);

		a.setOfficeTargetFrameNameAttribute("_top");
		a.setXlinkShowAttribute("replace");

		TextSpanElement span = new TextSpanElement(fileDom);
		span.setTextStyleNameAttribute("Hyperlink");
		span.setTextContent("<placeholder>");
		a.appendChild(span);
		return a;
	}

	/**
	 * Like appendSeeSection, but with a single link to the symbol itself, no separator, and ") "
	 * as the close.
	 */
	private void appendSeeRuleSection(RBSymbol s, TableTableRowElement row)
	{

		NodeList columns = row.getChildNodes();
		TableTableCellElement cell = (TableTableCellElement) columns.item(columns.getLength() - 1);
		OdfTextParagraph p = (OdfTextParagraph) cell.getFirstChild();
		if (p == null)
			return;

		String seeLabel = getText("document.reference.see");
		p.addContent(" (" + seeLabel + " ");

		RBSymbol see = s;
		TextAElement a = createTextAElement(see);
		p.appendChild(a);
		p.addContent(") ");
	}

	/**
	 * Builds one symbol-table row without attaching it. The symbol is typeset with a fresh MathML
	 * document inside the first cell, and its storage path is recorded under the variable
	 * identifier. math is left null, so the elements that follow start standalone formulas again.
	 */
	@Override
	public Object caseRBSymbol(RBSymbol s)
	{
		TableTableRowElement row = new TableTableRowElement(fileDom);
		// 1. Column = Symbol
		TableTableCellElement symbolCell = new TableTableCellElement(fileDom);
		symbolCell.setStyleName(symbolTableCellStyleName);

		Document formulaDoc = builder.newDocument();
		math = MathML.newFactory(formulaDoc);
		Element root = math.createRoot();

		String symbolString = s.getSymbolName().getSymbolString();

		Element lhs = odfFromLaTeX(symbolString);
		root.appendChild(lhs);
		String internalPath = documentEdit.insertAndAppendFormula(formulaDoc, symbolCell, "EquationInTable");
		String variableName = s.getSymbolName().getIdentifier();
		rulebookObjectTable.addInternalPathOfVariable(variableName, internalPath);
		math = null;

		row.appendChild(symbolCell);

		if (symbolTableColumOption.contains(SymbolTableOption.DISPLAY_VARIABLE_COLUMN))
		{
			// The identifier is wrapped as "\texttt{...}" and handed to paragraph filling like any
			// other cell text.
			StringBuilder builder = new StringBuilder();
			builder.append("\\texttt{");
			builder.append(s.getSymbolName().getIdentifier());
			builder.append("}");
			row.appendChild(odfTableTableCellParagraph(builder.toString()));
		}
		
		if (symbolTableColumOption.contains(SymbolTableOption.DISPLAY_UNIT_COLUMN))
			row.appendChild(odfTableTableCellUnit(s.getUnit().getUnitString()));

		// With enumeration values, the cell reads "desc v1 (e1), v2 (e2)": the description first
		// if there is one, then each value name with its encoding in brackets.
		if (s.getValues().size() > 0)
		{
			StringBuffer text = new StringBuffer();
			if (s.getDescription() != null)
			{
				text.append(LaTeX.substitute(s.getDescription()));
				text.append(" ");
			}

			boolean useComma = false;
			for (RBSymbolValue value : s.getValues())
			{
				if (useComma)
					text.append(", ");
				else
					useComma = true;
				text.append(value.getName());
				text.append(" (");
				text.append(value.getEncoding());
				text.append(")");
			}
			row.appendChild(odfTableTableCellParagraph(text.toString()));
		}
		else
		{
			// description cell
			row.appendChild(odfTableTableCellParagraph(s.getDescription()));
		}
		return row;

	}

	public Element odfFromLaTeX(RBSymbolReference reference)
	{
		// The reference's style applies to this symbol only and is reset to null, so later
		// elements come out unstyled.
		math.setStyle(reference.getStyle());
		Element result = odfFromLaTeX(reference.getSymbolName().getSymbolString());
		math.setStyle(null);
		return result;
	}

	public Element odfFromLaTeX(String symbolString)
	{
		// A null symbol string gives an empty variable. Otherwise varOrSpecial chooses the
		// element, so math must be set.
		if (symbolString == null)
			return math.var("");
		Element lhs = math.varOrSpecial(symbolString);
		return lhs;
	}

	/**
	 * Renders one rule. Block depth restarts at 0 and math at null, so each content element starts
	 * at top level. For an algorithm, the leading elements up to the header index are rendered
	 * first, then the numbered header "Algorithm n: name(params)". The remaining content follows,
	 * then a closing paragraph and, when enabled, a source location line.
	 */
	@Override
	public Object caseRBRule(RBRule object)
	{
		log("enter caseRBRule");
		currentRule = object;

		math = null;
		documentEdit.setBlockDepth(0);
		inAlgorithm = object instanceof RBAlgorithm;
		if (inAlgorithm)
		{
			// Elements up to and including the algorithm header are emitted first
			int headerIndex = RuleBook.findAlgorithmHeaderIndex(object.getContent());
			for (int i = 0; i <= headerIndex; i++)
			{
				if (object.getContent().size() > 0)
				{
					// remove(0) changes the model itself. The elements rendered here are gone from
					// the content list for the loop below and for any later pass.
					RBElement e = object.getContent().remove(0);
					doSwitch(e);
				}
			}

			// Algorithm header, e.g. Algorithm(p, q)
			algorithmCount++;
			String algorithmName = "";
			if (object.getAlgorithmName() != null)
				algorithmName  = object.getAlgorithmName();
			OdfTextParagraph p = new OdfTextParagraph(fileDom);

			p.setStyleName(paragraphAlgorithmHeaderStyleName);

			TextSpanElement span = new TextSpanElement(fileDom);
			span.setTextStyleNameAttribute(textAlgorithmHeaderStyleName);

			span.setTextContent("Algorithm " + algorithmCount + ": ");
			p.appendChild(span);

			math = documentEdit.beginObject();

			ArrayList<Element> formalParameterList = new ArrayList<Element>();
			for (RBParameter formalParameter : ((RBAlgorithm) object).getFormalParameters())
			{
				formalParameterList.add((Element) doSwitch(formalParameter));
			}
			// An empty parameter list still gets a phantom element, so the brackets are drawn, as
			// in "name()".
			if (formalParameterList.size() == 0)
				formalParameterList.add(math.phantom(""));
			Element[] toArray = new Element[formalParameterList.size()];
			formalParameterList.toArray(toArray);
			Element algorithmInterface = math.row(math.var(algorithmName), math.fenced(math.row(toArray, ",")));
			documentEdit.insertAndAppend(p, algorithmInterface);

			documentEdit.endObject();
			contentRoot.appendChild(p);

			math = documentEdit.endObject();
		}
		documentEdit.setFormulaOrAlgorithmStyle(object);
		for (RBElement e : object.getContent())
		{
			doSwitch(e);
		}
		if (inAlgorithm)
		{
			// Add last line to mark end of algorithm
			OdfTextParagraph emptyLine = createOdfTextParagraph(" ");
			emptyLine.setStyleName(paragraphAlgorithmFooterStyleName);
			contentRoot.appendChild(emptyLine);
		}
		else
		{
			OdfTextParagraph emptyLine = createOdfTextParagraph(" ");
			emptyLine.setStyleName("Location");
			contentRoot.appendChild(emptyLine);
		}
		if (object.getLocationInfo() != null && useSourceLocation)
		{
			RBSourceLocation loc = object.getLocationInfo();
			String fileName = loc.getFileName();
			if (originalFileName != null)
				fileName = originalFileName;
			String locationInfoText = String.format(getText("formula.location") + ": %s:%d.", fileName, loc.getStartLine());
			OdfTextParagraph p = new OdfTextParagraph(fileDom);
			p.setTextContent(locationInfoText);
			p.setTextStyleNameAttribute("Location");
			contentRoot.appendChild(p);
		}

		// Reset so that paragraphs after this rule are no longer prefixed.
		inAlgorithm = false;
		return super.caseRBRule(object);
	}

	@SuppressWarnings("unused")
	private void log(String text)
	{
	}

	/**
	 * True when some formula in any fragment has a left-hand side that refers to this exact symbol
	 * object; it compares identity, not name. It needs ruleBook, which caseRBDocument sets.
	 */
	private boolean symbolDefinedInRuleBook(RBSymbol s)
	{
		for (RBRule rule : ruleBook.getFragments())
		{
			for (RBElement element : rule.getContent())
			{
				if (element instanceof RBFormula)
				{
					RBFormula formula = (RBFormula) element;
					if (formula.getLeftHandSide().getRefersTo() == s)
						return true;
				}
			}
		}
		return false;
	}

	@Override
	public Object caseRBParagraph(RBParagraph object)
	{
		// Verbatim text becomes one paragraph per line in the verbatim text style. StringTokenizer
		// skips empty tokens, so blank lines disappear. Each space becomes a text:s element,
		// because ODF collapses runs of plain spaces, and this keeps the indentation.
		if (object.isVerbatim())
		{
			StringTokenizer lines = new StringTokenizer(object.getText(), "\n");

			while (lines.hasMoreTokens())
			{
				String line = lines.nextToken();

				OdfTextParagraph p = new OdfTextParagraph(fileDom);
				p.setTextStyleNameAttribute(verbatimTextCourierNewStyleName);

				for (int i = 0; i < line.length(); i++)
				{
					char ch = line.charAt(i);
					if (ch == ' ')
					{
						TextSElement span = new TextSElement(getFileDom());
						p.appendChild(span);
					}
					else
					{
						p.addContent("" + ch);
					}
				}
				contentRoot.appendChild(p);
			}
		}
		else
		{
			odfTextParagraph(object);
		}
		return super.caseRBParagraph(object);
	}

	@Override
	public Object caseRBNewLine(RBNewLine object)
	{
		// One empty paragraph per requested line; a count of zero or less adds nothing.
		for (int i = 0; i < object.getLineCount(); i++)
		{
			odfTextParagraph("");
		}
		return object;
	}

	@Override
	public Object caseRBNewPage(RBNewPage object)
	{
		// paragraph with page break before
		OdfTextParagraph p = new OdfTextParagraph(fileDom);
		p.setTextStyleNameAttribute("_Page_Break_Before_");
		TextSoftPageBreakElement breakElement = new TextSoftPageBreakElement(fileDom);
		p.appendChild(breakElement);
		contentRoot.appendChild(p);
		return object;
	}

	/**
	 * Without a scope, it switches the rulebook's whole symbol table. With a scope, it needs an
	 * enclosing section; otherwise the problem is reported and nothing is written. The rows are
	 * the chosen section's symbols, then the current rule's references, with a see link on a
	 * reference when some formula defines it.
	 */
	@Override
	public Object caseRBTableOfSymbols(RBTableOfSymbols object)
	{
		// Replace table of symbols!
		if (object.getScope() == null)
		{
			doSwitch(ruleBook.getSymbols());
		}
		else
		{
			if (currentSection == null && currentSectionLevel1 == null)
			{
				// no enclosing section for a table of symbols (\toc)
				report.tableOfContentWithoutSection(object.getLocationInfo());
			}
			else
			{
				// Select section
				RBSection section = currentSection;
				// A scope containing "section" picks the last level-1 section; note that
				// "subsection" also contains it. Other scopes use the last section visited.
				if (currentSectionLevel1 != null && object.getScope().contains("section"))
				{
					section = currentSectionLevel1;
				}

				TableTableElement table = new TableTableElement(fileDom);
				contentRoot.appendChild(table);
				TableTableColumnGroupElement tableColumns = new TableTableColumnGroupElement(fileDom);
				TableTableColumnElement column1 = new TableTableColumnElement(fileDom);
				column1.setTableStyleNameAttribute(symbolTableColumn1StyleName);
				tableColumns.appendChild(column1);
				if (symbolTableColumOption.contains(SymbolTableOption.DISPLAY_VARIABLE_COLUMN))
				{
					TableTableColumnElement column2 = new TableTableColumnElement(fileDom);
					column2.setTableStyleNameAttribute(symbolTableColumn1StyleName);
					tableColumns.appendChild(column2);
				}
				if (symbolTableColumOption.contains(SymbolTableOption.DISPLAY_UNIT_COLUMN))
				{
					TableTableColumnElement column2 = new TableTableColumnElement(fileDom);
					column2.setTableStyleNameAttribute(symbolTableColumn2StyleName);
					tableColumns.appendChild(column2);
				}
				TableTableColumnElement column3 = new TableTableColumnElement(fileDom);
				column3.setTableStyleNameAttribute(symbolTableColumn3StyleName);
				tableColumns.appendChild(column3);

				table.appendChild(tableColumns);
				TableTableHeaderRowsElement headerRows = new TableTableHeaderRowsElement(fileDom);
				table.appendChild(headerRows);
				TableTableRowElement header = new TableTableRowElement(fileDom);
				header.appendChild(odfTableTableCellParagraph(getText("symboltable.symbol")));
				if (symbolTableColumOption.contains(SymbolTableOption.DISPLAY_VARIABLE_COLUMN))
					header.appendChild(odfTableTableCellParagraph(getText("symboltable.variable")));
				if (symbolTableColumOption.contains(SymbolTableOption.DISPLAY_UNIT_COLUMN))
					header.appendChild(odfTableTableCellParagraph(getText("symboltable.unit")));
				header.appendChild(odfTableTableCellParagraph(getText("symboltable.description")));
				headerRows.appendChild(header);

				for (RBSymbol s : section.getSymbols())
				{
					TableTableRowElement row = (TableTableRowElement) doSwitch(s);
					table.appendChild(row);
				}
				// currentRule must be set, which caseRBRule does. The section's own rows get no
				// see clause.
				for (RBSymbol s : currentRule.getReferenes())
				{
					TableTableRowElement row = (TableTableRowElement) doSwitch(s);
					table.appendChild(row);
					if (symbolDefinedInRuleBook(s))
						appendSeeRuleSection(s, row);
				}
			}
		}
		return SKIP_SUPER_CLASS_SWITCH;
	}

	/**
	 * Looks up a localised text. A missing key is reported and gives "", so the output then lacks
	 * that label.
	 */
	private String getText(String key)
	{
		if (messages == null)
			messages = ResourceBundle.getBundle("resources.messages", language);
		if (messages.containsKey(key))
		{
			return messages.getString(key);
		}
		else
		{
			report.missingTextResource(key);
			return "";
		}
	}

	// Statements

	@Override
	public Object caseRBTerminationStatement(RBTerminationStatement object)
	{
		// Without an exit value, only the keyword is written. With one, the value is built inside
		// an object opened by beginObject, and math takes whatever endObject returns. The same
		// pairing frames every statement below that shows an expression.
		if (object.getExitValue() == null)
		{
			documentEdit.insertAndAppendKeyword("stop");
		}
		else
		{
			math = documentEdit.beginObject();
			Element returnValue = (Element) doSwitch(object.getExitValue());
			documentEdit.insertAndAppendKeywords("stop", returnValue);
			math = documentEdit.endObject();
		}

		return super.caseRBTerminationStatement(object);
	}

	@Override
	public Object caseRBErrorStatment(RBErrorStatment object)
	{
		// Writes "raise error" when there is no value; otherwise "raise" followed by the rendered
		// value.
		if (object.getErrorValue() == null)
		{
			documentEdit.insertAndAppendKeyword("raise error");
		}
		else
		{
			math = documentEdit.beginObject();
			Element returnValue = (Element) doSwitch(object.getErrorValue());
			documentEdit.insertAndAppendKeywords("raise", returnValue);
			math = documentEdit.endObject();
		}

		return super.caseRBErrorStatment(object);
	}

	/**
	 * Remembers the section, and the level-1 section, for scoped tables of symbols. A heading is
	 * written only when the section has text. Without one, the bookmark read next belongs to the
	 * previous heading. That bookmark becomes the section bookmark's location and the link target
	 * for all its symbols.
	 */
	@Override
	public Object caseRBSection(RBSection object)
	{
		currentSection = object;
		if (object.getLevel() == 1)
			currentSectionLevel1 = object;
		if (object.getText() != null)
			odfTextHeading(LaTeX.substitute(object.getText()), object.getLevel());
		String bookmark = bookmarks.getBookmark();

		// Creates xlink from chapter -> fullPath! (chapter = chapter.section.subsection and so on)
		if (object.getBookmark() != null)
		{
			object.getBookmark().setLocation(bookmark);
			bookmarkedSections.put(object.getBookmark().getName(), object);
		}
		for (RBSymbol sy : object.getSymbols())
		{
			symbolBookmarkTable.put(sy, bookmark);
		}
		return object;
	}

	/**
	 * Only figures that FigureBuilderFragment accepts are built. The counter is advanced first, so
	 * a failed build still uses up a number, and the failure is written into the document as a
	 * comment. A figure that is not accepted produces nothing.
	 */
	@Override
	public Object caseRBFigure(RBFigure object)
	{
		String fileName = object.getFileName();

		// try to import image
		FigureBuilderFragment figure = new FigureBuilderFragment(this);

		if (figure.accept(object))
		{
			figure.setDrawStyleName(figureStyleName);

			figureCount++;
			try
			{
				figure.build(object, fileDom, contentRoot, filePackage, figureCount);
				return SKIP_SUPER_CLASS_SWITCH;
			}
			catch (Exception e)
			{
				documentEdit.insertComment("Error: Cannot load file " + fileName + ".");
			}
		}
		return SKIP_SUPER_CLASS_SWITCH;
	}

	/**
	 * A NullPointerException raised while building is treated as missing diagram data: it is
	 * reported and null is returned.
	 */
	@Override
	public Object caseRBDiagram(RBDiagram object)
	{
		try
		{
			ChartBuilderFragment chart = new ChartBuilderFragment(object, currentRule, this);
			chart.build(textDocument);
			return SKIP_SUPER_CLASS_SWITCH;
		}
		catch (NullPointerException e)
		{
			getReport().diagramDataNotGenerated(object.getLocationInfo());
			return null;
		}
	}

	@Override
	public Object caseRBFormulaEvaluate(RBFormulaEvaluate object)
	{
		object.setText("Here comes the evaluation");

		System.out.println("caseRBFormulaEvaluate");

		return super.caseRBFormulaEvaluate(object);
	}

	// Embedded content
	@Override
	public Object caseRBInclude(RBInclude object)
	{
		// The included file is built into this document only when IncludeDocumentFragment accepts
		// the element.
		String fileName = object.getFileName();

		IncludeDocumentFragment include = new IncludeDocumentFragment(this);

		if (include.accept(object))
		{
			include.setTarget(textDocument);
			include.build(fileDom, contentRoot, fileName);
		}
		return SKIP_SUPER_CLASS_SWITCH;
	}

	// Expressions

	@Override
	public Object caseRBFormulaExpression(RBFormulaExpression object)
	{
		// Renders a formula used as an expression. It needs an active factory and returns "lhs op
		// rhs" as one of its elements. The operator is the equation key, or "=" when the key is
		// null or empty.
		Element root = math.row();
		RBFormula formula = object.getFormula();
		Element lhs = odfFromLaTeX(formula.getLeftHandSide());
		root.appendChild(lhs);
		String operator = formula.getEquationKey();
		if (operator == null || operator.isEmpty())
			operator = "=";
		root.appendChild(math.op(operator));
		Element rhs = (Element) doSwitch(formula.getRightHandSide());
		root.appendChild(rhs);
		return root;
	}

	/**
	 * Handlers are tried in order: the extension, the decision table builder, then generic
	 * rendering. At top level (math null), a new formula document is built, inserted with any
	 * index part and registered under the left-hand identifier with its folder and equation key.
	 * When nested, the formula row is only returned. The factory that was active on entry is
	 * restored before returning.
	 */
	@Override
	public Object caseRBFormula(RBFormula object)
	{
		if (extension != null)
			if (extension.accept(object))
				return extension.doIt(object);
		if (decisionTableBuilder.accept(object))
		{

			RuleBook.Metrics.countDisjunctiveConditions((RBDecisionTableExpression)object.getRightHandSide(), object.getLeftHandSide());

			decisionTableBuilder.caseRBFormula(object);
			return null;
		}

		Document formulaDoc = null;
		MathMLFactory oldMathMLFactory = math;
		MathMLFactory actMathMLFactory = math;
		if (math == null)
		{
			formulaDoc = builder.newDocument();
			math = MathML.newFactory(formulaDoc);
			actMathMLFactory = math;
		}
		Element formula = math.row();
		RBSymbolReference saveLhs = RuleBook.ensureValidSymbolString(object.getLeftHandSide());
		String symbolString = saveLhs.getSymbolName().getSymbolString();

		// For a matrix right-hand side, the left-hand symbol is written without its indices.
		if (RuleBook.containsMatrix(object.getRightHandSide()))
		{
			symbolString = RuleBook.removeIndicesFromSymbolString(symbolString);
		}
		math.setStyle(saveLhs.getStyle());
		Element lhs = odfFromLaTeX(symbolString);
		math.setStyle(null);
		formula.appendChild(lhs);
		formula.appendChild(math.op("="));
		Element rhs = null;

		if (object.getRightHandSide() != null)
		{
			rhs = (Element) doSwitch(object.getRightHandSide());
		}
		// A missing or unrendered right side shows as "TBD", built with the formula's own factory.
		if (rhs == null)
			rhs = actMathMLFactory.var("TBD");
		formula.appendChild(rhs);
		// Precondition and Indices

		Document indexDoc = null;

		// Example: index range i = 1..n and precondition c give the part "i = 1..n, c".
		List<Element> rightAlignedElements = new ArrayList<Element>();
		if (!object.getIndexRange().isEmpty())
		{
			indexDoc = builder.newDocument();
			math = MathML.newFactory(indexDoc);
			for (int i = 0; i < object.getIndexRange().size(); i++)
				rightAlignedElements.add((Element) doSwitch(object.getIndexRange().get(i)));
		}
		// The precondition is added to the right aligned part as well
		if (object.getPreCondition() != null)
		{
			indexDoc = indexDoc == null ? builder.newDocument() : indexDoc;
			math = MathML.newFactory(indexDoc);
			rightAlignedElements.add((Element) doSwitch(object.getPreCondition()));
		}

		if (rightAlignedElements.size() > 0)
		{
			Element index = math.row(rightAlignedElements.toArray(new Element[rightAlignedElements.size()]), ",");
			Element rootIndex = math.createRoot();
			rootIndex.appendChild(index);
		}
		// Only the top-level case inserts anything; nested formulas leave insertion to their
		// caller.
		if (formulaDoc != null)
		{
			Element root = actMathMLFactory.createRoot();
			root.appendChild(formula);

			String variableName = object.getLeftHandSide().getSymbolName().getIdentifier();
			String folderName = documentEdit.insertAndAppendFormula(formulaDoc, indexDoc, contentRoot);
			String formulaKey = object.getEquationKey();
			rulebookObjectTable.addContentOfFormula(variableName, folderName, formulaKey);
		}

		math = oldMathMLFactory;
		return formula;
	}

	/**
	 * Written as "i = from..to". Calling caseRBRangeExpression directly works because an index
	 * range is itself a range expression.
	 */
	@Override
	public Object caseRBIndexRange(RBIndexRange object)
	{
		RBSymbolReference indexSy = RuleBook.ensureValidSymbolString(object.getIndexSymbol());
		Element lhs = odfFromLaTeX(indexSy);
		Element rhs = (Element) caseRBRangeExpression(object);
		return math.row(lhs, math.op("="), rhs);
	}

	/**
	 * The header depends on which parts exist: "for init to upper step inc do", "for init to upper
	 * do" or "for init do", with a missing init shown empty. The header is a single object; the
	 * body follows one block deeper and is closed by "end".
	 */
	@Override
	public Object caseRBForStatement(RBForStatement object)
	{
		math = documentEdit.beginObject();
		Element init = math.var("");
		if (object.getInitExpression() != null)
		{
			init = (Element) doSwitch(object.getInitExpression());
		}
		if (object.getUpperBound() != null)
		{
			Element upper = (Element) doSwitch(object.getUpperBound());
			if (object.getIncrement() != null)
			{
				Element inc = (Element) doSwitch(object.getIncrement());
				documentEdit.insertAndAppendKeywords("for", init, "to", upper, "step", inc, "do");
			}
			else
			{
				documentEdit.insertAndAppendKeywords("for", init, "to", upper, "do");
			}
		}
		else
		{
			documentEdit.insertAndAppendKeywords("for", init, "do");
		}
		math = documentEdit.endObject();
		documentEdit.incrementBlockDepth();
		for (RBElement bodyElement : object.getBody())
		{
			doSwitch(bodyElement);
		}
		documentEdit.decrementBlockDepth();
		documentEdit.insertAndAppendKeyword("end");
		return SKIP_SUPER_CLASS_LOOP;
	}

	/**
	 * The number is taken before the body, so a nested loop gets a higher one. With an outer loop
	 * 1 and an inner loop 2, the lines read "repeat while c do 1" ... "end repeat 1". Binary
	 * expression elements in the body are not rendered.
	 */
	@Override
	public Object caseRBWhileStatement(RBWhileStatement object)
	{
		int loopIdentifier = loopCounter;
		loopCounter++;

		math = documentEdit.beginObject();
		Element cond = (Element) doSwitch(object.getCondition());
		if (loopAsWhileTrue)
		{
			documentEdit.insertAndAppendKeywords("while", cond,  "do");
		}
		else
		{
			documentEdit.insertAndAppendKeywords("repeat", "while", cond,  "do", loopIdentifier);
		}

		math = documentEdit.endObject();

		documentEdit.incrementBlockDepth();
		for (RBElement bodyElement : object.getBody())
		{
			// binary expressions in the body are skipped
			if (bodyElement instanceof RBBinaryExpression)
				continue;
			doSwitch(bodyElement);
		}
		
		documentEdit.decrementBlockDepth();
		if (loopAsWhileTrue)
		{
			documentEdit.insertAndAppendKeyword("end");
		}
		else
		{
			documentEdit.insertAndAppendKeywords("end", "repeat", Integer.valueOf(loopIdentifier));
		}
	
		return SKIP_SUPER_CLASS_LOOP;
	}

	/**
	 * Writes "do", then the body one level deeper, then "while cond" after it. Binary expression
	 * elements are skipped as in while loops.
	 */
	@Override
	public Object caseRBDoWhileStatement(RBDoWhileStatement object)
	{
		documentEdit.insertAndAppendKeyword("do");
		documentEdit.incrementBlockDepth();
		for (RBElement bodyElement : object.getBody())
		{
			if (bodyElement instanceof RBBinaryExpression)
				continue;
			doSwitch(bodyElement);
		}
		documentEdit.decrementBlockDepth();
		math = documentEdit.beginObject();
		Element cond = (Element) doSwitch(object.getCondition());
		documentEdit.insertAndAppendKeywords("while", cond);
		math = documentEdit.endObject();
		return SKIP_SUPER_CLASS_LOOP;
	}

	/**
	 * Writes "repeat", then the body one level deeper, then "until cond"; every body element is
	 * rendered.
	 */
	@Override
	public Object caseRBRepeatStatement(RBRepeatStatement object)
	{
		documentEdit.insertAndAppendKeyword("repeat");
		documentEdit.incrementBlockDepth();
		for (RBElement bodyElement : object.getBody())
		{
			doSwitch(bodyElement);
		}
		documentEdit.decrementBlockDepth();
		math = documentEdit.beginObject();
		Element expr = (Element) doSwitch(object.getCondition());
		documentEdit.insertAndAppendKeywords("until", expr);
		math = documentEdit.endObject();

		return SKIP_SUPER_CLASS_LOOP;
	}

	/**
	 * An endless loop becomes "while true do" ... "end", or numbered "repeat n" ... "end repeat n"
	 * using the counter shared with while loops.
	 */
	@Override
	public Object caseRBLoopStatement(RBLoopStatement object)
	{
		int loopIdentifier = loopCounter;
		loopCounter++;
		if (loopAsWhileTrue)
			documentEdit.insertAndAppendKeywords("while", "true", "do");
		else
		{
			documentEdit.insertAndAppendKeywords("repeat", loopIdentifier);
		}
		documentEdit.incrementBlockDepth();
		for (RBElement bodyElement : object.getBody())
		{
			doSwitch(bodyElement);
		}
		documentEdit.decrementBlockDepth();
		if (loopAsWhileTrue)
		{
			documentEdit.insertAndAppendKeyword("end");
		}
		else
		{
			documentEdit.insertAndAppendKeywords("end", "repeat", Integer.valueOf(loopIdentifier));
		}
		return super.caseRBLoopStatement(object);
	}

	@Override
	public Object caseRBBreakStatement(RBBreakStatement object)
	{
		documentEdit.insertAndAppendKeyword("break");
		return super.caseRBBreakStatement(object);
	}

	@Override
	public Object caseRBContinueStatement(RBContinueStatement object)
	{
		documentEdit.insertAndAppendKeyword("continue");
		return super.caseRBContinueStatement(object);
	}

	/**
	 * Writes a bare "return", or the keyword followed by the value rendered inside its own object.
	 */
	@Override
	public Object caseRBReturnStatement(RBReturnStatement object)
	{
		if (object.getReturnValue() == null)
		{
			documentEdit.insertAndAppendKeyword("return");
		}
		else
		{
			math = documentEdit.beginObject();
			Element returnValue = (Element) doSwitch(object.getReturnValue());
			documentEdit.insertAndAppendKeywords("return", returnValue);
			math = documentEdit.endObject();
		}

		return super.caseRBReturnStatement(object);
	}

	/**
	 * The object is opened in both cases, so even a bare "goto" is written inside it.
	 */
	@Override
	public Object caseRBGotoStatement(RBGotoStatement object)
	{
		math = documentEdit.beginObject();
		if (object.getTarget() != null)
		{
			Element target = (Element) doSwitch(object.getTarget());
			documentEdit.insertAndAppendKeywords("goto", target);
		}
		else
		{
			documentEdit.insertAndAppendKeywords("goto");
		}
		math = documentEdit.endObject();
		return super.caseRBGotoStatement(object);
	}

	@Override
	public Object caseRBLabeledStatement(RBLabeledStatement object)
	{
		// The "name:" line comes before the statement, which is rendered at the same block depth.
		documentEdit.insertAndAppendKeyword(object.getName() + ":");
		doSwitch(object.getStatementOrFormula());
		return super.caseRBLabeledStatement(object);
	}

	/**
	 * Writes "if cond then" and the then-body one level deeper. "else" and its body appear only
	 * when the else body is non-empty, and "end" closes the statement.
	 */
	@Override
	public Object caseRBIfStatement(RBIfStatement object)
	{
		math = documentEdit.beginObject();
		Element condElement = (Element) doSwitch(object.getCondition());
		documentEdit.insertAndAppendKeywords("if", condElement, "then");
		math = documentEdit.endObject();
		documentEdit.incrementBlockDepth();
		for (RBElement bodyElement : object.getThenBody())
		{
			doSwitch(bodyElement);
		}
		documentEdit.decrementBlockDepth();
		if (object.getElseBody().size() > 0)
		{
			documentEdit.insertAndAppendKeyword("else");
			documentEdit.incrementBlockDepth();
			for (RBElement bodyElement : object.getElseBody())
			{
				doSwitch(bodyElement);
			}
			documentEdit.decrementBlockDepth();
		}
		documentEdit.insertAndAppendKeyword("end");
		return super.caseRBIfStatement(object);
	}

	/**
	 * Writes "select case" with an optional expression. The cases, then the default case, follow
	 * one level deeper, closed by "end".
	 */
	@Override
	public Object caseRBSwitchStatement(RBSwitchStatement object)
	{
		String keyword = "select case";
		math = documentEdit.beginObject();
		if (object.getSwitchExpression() != null)
		{
			Element expr = (Element) doSwitch(object.getSwitchExpression());
			documentEdit.insertAndAppendKeywords(keyword, expr);
		}
		else
		{
			documentEdit.insertAndAppendKeyword(keyword);
		}
		math = documentEdit.endObject();
		documentEdit.incrementBlockDepth();

		for (RBCaseBlock e : object.getCases())
		{
			doSwitch(e);
		}
		if (object.getDefaultCase() != null)
		{
			doSwitch(object.getDefaultCase());
		}
		documentEdit.decrementBlockDepth();
		documentEdit.insertAndAppendKeyword("end");
		return super.caseRBSwitchStatement(object);
	}

	/**
	 * Each case line is its own small formula document: "case e1, e2 :", or "case default :" when
	 * the block has no expressions. math is null afterwards, so the body is rendered as top-level
	 * content one level deeper.
	 */
	@Override
	public Object caseRBCaseBlock(RBCaseBlock object)
	{
		Document caseDocument = builder.newDocument();
		math = MathML.newFactory(caseDocument);
		Element caseKey = math.boldItalic("case");
		Element exprOrDefault = null;
		if (object.getCaseExpressions().size() == 0)
		{
			exprOrDefault = math.boldItalic("default");
		}
		else
		{
			List<Element> expressions = new ArrayList<Element>();
			for (RBExpression e : object.getCaseExpressions())
			{
				expressions.add((Element) doSwitch(e));
			}
			Element[] toArray = new Element[expressions.size()];
			expressions.toArray(toArray);
			exprOrDefault = math.row(toArray, ",");
		}

		// A phantom element separates the case keyword from the expression
		Element caseRow = math.row(caseKey, math.phantom(), exprOrDefault, math.var(":"));
		math.createRoot().appendChild(caseRow);
		documentEdit.insertAndAppendFormula(caseDocument, contentRoot);
		math = null;
		documentEdit.incrementBlockDepth();
		for (RBElement e : object.getBody())
		{
			doSwitch(e);
		}
		documentEdit.decrementBlockDepth();
		return super.caseRBCaseBlock(object);
	}

	@Override
	public Object caseRBAnnotationExpression(RBAnnotationExpression object)
	{
		// The annotation text is written as a comment before the inner expression is rendered. The
		// result is whatever the inner expression returns.
		if (object.getText() != null)
			documentEdit.insertComment(object.getText());
		return doSwitch(object.getInnerExpression());
	}

	@Override
	public Object caseRBBinaryExpression(RBBinaryExpression object)
	{
		// The current factory and configuration are set on each call, since either can change
		// between calls.
		binaryExpressionBuilder.setMathMLFactory(math);
		binaryExpressionBuilder.setConfigurationProperties(configProperties);
		return binaryExpressionBuilder.build(object);
	}

	/**
	 * Renders "from..to" with empty placeholders for missing ends, so a range without a start
	 * shows "..n". math must be set.
	 */
	@Override
	public Object caseRBRangeExpression(RBRangeExpression object)
	{
		Contract.requires(math != null, "math != null");

		Element fromExpr = math.var("");
		if (object.getFromExpression() != null)
			fromExpr = (Element) doSwitch(object.getFromExpression());
		Element toExpr = math.var("");
		if (object.getToExpression() != null)
			toExpr = (Element) doSwitch(object.getToExpression());

		return math.row(fromExpr, math.var(".."), toExpr);
	}

	/**
	 * A top-level collection makes and inserts its own formula; a nested one is only returned.
	 * Items are bracketed and separated by ";" while the function being built is SUM, and by ","
	 * otherwise: "(a; b)" versus "(a, b)".
	 */
	@Override
	public Object caseRBCollectionExpression(RBCollectionExpression object)
	{
		Document formulaDoc = null;
		MathMLFactory oldMathMLFactory = math;
		MathMLFactory actMathMLFactory = math;
		if (math == null)
		{
			formulaDoc = builder.newDocument();
			math = MathML.newFactory(formulaDoc);
			actMathMLFactory = math;
		}

		Element[] arguments = new Element[object.getExpressionList().size()];

		for (int i = 0; i < arguments.length; i++)
		{
			arguments[i] = (Element) doSwitch(object.getExpressionList().get(i));
		}
		Element result = null;
		if (currentFunction != null && currentFunction.getFunction() == RBFunction.SUM)
		{
			result = math.fenced(math.row(arguments, ";"));
		}
		else
		{
			result = math.fenced(math.row(arguments, ","));
		}

		if (formulaDoc != null)
		{
			Element root = actMathMLFactory.createRoot();
			root.appendChild(result);
			documentEdit.insertAndAppendFormula(formulaDoc, contentRoot);
		}
		math = oldMathMLFactory;
		return result;
	}

	/**
	 * After conversion to one-based form, data is read row by row as k = i·c + j. With 2 rows and
	 * 3 columns, row 2, column 2 comes from index 4. The data list needs at least rows × columns
	 * entries, and the result is a fenced table.
	 */
	@Override
	public Object caseRBMatrix(RBMatrix object)
	{
		object = RuleBook.convertToOneBasedMatrix(object);
		int c = object.getColumns();
		int r = object.getRows();
		int k = 0;
		Element[] rows = new Element[r];
		for (int i = 0; i < r; i++)
		{
			Element[] row = new Element[c];
			for (int j = 0; j < c; j++)
			{
				Element e = (Element) doSwitch(object.getData().get(k));
				k++;
				row[j] = e;
			}
			rows[i] = math.tableRow(row);
		}
		Element table = math.table(rows);
		return math.fenced(math.row(table));
	}

	/**
	 * Uses the same top-level and nested pattern as caseRBFormula: with no factory, the result
	 * goes into its own inserted formula document.
	 */
	@Override
	public Object caseRBUnaryExpression(RBUnaryExpression object)
	{
		Document formulaDoc = null;
		MathMLFactory oldMathMLFactory = math;
		MathMLFactory actMathMLFactory = math;
		if (math == null)
		{
			formulaDoc = builder.newDocument();
			math = MathML.newFactory(formulaDoc);
			actMathMLFactory = math;
		}
		Element formula = (Element) caseRBUnaryExpressionInternal(object);

		if (formulaDoc != null)
		{
			Element root = actMathMLFactory.createRoot();
			root.appendChild(formula);
			documentEdit.insertAndAppendFormula(formulaDoc, contentRoot);
		}

		math = oldMathMLFactory;
		return formula;
	}

	private Object caseRBUnaryExpressionInternal(RBUnaryExpression object)
	{
		// RuleBook decides whether minus, bitwise not and logical not fence their operand. Postfix
		// increment and decrement put the operator after the operand. Any operator not listed
		// throws.
		Element operand = (Element) doSwitch(object.getArgument());
		switch (object.getOperator())
		{
			case MINUS:
				if (RuleBook.minusOperandNeedsBrackets(object.getArgument()))
					return math.row(math.op("-"), math.fenced(operand));
				else
					return math.row(math.op("-"), operand);
			case PLUS:
				return math.row(math.op("+"), operand);
			case BIT_NOT:
				if (RuleBook.notOperandNeedsBrackets(object.getArgument()))
					return math.row(math.op("~"), math.fenced(operand));
				else
					return math.row(math.op("~"), operand);
			case NOT:
				if (RuleBook.notOperandNeedsBrackets(object.getArgument()))
					return math.row(math.not(), math.fenced(operand));
				else
					return math.row(math.not(), operand);
			case DEREF:
				return math.row(math.op("*"), operand);
			case ADDRESSOF:
				return math.row(math.op("&"), operand);
			case POSTINCREMENT:
				return math.row(operand, math.op("++"));
			case POSTDECREMENT:
				return math.row(operand, math.op("--"));
			case PREINCREMENT:
				return math.row(math.op("++"), operand);
			case PREDECREMENT:
				return math.row(math.op("--"), operand);
			default:
				throw new IllegalArgumentException("Unary operator " + object.getOperator() + " is not implemented.");
		}
	}

	/**
	 * Only EQUAL is supported, and other operators throw. Missing operands show empty. When left
	 * and right are the same object, only the left side is returned; if both are null, that is
	 * just the empty placeholder.
	 */
	@Override
	public Object caseRBCondition(RBCondition object)
	{
		Element leftOp = math.var("");
		Element rightOp = math.var("");
		if (object.getLeftOperand() != null)
			leftOp = (Element) doSwitch(object.getLeftOperand());
		if (object.getRightOperand() != null)
			rightOp = (Element) doSwitch(object.getRightOperand());
		if (object.getOperator() == RBConditionOperator.EQUAL)
		{
			if (object.getLeftOperand() == object.getRightOperand())
			{
				return leftOp;
			}
			else
			{
				return math.row(leftOp, math.op("="), rightOp);
			}
		}
		else
		{
			throw new IllegalArgumentException("Condition operator " + object.getOperator() + " is not implemented.");
		}
	}

	@Override
	public Object caseRBLiteral(RBLiteral object)
	{
		return math.var(object.getValue());
	}

	@Override
	public Object caseRBCharLiteral(RBCharLiteral object)
	{
		return math.var(LiteralFormatter.formatCharLiteral(object));
	}

	@Override
	public Object caseRBStringLiteral(RBStringLiteral object)
	{
		return math.var(LiteralFormatter.formatStringLiteral(object));
	}

	/**
	 * Written as "(re + im i)". A negative imaginary part already carries its sign, so the
	 * operator is empty: 3 and -2 give "(3 -2 i)". A part whose text is exactly "0" is passed as
	 * null.
	 */
	@Override
	public Object caseRBComplexLiteral(RBComplexLiteral object)
	{
		Element realPart = (Element) doSwitch(object.getRealPart());
		Element imagPart = (Element) doSwitch(object.getImagPart());
		Element op = null;
		if (isNegative(imagPart))
		{
			op = math.op("");
		}
		else
		{
			op = math.op("+");
		}
		if (isZero(realPart))
		{
			realPart = null;
		}
		if (isZero(imagPart))
		{
			imagPart = null;
		}

		return math.fenced(math.row(realPart, op, imagPart, math.boldItalic("i")));
	}

	/**
	 * This is an exact text match, so "0,0" or "00" does not count as zero.
	 */
	private static boolean isZero(Element element)
	{
		String text = element.getTextContent();
		return "0".equals(text);
	}

	private static boolean isNegative(Element element)
	{
		String text = element.getTextContent();
		return text.length() > 0 && text.startsWith("-");
	}

	@Override
	public Object caseRBIntegerLiteral(RBIntegerLiteral object)
	{
		NumberBuilderFragment converter = new NumberBuilderFragment(math);
		return converter.build(object);
	}

	@Override
	public Object caseRBRealLiteral(RBRealLiteral object)
	{
		// Real numbers use a decimal comma, so 2.5 is shown as "2,5". The factory must be set.
		Contract.requires(math != null, "MathML factory must not be null");

		NumberBuilderFragment converter = new NumberBuilderFragment(math);
		converter.setDecimalSeparator(',');
		return converter.build(object);
	}

	@Override
	public Object caseRBSymbolReference(RBSymbolReference object)
	{
		// Without a factory, it prints a console message and returns null. A missing name or
		// symbol string shows as dots, and the reference's style applies to this symbol only.
		if (math == null)
		{
			System.out.println("caseRBSymbolReference: math == null");
			return null;
		}
		Contract.requires(math != null, "MathML factory must not be null!");

		if (object.getSymbolName() == null)
			return math.dots();

		String symbolString = object.getSymbolName().getSymbolString();
		if (symbolString == null)
			return math.dots();
		math.setStyle(object.getStyle());
		Object result = math.varOrSpecial(symbolString);
		math.setStyle(null);

		return result;
	}

	@Override
	public Object caseRBFunctionExpression(RBFunctionExpression object)
	{
		// The extension is asked first; everything else goes to
		// caseRBFunctionExpressionNoExtension.
		if (extension != null)
			if (extension.accept(object))
				return extension.caseRBFunctionExpression(object);
		return caseRBFunctionExpressionNoExtension(object);
	}

	/**
	 * At top level, it builds the call in a fresh document and inserts it, with any precondition
	 * in a separate document, then returns null and leaves math null. When nested, it returns the
	 * element built with the current factory. currentFunction is cleared in finally, even when
	 * building throws.
	 */
	public Object caseRBFunctionExpressionNoExtension(RBFunctionExpression object)
	{
		try
		{
			currentFunction = object;
			if (math == null)
			{

				Document document = builder.newDocument();
				math = MathML.newFactory(document);

				// This local builder hides the field, so the field is reached below as
				// this.builder.
				FunctionExpressionBuilderFragment builder = new FunctionExpressionBuilderFragment(math, this);
				Element e = builder.build(object);
				math.createRoot().appendChild(e);
				if (object.getPreCondition() != null)
				{
					// Create new document for precondition
					Document indexDoc = this.builder.newDocument();
					math = MathML.newFactory(indexDoc);

					Element preConditionElement = (Element) doSwitch(object.getPreCondition());
					Element rootIndex = math.createRoot();
					rootIndex.appendChild(preConditionElement);
					documentEdit.insertAndAppendFormula(document, indexDoc, contentRoot);
				}
				else
				{
					documentEdit.insertAndAppendFormula(document, contentRoot);
				}
				math = null;
				return null;
			}
			else
			{
				FunctionExpressionBuilderFragment builder = new FunctionExpressionBuilderFragment(math, this);
				return builder.build(object);
			}

		}
		finally
		{
			currentFunction = null;
		}
	}

	@Override
	public Object caseRBParameter(RBParameter object)
	{
		// Prefixes the value with an arrow for IN, OUT and IN_OUT; other kinds return the value
		// alone. A missing value shows empty.
		Element value = math.var("");
		if (object.getValue() != null)
			value = (Element) doSwitch(object.getValue());
		String kind = caseRBParameterKind(object.getKind());
		if (kind == null)
			return value;
		return math.row(math.var(kind), value);
	}

	/**
	 * kind must not be null, because switching on a null enum throws NullPointerException.
	 */
	private String caseRBParameterKind(RBParameterKind kind)
	{
		switch (kind)
		{
			case IN:
				return "\u2193"; // down arrow
			case OUT:
				return "\u2191"; // up arrow
			case IN_OUT:
				return "\u2195"; // up-down arrow
			default:
				return null;
		}
	}

	// DECISION TABLES

	@Override
	public Object caseRBDecisionTableExpression(RBDecisionTableExpression object)
	{
		// Disjunctive conditions are counted for the metrics before rendering is handed on with
		// the current factory.
		RuleBook.Metrics.countDisjunctiveConditions(object, null);
		decisionTableBuilder.setMathMLFactory(math);
		return decisionTableBuilder.caseRBDecisionTableExpression(object);
	}

	@Override
	public Object caseRBDecisionTableEntry(RBDecisionTableEntry object)
	{
		decisionTableBuilder.setMathMLFactory(math);
		return decisionTableBuilder.caseRBDecisionTableEntry(object);
	}

	/**
	 * Writes the begin or end line of a case, with texts from the configuration and defaults.
	 * Without a condition, the defaults are "Case (default):" and "end (default)". With one, the
	 * begin line is "<begin> (cond)" plus text, which starts with ": " whenever
	 * KEY_CASE_MARKER_USE_COLON is present, whatever its value. The end line is "<end> (cond)".
	 */
	@Override
	public Object caseRBCaseMarker(RBCaseMarker object)
	{
		math = documentEdit.beginObject();
		if (object.getCondition() == null)
		{
			if (object.isStart())
			{
				// getOrDefault returns Object, so a non-String value stored in the properties
				// makes this cast throw ClassCastException.
				String defaultText = (String) configProperties.getOrDefault("KEY_CASE_MARKER_DEFAULT_BEGIN", "Case (default):");
				documentEdit.insertAndAppendKeyword(defaultText);
			}
			else
			{
				String endText = (String) configProperties.getOrDefault("KEY_CASE_MARKER_DEFAULT_END", "end (default)");
				documentEdit.insertAndAppendKeyword(endText);
			}
		}
		else
		{
			if (object.isStart())
			{
				String text = (configProperties.getProperty("KEY_CASE_MARKER_USE_COLON") != null) ? ": " : "";

				if (object.getText() != null)
					text = text + object.getText();
				Element expr = (Element) doSwitch(object.getCondition());
				String startText = (String) configProperties.getOrDefault("KEY_CASE_MARKER_BEGIN", "Case");
				documentEdit.insertAndAppendKeywords(startText, math.fenced(expr), text);

			}
			else
			{
				Element expr = (Element) doSwitch(object.getCondition());
				String endText = (String) configProperties.getOrDefault("KEY_CASE_MARKER_END", "end");
				documentEdit.insertAndAppendKeywords(endText, math.fenced(expr));
			}
		}
		math = documentEdit.endObject();
		return super.caseRBCaseMarker(object);
	}

	// Tables

	@Override
	public Object caseRBTable(RBTable object)
	{
		// The table builder does the work, and null is returned.
		tableBuilder.insert(object);
		return null;
	}

	public OdfFileDom getFileDom()
	{
		return fileDom;
	}

	/**
	 * Returns the previous factory so the caller can restore it afterwards.
	 */
	public MathMLFactory setMathMLFactory(MathMLFactory math)
	{
		MathMLFactory old = this.math;
		this.math = math;
		return old;
	}

	/**
	 * builds the expression based on the math factory and inserts the expression in formula style in a cell of a table
	 *
	 * @param expression
	 * @param cell
	 * @return
	 */
	public String insertInFormulaStyle(RBExpression expression, TableTableCellElement cell)
	{
		// A null expression returns null before math is touched. Otherwise the expression is built
		// in a fresh document and inserted into the cell in "EquationInTable" style. The previous
		// factory is restored and the storage path returned.
		Document exprDoc = builder.newDocument();

		MathMLFactory oldMath = math;
		if (expression == null)
			return null;
		math = MathML.newFactory(exprDoc);
		Element root = (Element) doSwitch(expression);
		math.createRoot().appendChild(root);
		String results = getDocumentEdit().insertAndAppendFormula(exprDoc, cell, "EquationInTable");
		math = oldMath;
		return results;
	}

	/**
	 * similar to caseRBFormula - insert formula in a cell
	 *
	 * @param expression
	 * @param cell
	 * @param html        A flag - if true we produce html output
	 * @return
	 */
	public String insertInFormulaStyle(RBExpression expression, TableTableCellElement cell, boolean html)
	{
		Document exprDoc = builder.newDocument();

		MathMLFactory oldMath = math;
		if (expression == null)
			return null;
		math = MathML.newFactory(exprDoc);
		// The html flag is set only on the new factory, so the restored one keeps its own setting.
		math.setHtml(html);
		Element root = (Element) doSwitch(expression);
		math.createRoot().appendChild(root);
		String results = getDocumentEdit().insertAndAppendFormula(exprDoc, cell, "EquationInTable");
		math = oldMath;
		return results;
	}

	/**
	 * inserts a symbol in formula style into a cell
	 *
	 * @param symbol
	 * @param cell
	 * @return content path of formula
	 */
	public String insertInFormulaStyle(RBSymbol symbol, TableTableCellElement cell)
	{
		// The symbol string is typeset alone, without the symbol's style, and inserted into the
		// cell; the returned path is what caseRBSymbol records for variables.
		Contract.requires(symbol != null, "symbol != null");
		Contract.requires(symbol.getSymbolName() != null, "symbol.getSymbolName() != null");
		Document exprDoc = builder.newDocument();

		MathMLFactory oldMath = math;
		math = MathML.newFactory(exprDoc);
		Element root = odfFromLaTeX(symbol.getSymbolName().getSymbolString());
		math.createRoot().appendChild(root);
		String contentPath = getDocumentEdit().insertAndAppendFormula(exprDoc, cell, "EquationInTable");
		math = oldMath;
		return contentPath;
	}

	/**
	 * inserts a symbol in formula style into a cell
	 *
	 * @param symbol
	 * @param cell
	 * @return content path of formula
	 */
	public String insertInFormulaStyle(RBSymbol symbol, TableTableCellElement cell, boolean html)
	{
		Contract.requires(symbol != null, "symbol != null");
		Contract.requires(symbol.getSymbolName() != null, "symbol.getSymbolName() != null");
		// Same as the variant above, with the html flag set on the temporary factory.
		Document exprDoc = builder.newDocument();

		MathMLFactory oldMath = math;
		math = MathML.newFactory(exprDoc);
		math.setHtml(html);
		Element root = odfFromLaTeX(symbol.getSymbolName().getSymbolString());
		math.createRoot().appendChild(root);
		String contentPath = getDocumentEdit().insertAndAppendFormula(exprDoc, cell, "EquationInTable");
		math = oldMath;
		return contentPath;
	}

	public void insertInFormulaStyle(String s, TableTableCellElement cell)
	{
		// No null check: a null string gives an empty variable, and the storage path is not
		// returned.
		Document exprDoc = builder.newDocument();
		MathMLFactory oldMath = math;
		math = MathML.newFactory(exprDoc);
		Element root = odfFromLaTeX(s);
		math.createRoot().appendChild(root);
		getDocumentEdit().insertAndAppendFormula(exprDoc, cell, "EquationInTable");
		math = oldMath;
	}

	public void setSMTSolverPath(String yicesProgramPath)
	{
		// The solver path is only passed on to the decision table builder.
		decisionTableBuilder.setSMTSolverPath(yicesProgramPath);
	}

	public void setConfigFileProperties(Properties properties)
	{
		// The properties must not be null. Styles already built in the constructor do not see
		// later changes, but headings, case markers and binary expressions read the new values.
		Contract.assertNotNull(properties);
		this.configProperties = properties;
	}

	public void setExtension(IOdfDocumentBuilderExtension extension)
	{
		this.extension = extension;
	}

	public void setUseConditionStyle(boolean useConditionStyle)
	{
		// The setting goes to both the document edit helper and the decision table builder, so
		// they stay consistent.
		documentEdit.setUseConditionStyle(useConditionStyle);
		decisionTableBuilder.setUseConditionStyle(useConditionStyle);
	}

	public void setLoopAsWhileTrue(boolean newValue)
	{
		this.loopAsWhileTrue=newValue;
		
	}

	public void setOriginalFileName(String originalFileName)
	{
		this.originalFileName = originalFileName;
		
	}


}
