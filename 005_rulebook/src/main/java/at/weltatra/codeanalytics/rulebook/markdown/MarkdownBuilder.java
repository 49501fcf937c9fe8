/*
 * Turns a rulebook syntax tree into one Markdown page with front matter, numbered headings,
 * paragraphs, tab groups, figures, formulas and algorithm code blocks. Dispatch comes from the
 * inherited switch: each case method either writes to the shared contentBuilder itself or hands
 * the element to a table, expression or statement helper, each built around this instance. Static
 * scopes (document, section, table, formula, algorithm) carry context from a parent call to the
 * nested calls, and try-with-resources closes them again. Heading counters and the algorithm
 * number live on the instance, while the document position counter is static and shared. The class
 * also writes the sidebar category files for output folders.
 */
package at.weltatra.codeanalytics.rulebook.markdown;

import at.weltatra.codeanalytics.ILanguage;
import at.weltatra.codeanalytics.Lang;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.api.IRBVisualizationConfigurationProvider;
import at.weltatra.codeanalytics.rulebook.ast.RBAlgorithm;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBlock;
import at.weltatra.codeanalytics.rulebook.ast.RBCollectionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBCondition;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFigure;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBIfStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBNewLine;
import at.weltatra.codeanalytics.rulebook.ast.RBParagraph;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBParameterKind;
import at.weltatra.codeanalytics.rulebook.ast.RBRangeExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBReturnStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.RBSection;
import at.weltatra.codeanalytics.rulebook.ast.RBSourceLocation;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolTable;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolValue;
import at.weltatra.codeanalytics.rulebook.ast.RBTab;
import at.weltatra.codeanalytics.rulebook.ast.RBTabbedContainer;
import at.weltatra.codeanalytics.rulebook.ast.RBTable;
import at.weltatra.codeanalytics.rulebook.ast.RBTableCell;
import at.weltatra.codeanalytics.rulebook.ast.RBTableOfSymbols;
import at.weltatra.codeanalytics.rulebook.ast.RBTableRow;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBWhileStatement;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;
import at.weltatra.codeanalytics.rulebook.markdown.configuration.RBDocumentVisualizationConfiguration;
import at.weltatra.codeanalytics.rulebook.markdown.configuration.RBFigureVisualizationConfiguration;
import at.weltatra.codeanalytics.rulebook.markdown.configuration.RBTableVisualizationConfiguration;

import com.google.common.collect.ImmutableMap;
import com.google.common.io.Files;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.apache.commons.text.TextStringBuilder;
import org.eclipse.emf.common.util.EList;

public class MarkdownBuilder extends RulebookSwitch<Object> implements IContentBuilder {

	/**
	 * Characters backslash-escaped in non-verbatim paragraphs; the backslash has to stay first,
	 * otherwise the backslashes added for later characters would be escaped a second time.
	 */
	private static final List<String> specialMarkdownChars = Arrays.asList("\\", "`", "*", "_", "{", "}", "[", "]", "(", ")", "#", "+", "-", ".", "!", "$",
			"<", ">");

	/**
	 * Every case method writes through getContentBuilder(), so replacing this buffer with the
	 * setter sends all later output to the new buffer.
	 */
	private TextStringBuilder contentBuilder;

	private static final int MAX_SECTIONS = 4;
	/**
	 * Slot i holds the current number for heading level i + 1, so createHeading accepts only
	 * levels 1 to 4 and any other level runs past the array.
	 */
	private int[] sectionCount = new int[MAX_SECTIONS];

	// Number of algorithms that have been converted so far
	// used for numbering them on the markdown page
	private int algorithmCount = 0;

	private final MarkdownBuilderOptions markdownBuilderOptions;
	private final TableBuilder tableBuilder;
	private final MuiTableBuilder muiTableBuilder;
	private final ExpressionBuilder expressionBuilder;
	private final StatementBuilder statementBuilder;
	private final IRBVisualizationConfigurationProvider visualizationConfigurationProvider;
	/**
	 * Static and atomic, so document positions keep counting across all builder instances in the
	 * order documents are converted.
	 */
	private final static AtomicInteger documentCounter = new AtomicInteger();
	private final LinkIdManager linkIdManager;

	/**
	 * Used by getPrismLanguage; a file extension that matches none of these languages falls back
	 * to "jsx".
	 */
	private static final Map<ILanguage, String> prismSyntaxHighlighterMapping = ImmutableMap.<ILanguage, String>builder().put(Lang.Java, "java")
			.put(Lang.Pascal, "pascal").put(Lang.Cpp, "cpp").put(Lang.CS, "csharp").put(Lang.Cobol, "cobol").build();

	private static final Logger logger = Logger.getLogger(MarkdownBuilder.class.getName());

	public MarkdownBuilder(MarkdownBuilderOptions markdownBuilderOptions, IRBVisualizationConfigurationProvider visualizationConfigurationProvider,
			LinkIdManager linkIdManager) {
		this.markdownBuilderOptions = markdownBuilderOptions;
		this.visualizationConfigurationProvider = visualizationConfigurationProvider;
		contentBuilder = new TextStringBuilder();
		this.linkIdManager = linkIdManager;
		tableBuilder = new TableBuilder(this);
		muiTableBuilder = new MuiTableBuilder(this);
		expressionBuilder = new ExpressionBuilder(this);
		statementBuilder = new StatementBuilder(this);
	}

	@Override
	public TextStringBuilder getContentBuilder() {
		return contentBuilder;
	}

	@Override
	public void setContentBuilder(final TextStringBuilder contentBuilder) {
		this.contentBuilder = contentBuilder;
	}

	public LinkIdManager getLinkIdManager() {
		return linkIdManager;
	}

	/**
	 * Null-tolerant dispatch for optional children such as formula sides, preconditions and
	 * condition operands; a null child writes nothing.
	 */
	private Object doSwitchSave(final RBElement element) {
		if (element == null) {
			return null;
		}

		return doSwitch(element);
	}

	@Override
	public Object caseRBDocument(final RBDocument document) {

		// The document scope is opened before anything is written, so nested cases can read the
		// current document.
		DocumentScope.create(document);
		final RBDocumentVisualizationConfiguration documentConfiguration = (RBDocumentVisualizationConfiguration) visualizationConfigurationProvider
				.getDocumentConfiguration(document);
		// The counter advances even when the configuration supplies a position, so later
		// unconfigured documents still get distinct numbers; a configured position of 0 or less
		// also falls back to the counter.
		final int positionCounter = documentCounter.incrementAndGet();
		final int position = documentConfiguration != null && documentConfiguration.getPosition() > 0 ? documentConfiguration.getPosition()
				: positionCounter;
		// Quotes are removed because the title goes inside a single-quoted front matter value; a
		// missing header becomes "na".
		final String title = markdownBuilderOptions.getDocumentHeader() != null ? markdownBuilderOptions.getDocumentHeader().replace("'", "") : "na";
		getContentBuilder().appendln("---").appendln("sidebar_position: " + position).appendln("hide_title: true").appendln("title: '" + title + "'");
		// The table of contents is hidden only when a configuration exists and disables it; with
		// no configuration it stays visible.
		if (documentConfiguration != null && !documentConfiguration.hasTableOfContent()) {
			getContentBuilder().appendln("hide_table_of_contents: true");
		}
		// These imports let caseRBTabbedContainer and caseRBTab emit Tabs and TabItem elements
		// anywhere on the page.
		getContentBuilder().appendln("---").appendln("").appendln("").appendln("import Tabs from '@theme/Tabs';").appendln("import TabItem from '@theme/TabItem';")
				.appendln("");
		// Every rule identifier is registered before any rule is rendered, so createHeading finds
		// an existing id through getLinkId instead of adding a new one; null identifiers are
		// skipped here.
		document.getFragments().stream().map(RBRule::getIdentifier).filter(Objects::nonNull).forEach(linkIdManager::addLink);

		for (final RBRule e : document.getFragments()) {
			doSwitch(e);
		}
		return document;
	}

	@Override
	public Object caseRBRule(final RBRule rule) {
		final String ruleIdentifier = rule.getIdentifier();
		// Rules without an identifier get no heading, and their content continues under the
		// previous heading.
		if (ruleIdentifier != null && !ruleIdentifier.isEmpty()) {
			createHeading(2, ruleIdentifier);
		}

		RBElement lastElement = null;
		for (final RBElement e : rule.getContent()) {

			// paragraph at the beginning
			// currently only after a formula a line delimiter seems to be required
			if (!(e instanceof RBFormula) && lastElement instanceof RBFormula) {
				getContentBuilder().appendln("");
			}
			doSwitch(e);
			lastElement = e;
		}
		return rule;
	}

	@Override
	public Object caseRBBlock(final RBBlock block) {
		RBElement lastElement = null;
		for (final RBElement e : block.getContent()) {

			// paragraph at the beginning
			// currently only after a formula a line delimiter seems to be required
			if (!(e instanceof RBFormula) && lastElement instanceof RBFormula) {
				getContentBuilder().appendln("");
			}
			doSwitch(e);
			lastElement = e;
		}
		return block;
	}

	/**
	 * Closes the block opened by addTabsHeader and must follow the last TabItem.
	 */
	public void addTabsFooter() {
		getContentBuilder().appendln("</Tabs>");
	}

	/**
	 * Each tab name is written unescaped as both label and value, and defaultTab must equal one of
	 * these values. The TabItem values written by caseRBTab match them because both use the same
	 * tab name.
	 */
	public void addTabsHeader(final List<String> tabNames, final String defaultTab) {

		//<Tabs
		//		defaultValue="participating-agent"
		//values={[
		//	{label: 'Participating Agent (BLZ)', value: 'participating-agent'},
		//	{label: 'Mir angeschlossen', value: 'participated-to'},
		//	]}>
		getContentBuilder().append("<Tabs defaultValue=\"").append(defaultTab).appendln("\"").appendln("  values={[");
		for (final String tabName : tabNames) {
			getContentBuilder().append("    {label: '").append(tabName).append("', value: '").append(tabName).appendln("'},");
		}

		getContentBuilder().appendln("  ]}>");
	}

	public static String getPrismLanguage(final String path) {
		// The extension is lowercased and compared against each language's extensions; if two
		// languages share an extension, findAny may return either one.
		final String fileExtension = Files.getFileExtension(path).toLowerCase();
		final Optional<Map.Entry<ILanguage, String>> prismMapping = prismSyntaxHighlighterMapping.entrySet().stream()
				.filter(e -> Arrays.asList(e.getKey().getFileExtensions()).contains(fileExtension)).findAny();

		return prismMapping.isPresent() ? prismMapping.get().getValue() : "jsx";
	}

	@Override
	public Object caseRBSection(final RBSection section) {
		SectionScope.create(section);
		// The section's own level is passed straight to createHeading, so it has to lie between 1
		// and 4.
		createHeading(section.getLevel(), section.getText());

		return section;
	}

	@Override
	public Object caseRBParagraph(final RBParagraph paragraph) {
		String paragraphText = paragraph.getText();
		// Null or empty text writes nothing at all, not even the blank separator lines.
		if (paragraphText != null && !paragraphText.isEmpty()) {

			if (!paragraph.isVerbatim()) {
				paragraphText = escapeForMarkdown(paragraphText);
			}

			// Blank lines before and after make the text a separate Markdown paragraph, whatever
			// was written before it.
			getContentBuilder().appendln("");
			getContentBuilder().appendln(paragraphText);
			getContentBuilder().appendln("");
		}
		return paragraph;
	}

	private static String escapeForMarkdown(String paragraphText) {
		/*
		Markdown reserved characters
		\ backslash
		` backtick
		* asterisk
		_ underscore
		{} curly braces
		[] square brackets
		() parentheses
		# hash mark
		+ plus sign
		- minus sign (hyphen)
		. dot
		! exclamation mark
		$ dollar sign
		<> less than, greater than
		 */
		for (final String c : specialMarkdownChars) {
			paragraphText = paragraphText.replace(c, "\\" + c);
		}
		// Each newline gets two trailing spaces, a Markdown hard line break, so single line breaks
		// in the source survive. Example: "a_b.\nc" becomes "a\_b\.  \nc".
		return paragraphText.replace("\n", "  \n");
	}

	@Override
	public Object caseRBSymbol(final RBSymbol symbol) {
		// getTableBuilder picks the plain or the configured table builder depending on the table
		// scope that is open.
		return getTableBuilder().doSwitch(symbol);
	}

	@Override
	public Object caseRBSymbolValue(final RBSymbolValue symbolValue) {
		// Writes "name (encoding)"; for name X and encoding 1 this gives "X (1)".
		getContentBuilder().append(symbolValue.getName()).append(" (").append(symbolValue.getEncoding()).append(")");
		return symbolValue;
	}

	@Override
	public Object caseRBTabbedContainer(final RBTabbedContainer tabs) {
		final EList<RBTab> tabsList = tabs.getTabs();
		final List<String> tabNames = tabsList.stream().map(t -> t.getName()).collect(Collectors.toList());
		// The tab list must not be empty: the argument to orElse, get(0), is evaluated first even
		// when a default tab exists.
		final RBTab defaultTab = tabsList.stream().filter(f -> f.isDefault()).findFirst().orElse(tabsList.get(0));

		addTabsHeader(tabNames, defaultTab.getName());
		for (final RBElement tab : tabsList) {
			doSwitch(tab);
		}

		addTabsFooter();
		return tabs;
	}

	@Override
	public Object caseRBTab(final RBTab tab) {
		//<TabItem value="participating-agent">
		getContentBuilder().append("<TabItem value=\"").append(tab.getName()).appendln("\">").appendln("");
		tab.getElements().forEach(e -> doSwitch(e));
		getContentBuilder().appendln("").appendln("</TabItem>");
		return tab;
	}

	@Override
	public Object caseRBFigure(final RBFigure figure) {
		// A null caption becomes the alt text "figure"; the file name is inserted as the image
		// target as it is.
		final String altText = figure.getText() == null ? "figure" : figure.getText();
		final String filePath = figure.getFileName();
		getContentBuilder().append("![").append(altText).append("](").append(filePath).appendln(")");
		final RBFigureVisualizationConfiguration config = (RBFigureVisualizationConfiguration) visualizationConfigurationProvider
				.getFigureConfiguration(figure);
		// With a figure configuration, a labelled link to the configured linked document follows
		// on its own line.
		if (config != null) {
			getContentBuilder().appendln("").append("[Programmablauf](").append(config.getLinkedDocument()).append(")");
		}
		return figure;
	}

	@Override
	public Object caseRBFormula(final RBFormula formula) {
		// Inside an algorithm a formula becomes a plain indented "lhs = rhs" line in the code
		// block. This check comes first, so decision-table formulas inside algorithms are also
		// written inline.
		if (AlgorithmScope.isOpen()) {
			getContentBuilder().append(AlgorithmScope.getIndentation());

			doSwitchSave(formula.getLeftHandSide());
			getContentBuilder().append(" = ");
			doSwitchSave(formula.getRightHandSide());

			getContentBuilder().appendln("");
		} else if (isDecisionTableStyle(formula)) {
			// we are creating a table, the rendering of the formula is a result of the table handling
			// create and close table context
			try (final TableScope scope = TableScope.create(null)) {
				getTableBuilder().doSwitch(formula);
			}
		} else {

			getContentBuilder().appendln("");
			if (formula.getPreCondition() != null) {
				// Writes the condition, marked WENN, and then the DANN marker in front of the
				// formula.
				handlePreCondition(formula.getPreCondition());
			}

			try (final FormulaScope scope = FormulaScope.create(this)) {
				doSwitchSave(formula.getLeftHandSide());
				getContentBuilder().append(" = ");
				// The right-hand flag is set only after the left side and " = " have been written,
				// so only the right side is rendered with it.
				scope.setIsPartOfRightHandSide(() -> true);
				doSwitchSave(formula.getRightHandSide());
			}

			// The closing newline is written only after a precondition; without one the formula
			// line stays open, and caseRBRule or caseRBBlock adds a blank line before the next
			// element.
			if (formula.getPreCondition() != null) {
				getContentBuilder().appendln("");
			}
		}

		return formula;
	}

	private boolean isDecisionTableStyle(final RBFormula formula) {
		return formula.getRightHandSide() instanceof RBDecisionTableExpression;
	}

	private void handlePreCondition(final RBExpression preCondition) {

		getContentBuilder().append("**WENN:** ");
		// The condition gets its own formula scope, which is closed before caseRBFormula opens the
		// scope for the formula itself.
		try (final FormulaScope scope = FormulaScope.create(this)) {
			doSwitchSave(preCondition);
		}

		getContentBuilder().append("**DANN:** ");
	}

	@Override
	public Object caseRBDecisionTableExpression(final RBDecisionTableExpression decisionTableExpression) {
		return getTableBuilder().doSwitch(decisionTableExpression);
	}

	@Override
	public Object caseRBDecisionTableEntry(final RBDecisionTableEntry decisionTableEntry) {
		return getTableBuilder().doSwitch(decisionTableEntry);
	}

	@Override
	public Object caseRBTableOfSymbols(final RBTableOfSymbols tableOfSymbols) {
		// make sure all things are replace in markdown table builder
		try (final TableScope scope = TableScope.create(null)) {
			return getTableBuilder().doSwitch(tableOfSymbols);
		}
	}

	@Override
	public Object caseRBTable(final RBTable table) {
		// create and close table context

		try (final TableScope scope = TableScope.create((RBTableVisualizationConfiguration) visualizationConfigurationProvider.getTableConfiguration(table))) {
			return getTableBuilder().doSwitch(table);
		}
	}

	@Override
	public Object caseRBTableRow(final RBTableRow tableRow) {
		// Rows and cells go to whichever builder the enclosing table scope selects.
		return getTableBuilder().doSwitch(tableRow);
	}

	@Override
	public Object caseRBTableCell(final RBTableCell tableCell) {
		return getTableBuilder().doSwitch(tableCell);
	}

	@Override
	public Object caseRBFunctionExpression(final RBFunctionExpression functionExpression) {
		return expressionBuilder.doSwitch(functionExpression);
	}

	@Override
	public Object caseRBElement(final RBElement element) {
		// Fallback for element types that have no specific case here; a warning is logged and the
		// inherited default result is returned.
		logger.log(Level.WARNING, "Missing element: {0}", element);

		return super.caseRBElement(element);
	}

	@Override
	public Object caseRBSymbolTable(final RBSymbolTable symbolTable) {
		// create and close table context
		try (final TableScope scope = TableScope.create(null)) {
			return getTableBuilder().doSwitch(symbolTable);
		}
	}

	@Override
	public Object caseRBSymbolReference(final RBSymbolReference symbolReference) {
		return expressionBuilder.doSwitch(symbolReference);
	}

	@Override
	public Object caseRBNewLine(final RBNewLine newLine) {
		// A line count of zero or less writes nothing.
		for (int i = 0; i < newLine.getLineCount(); i++) {
			getContentBuilder().appendln("");
		}
		return newLine;
	}

	@Override
	public Object caseRBBinaryExpression(final RBBinaryExpression binaryExpression) {
		return expressionBuilder.doSwitch(binaryExpression);
	}

	@Override
	public Object caseRBAlgorithm(final RBAlgorithm algorithm) {
		// print text before algorithm
		try (AlgorithmScope scope = AlgorithmScope.create()) {
			// Elements up to and including the header index are removed from the model and
			// rendered as text before the code block. Example: index 2 removes and renders three
			// elements, and -1 removes none. The removal is permanent, so rendering the same
			// algorithm a second time gives different output.
			final int headerIndex = RuleBook.findAlgorithmHeaderIndex(algorithm.getContent());
			for (int i = 0; i <= headerIndex; i++) {
				// removes element from list so it is not converted again later (like output of formalParameters, which originally are part of content
				final RBElement e = algorithm.getContent().remove(0);
				doSwitch(e);
			}

			getContentBuilder().appendln("").appendln("---").appendln("").appendln("```c");

			// Incremented before it is printed, so algorithms are numbered from 1 per builder
			// instance; the second algorithm prints "Algorithm 2: name(".
			algorithmCount++;

			String algorithmName = "";
			if (algorithm.getAlgorithmName() != null) {
				algorithmName = algorithm.getAlgorithmName();
			}
			getContentBuilder().append("Algorithm ").append(algorithmCount).append(": ").append(algorithmName).append("(");

			int index = 0;
			final int paramCount = algorithm.getFormalParameters().size();
			for (final RBParameter param : algorithm.getFormalParameters()) {
				doSwitch(param);

				// A separator follows every parameter except the last; with three parameters,
				// commas are written after index 0 and index 1.
				if (index < paramCount - 1) {
					getContentBuilder().append(", ");
				}
				index++;
			}

			getContentBuilder().appendln(")").appendln("");

			// Formulas read this level through getIndentation, so the body is indented one level
			// inside the code block; the calls are balanced before the scope closes.
			AlgorithmScope.incrementIndentationLevel();
			for (final RBElement element : algorithm.getContent()) {
				doSwitch(element);
			}
			AlgorithmScope.decrementIndentationLevel();

			getContentBuilder().appendln("```").appendln("");
		}
		// Written after the algorithm scope is closed, so the rule and location info are no longer
		// part of the algorithm context.
		getContentBuilder().appendln("---");

		printLocationInfo(algorithm);

		return algorithm;
	}

	@Override
	public Object caseRBIfStatement(final RBIfStatement ifStatement) {
		return statementBuilder.doSwitch(ifStatement);
	}

	@Override
	public Object caseRBReturnStatement(final RBReturnStatement returnStatement) {
		return statementBuilder.doSwitch(returnStatement);
	}

	@Override
	public Object caseRBUnaryExpression(final RBUnaryExpression unaryExpression) {
		return expressionBuilder.doSwitch(unaryExpression);
	}

	@Override
	public Object caseRBLiteral(final RBLiteral literal) {
		return expressionBuilder.doSwitch(literal);
	}

	@Override
	public Object caseRBCollectionExpression(final RBCollectionExpression collectionExpression) {
		return expressionBuilder.doSwitch(collectionExpression);
	}

	@Override
	public Object caseRBParameter(final RBParameter parameter) {
		// The first flag is true only when no algorithm scope is open. A null kind makes the
		// switch in caseRBParameterKind throw a NullPointerException.
		try (final FormulaScope scope = FormulaScope.create(this, () -> !AlgorithmScope.isOpen(), () -> false, () -> true)) {
			final String kind = caseRBParameterKind(parameter.getKind());
			if (kind != null) {
				getContentBuilder().append(kind);

			}
			doSwitch(parameter.getValue());
		}
		return parameter;
	}

	@Override
	public Object caseRBWhileStatement(final RBWhileStatement whileStatement) {
		return statementBuilder.doSwitch(whileStatement);
	}

	@Override
	public Object caseRBCondition(final RBCondition condition) {
		final RBExpression left = condition.getLeftOperand();
		final RBExpression right = condition.getRightOperand();

		// Every operator gets the WENN prefix, including one not listed below, which writes
		// nothing after it.
		getContentBuilder().append("**WENN**: ");
		switch (condition.getOperator()) {
		case AND:

			doSwitchSave(left);
			getContentBuilder().append(" && ");
			doSwitchSave(right);
			break;
		case EQUAL:
			doSwitchSave(left);
			// An EQUAL condition without a right operand is written as its left side alone, with
			// no comparison sign.
			if (right != null) {
				getContentBuilder().append(" == ");
				doSwitchSave(right);
			}
			break;
		case GREATER:
			doSwitchSave(left);
			getContentBuilder().append(" > ");
			doSwitchSave(right);
			break;
		case GREATER_EQUAL:
			doSwitchSave(left);
			getContentBuilder().append(" >= ");
			doSwitchSave(right);
			break;
		case LESS:
			doSwitchSave(left);
			getContentBuilder().append(" < ");
			doSwitchSave(right);
			break;
		case LESS_EQUAL:
			doSwitchSave(left);
			getContentBuilder().append(" <= ");
			doSwitchSave(right);
			break;
		case NOT_EQUAL:
			doSwitchSave(left);
			getContentBuilder().append(" != ");
			doSwitchSave(right);
			break;
		case OR:
			doSwitchSave(left);
			getContentBuilder().append(" || ");
			doSwitchSave(right);
			break;
		default:
			break;
		}
		return condition;
	}

	@Override
	public Object caseRBRangeExpression(final RBRangeExpression rangeExpression) {
		return expressionBuilder.doSwitch(rangeExpression);
	}

	public MarkdownBuilderOptions getMarkdownBuilderOptions() {
		return markdownBuilderOptions;
	}

	private RulebookSwitch<Object> getTableBuilder() {
		// Among the scopes opened in this class, only caseRBTable passes a non-null configuration,
		// so only its tables use muiTableBuilder.
		if (TableScope.isOpen() && TableScope.getConfiguration() != null) {
			return muiTableBuilder;
		}

		return tableBuilder;
	}

	/**
	 * Arrow prefix for a parameter's direction, each with a trailing space; a kind not listed
	 * returns null and gets no prefix.
	 */
	private String caseRBParameterKind(final RBParameterKind kind) {
		switch (kind) {
		case IN:
			return "\\downarrow ";
		case OUT:
			return "\\uparrow ";
		case IN_OUT:
			return "\\updownarrow ";
		default:
			return null;
		}
	}

	private void printLocationInfo(final RBRule rule) {
		// Writes nothing when there is no location; otherwise the file name is both link text and
		// link target, followed by the start line and a rule.
		if (rule.getLocationInfo() != null) {
			final RBSourceLocation loc = rule.getLocationInfo();
			getContentBuilder().appendln("").append("Location: [").append(loc.getFileName()).append("](").append(loc.getFileName()).append("): ")
					.appendln(loc.getStartLine()).appendln("").appendln("---").appendln("");
		}
	}

	private void createHeading(final int sectionLevel, final String headingText) {
		// Increments the counter for this level and resets all deeper levels. Example for the
		// levels 2, 3, 3, 2: "### 1 A", "#### 1.1 B", "#### 1.2 C", "### 2 D".
		sectionCount[sectionLevel - 1]++;
		for (int i = sectionLevel; i < MAX_SECTIONS; i++) {
			sectionCount[i] = 0;
		}

		// One more hash mark than the level, so level 1 gets "##" with no number and no anchor;
		// the level-1 counter in slot 0 is never printed.
		getContentBuilder().appendln("").append(String.join("", Collections.nCopies(sectionLevel + 1, "#")));

		if (sectionLevel > 1) {
			getContentBuilder().append(" ").append(String.valueOf(sectionCount[1]));
		}

		for (int i = 2; i < sectionLevel; i++) {
			getContentBuilder().append(".").append(String.valueOf(sectionCount[i]));
		}

		getContentBuilder().append(" ").append(headingText);

		if (sectionLevel > 1) {
			// Rule identifiers registered in caseRBDocument reuse their ids here; other headings
			// are registered when they are first seen.
			String id = linkIdManager.getLinkId(headingText);
			if (id == null) {
				id = linkIdManager.addLink(headingText);
			}

			getContentBuilder().append(" {#").append(escapeCustomAnchorId(id)).append("}");
		}

		getContentBuilder().appendln("");
	}

	public static String escapeCustomAnchorId(final String id) {
		// Every character other than an ASCII letter or digit becomes a hyphen, so "Rule 1.a"
		// turns into "Rule-1-a".
		return id.replaceAll("[^a-zA-Z0-9]", "-");
	}

	public void addSidebarMetadataFile(final File path, final int documentCount) {
		// create parent sidebar files for subdirs
		if (path.getAbsolutePath().contains("docus-md") && (!path.getName().equals("docs")) && (!path.getParentFile().getName().equals("docs"))
				&& !new File(path.getParentFile(), "_category_.json").exists()) {
			addSidebarMetadataFile(path.getParentFile(), documentCount);
		}
		final File categoryFile = new File(path, "_category_.json");
		// An existing category file is never overwritten, so the first position written for a
		// folder stays in place.
		if (!categoryFile.exists()) {
			try (PrintWriter writer = new PrintWriter(categoryFile, "UTF-8")) {

				//				{
				//					  "position": 4
				//					}

				writer.println("{\r\n" + "  \"position\": " + documentCount + "\r\n" + "}");
			} catch (FileNotFoundException | UnsupportedEncodingException e) {
				// A failure is only logged and does not reach the caller, so the folder simply
				// ends up without a category file.
				logger.log(Level.SEVERE, e, () -> "failed to create sidebar metadata file");
			}
		}
	}
}
