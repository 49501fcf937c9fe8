/*
 * Translates a GASTM program model, together with the documentation annotations parsed from its
 * comments, into an RBDocument made of rules, symbols and paragraphs. build resets the filter and
 * sends the compilation unit through this switch. Each function definition becomes one RBRule,
 * built from recursive case methods that turn assignments, loops, calls and literals into RB
 * elements. Class types gather member symbols into a rule of their own. The per-function fields
 * rule, ruleStyle, substitutionTable and pathConditionStack are replaced at each function
 * definition and read by the expression cases. formulaLineNumber records each element's source
 * line so documentation paragraphs can be merged in line order.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.Lang;
import at.weltatra.codeanalytics.analysis.data.ParameterIOAnalyse;
import at.weltatra.codeanalytics.analysis.data.ParameterKind;
import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.commons.contracts.ContractException;
import at.weltatra.codeanalytics.commons.reporting.IReporting;
import at.weltatra.codeanalytics.gastm.ActualParameter;
import at.weltatra.codeanalytics.gastm.Add;
import at.weltatra.codeanalytics.gastm.AddressOf;
import at.weltatra.codeanalytics.gastm.AggregateExpression;
import at.weltatra.codeanalytics.gastm.And;
import at.weltatra.codeanalytics.gastm.AnnotationExpression;
import at.weltatra.codeanalytics.gastm.ArrayAccess;
import at.weltatra.codeanalytics.gastm.ArrayType;
import at.weltatra.codeanalytics.gastm.Assign;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BinaryOperator;
import at.weltatra.codeanalytics.gastm.BitAnd;
import at.weltatra.codeanalytics.gastm.BitLeftShift;
import at.weltatra.codeanalytics.gastm.BitNot;
import at.weltatra.codeanalytics.gastm.BitOr;
import at.weltatra.codeanalytics.gastm.BitRightShift;
import at.weltatra.codeanalytics.gastm.BitXor;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.BooleanLiteral;
import at.weltatra.codeanalytics.gastm.BreakStatement;
import at.weltatra.codeanalytics.gastm.ByReferenceActualParameterExpression;
import at.weltatra.codeanalytics.gastm.ByValueActualParameterExpression;
import at.weltatra.codeanalytics.gastm.CastExpression;
import at.weltatra.codeanalytics.gastm.CharLiteral;
import at.weltatra.codeanalytics.gastm.ClassType;
import at.weltatra.codeanalytics.gastm.CollectionExpression;
import at.weltatra.codeanalytics.gastm.Comment;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.ConditionalExpression;
import at.weltatra.codeanalytics.gastm.ContinueStatement;
import at.weltatra.codeanalytics.gastm.DeclarationOrDefinitionStatement;
import at.weltatra.codeanalytics.gastm.Decrement;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.Deref;
import at.weltatra.codeanalytics.gastm.Dimension;
import at.weltatra.codeanalytics.gastm.Divide;
import at.weltatra.codeanalytics.gastm.DoWhileStatement;
import at.weltatra.codeanalytics.gastm.ElementOf;
import at.weltatra.codeanalytics.gastm.EmptyStatement;
import at.weltatra.codeanalytics.gastm.Equal;
import at.weltatra.codeanalytics.gastm.ExclusiveTypeReference;
import at.weltatra.codeanalytics.gastm.Exponent;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.ForCheckBeforeStatement;
import at.weltatra.codeanalytics.gastm.FormalParameterDefinition;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.GastmFactory;
import at.weltatra.codeanalytics.gastm.Greater;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.Increment;
import at.weltatra.codeanalytics.gastm.IntegerLiteral;
import at.weltatra.codeanalytics.gastm.JumpStatement;
import at.weltatra.codeanalytics.gastm.LabeledStatement;
import at.weltatra.codeanalytics.gastm.Less;
import at.weltatra.codeanalytics.gastm.Literal;
import at.weltatra.codeanalytics.gastm.LogicalDefinedOr;
import at.weltatra.codeanalytics.gastm.LoopStatement;
import at.weltatra.codeanalytics.gastm.MacroDefinition;
import at.weltatra.codeanalytics.gastm.MemberObject;
import at.weltatra.codeanalytics.gastm.MissingActualParameter;
import at.weltatra.codeanalytics.gastm.Modulus;
import at.weltatra.codeanalytics.gastm.Multiply;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.NameSpaceDefinition;
import at.weltatra.codeanalytics.gastm.NamedType;
import at.weltatra.codeanalytics.gastm.NamedTypeDefinition;
import at.weltatra.codeanalytics.gastm.NamedTypeReference;
import at.weltatra.codeanalytics.gastm.NewExpression;
import at.weltatra.codeanalytics.gastm.Not;
import at.weltatra.codeanalytics.gastm.NotEqual;
import at.weltatra.codeanalytics.gastm.NotGreater;
import at.weltatra.codeanalytics.gastm.NotLess;
import at.weltatra.codeanalytics.gastm.OperatorAssign;
import at.weltatra.codeanalytics.gastm.Or;
import at.weltatra.codeanalytics.gastm.PhiAlternative;
import at.weltatra.codeanalytics.gastm.PhiExpression;
import at.weltatra.codeanalytics.gastm.PointerType;
import at.weltatra.codeanalytics.gastm.PostDecrement;
import at.weltatra.codeanalytics.gastm.PostIncrement;
import at.weltatra.codeanalytics.gastm.PreprocessorElement;
import at.weltatra.codeanalytics.gastm.ProgramDefinition;
import at.weltatra.codeanalytics.gastm.PropertyDefinition;
import at.weltatra.codeanalytics.gastm.QualifiedIdentifierReference;
import at.weltatra.codeanalytics.gastm.QualifiedOverData;
import at.weltatra.codeanalytics.gastm.QualifiedOverPointer;
import at.weltatra.codeanalytics.gastm.RangeExpression;
import at.weltatra.codeanalytics.gastm.RealLiteral;
import at.weltatra.codeanalytics.gastm.ReturnStatement;
import at.weltatra.codeanalytics.gastm.Scope;
import at.weltatra.codeanalytics.gastm.SourceLocation;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.StringLiteral;
import at.weltatra.codeanalytics.gastm.Subtract;
import at.weltatra.codeanalytics.gastm.SwitchCase;
import at.weltatra.codeanalytics.gastm.SwitchStatement;
import at.weltatra.codeanalytics.gastm.TerminateStatement;
import at.weltatra.codeanalytics.gastm.ThrowStatement;
import at.weltatra.codeanalytics.gastm.Type;
import at.weltatra.codeanalytics.gastm.TypeQualifiedIdentifierReference;
import at.weltatra.codeanalytics.gastm.TypeReference;
import at.weltatra.codeanalytics.gastm.UnaryExpression;
import at.weltatra.codeanalytics.gastm.UnaryMinus;
import at.weltatra.codeanalytics.gastm.UnaryOperator;
import at.weltatra.codeanalytics.gastm.UnaryPlus;
import at.weltatra.codeanalytics.gastm.UnnamedTypeReference;
import at.weltatra.codeanalytics.gastm.VariableDefinition;
import at.weltatra.codeanalytics.gastm.WhileStatement;
import at.weltatra.codeanalytics.gastm.util.GastmSwitch;
import at.weltatra.codeanalytics.rulebook.DefaultRBContributor;
import at.weltatra.codeanalytics.rulebook.IFunctionLookup;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.RuleBookProblemReporter;
import at.weltatra.codeanalytics.rulebook.api.AsIsSymbolStringBuilder;
import at.weltatra.codeanalytics.rulebook.api.DefaultFormulaExtractionStrategy;
import at.weltatra.codeanalytics.rulebook.api.IArrayAccessBuilder;
import at.weltatra.codeanalytics.rulebook.api.IFormulaExtractionStrategy;
import at.weltatra.codeanalytics.rulebook.api.IFunctionCallExpressionBuilder;
import at.weltatra.codeanalytics.rulebook.api.IRBContributor;
import at.weltatra.codeanalytics.rulebook.api.IRBDocumentBuilder;
import at.weltatra.codeanalytics.rulebook.api.IRBElementFilter;
import at.weltatra.codeanalytics.rulebook.api.IRBFilter;
import at.weltatra.codeanalytics.rulebook.api.ISymbolFromIdentifierBuilder;
import at.weltatra.codeanalytics.rulebook.api.RBCallContribution;
import at.weltatra.codeanalytics.rulebook.api.RBElementContribution;
import at.weltatra.codeanalytics.rulebook.api.SubscriptArrayAccessBuilder;
import at.weltatra.codeanalytics.rulebook.ast.RBAnnotationExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBBookmark;
import at.weltatra.codeanalytics.rulebook.ast.RBCollectionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBDiagram;
import at.weltatra.codeanalytics.rulebook.ast.RBDimension;
import at.weltatra.codeanalytics.rulebook.ast.RBDoWhileStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFigure;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaEvaluate;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBGotoStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBInclude;
import at.weltatra.codeanalytics.rulebook.ast.RBIntegerLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBLoopStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBMatrix;
import at.weltatra.codeanalytics.rulebook.ast.RBNewLine;
import at.weltatra.codeanalytics.rulebook.ast.RBNewPage;
import at.weltatra.codeanalytics.rulebook.ast.RBParagraph;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBParameterKind;
import at.weltatra.codeanalytics.rulebook.ast.RBPlot;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotRangeParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotStringParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotValueParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBRangeExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBRealLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.RBSection;
import at.weltatra.codeanalytics.rulebook.ast.RBSourceLocation;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolTable;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolValue;
import at.weltatra.codeanalytics.rulebook.ast.RBTableOfSymbols;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBUnit;
import at.weltatra.codeanalytics.rulebook.ast.RBWhileStatement;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;
import at.weltatra.codeanalytics.rulebook.doc.BeginSkipDocumentationDoc;
import at.weltatra.codeanalytics.rulebook.doc.DiagramDoc;
import at.weltatra.codeanalytics.rulebook.doc.DocTable;
import at.weltatra.codeanalytics.rulebook.doc.EquationDoc;
import at.weltatra.codeanalytics.rulebook.doc.EvaluateDoc;
import at.weltatra.codeanalytics.rulebook.doc.IncludeDoc;
import at.weltatra.codeanalytics.rulebook.doc.IncludeGraphicsDoc;
import at.weltatra.codeanalytics.rulebook.doc.ItemDoc;
import at.weltatra.codeanalytics.rulebook.doc.NewLineDoc;
import at.weltatra.codeanalytics.rulebook.doc.NewPageDoc;
import at.weltatra.codeanalytics.rulebook.doc.OverrideFilterDoc;
import at.weltatra.codeanalytics.rulebook.doc.ParagraphDoc;
import at.weltatra.codeanalytics.rulebook.doc.PlotDoc;
import at.weltatra.codeanalytics.rulebook.doc.RuleDoc;
import at.weltatra.codeanalytics.rulebook.doc.SectionDoc;
import at.weltatra.codeanalytics.rulebook.doc.SkipDocumentationDoc;
import at.weltatra.codeanalytics.rulebook.doc.SymbolDoc;
import at.weltatra.codeanalytics.rulebook.doc.TableOfSymbolsDoc;
import at.weltatra.codeanalytics.rulebook.doc.VerbatimDoc;
import at.weltatra.codeanalytics.util.GastmSearch;
import at.weltatra.codeanalytics.util.adapter.NamedGastmObjectAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This class builds a RuleBook document by translating the
 * GAST model of the program and the documentation doc in the
 * code.
 */
public class RBDocumentBuilder extends GastmSwitch<Object> implements IRBDocumentBuilder {

	/**
	 * Shared factory instance that creates every RB model element here; several methods declare a
	 * local variable also named f (a formula or formula expression), which hides this field inside
	 * them.
	 */
	private final static RulebookFactory f = RulebookFactory.eINSTANCE;

	/** 
	 * This factory gets the intrisic functions for the target language.
	 */
	private final IntrinsicFunctionsFactory intrinsicFunctionsFactory = new IntrinsicFunctionsFactory();
	/**
	 * Queried once per compilation unit for the intrinsic function table of the unit's language;
	 * when still null at caseCompilationUnit, a default provider with a silent reporter is created
	 * there.
	 */
	private IntrinsicFunctionsProvider intrinsicFunctionsProvider;
	/**
	 * Intrinsic function table for the current unit's language; mapIntrinsicFunction looks names
	 * up in it and caseFunctionCallExpression expects either an RBFunction or a constructor object
	 * back.
	 */
	private IIntrinsicFunctions intrinsicFunctions;
	/**
	 * Hooks that may replace literals, types and calls, add summary rules and add references;
	 * caseCompilationUnit installs a DefaultRBContributor when none was set.
	 */
	private IRBContributor contributor;
	/**
	 * Decides in doSwitch which model objects are skipped entirely and in mergeParagraphs which
	 * documentation paragraphs are ignored; build resets it for each unit, and setProfile and
	 * setFilter configure it.
	 */
	private RBFilterFragment filterFragment = new RBFilterFragment(this);

	/** This document is the root element containing the translated RuleBook representation. */
	private final RBDocument document = f.createRBDocument();

	/** 
	 * This table of symbols covers all symbols in the program. 
	 */
	private final RBDocumentDefaultScope localScope;

	/** 
	 * This scope of a Rule covers all symbols of the function scope and all outer scopes
	 * of the handled rule. It includes all function parameters, the local symbols as well
	 * as the global ones. 
	 */
	private final RBDocumentScope scope;

	/** 
	 * Some symbols are only valid inside aggregate types (namely, C-structures). We hold this
	 * special symbols in this class. These symbols are added to the RBRule having the corresponding
	 * formulas. This approach is useful if some variable declarations of a struct are used or
	 * defined in a procedure but others are not.
	 */
	private final AggregateSymbols aggregateSymbols;

	/** The current compilation unit being translated. */
	private CompilationUnit unit;

	/** The rule being created from a function. */
	private RBRule rule;
	/**
	 * Resolves a called function name to its definition and doc table, so a call can take the
	 * symbol documented in the callee; caseCompilationUnit requires it by contract.
	 */
	private IFunctionLookup functionCallResolver;
	/**
	 * Source start line of each created element, keyed by element identity. It orders rule
	 * content, supplies the last assignment line of an identifier in caseIdentifierReference, and
	 * backs getFormulaLineNumber. Nothing in this class removes entries, so it holds elements from
	 * every function translated so far by this builder.
	 */
	private final Map<RBElement, Integer> formulaLineNumber = new HashMap<>();
	/**
	 * Assignments recorded while inline is true, looked up by symbol string; the identifier and
	 * qualified-reference cases return a stored formula instead of a plain reference when
	 * substitution applies. Replaced by an empty table at the start of every function definition.
	 */
	private FormulaTable substitutionTable;
	/**
	 * While true, identifier references may be replaced by recorded assignments and new
	 * assignments are recorded; caseBinaryExpressionAssign turns it off while translating a
	 * left-hand side so the assignment target stays a plain reference.
	 */
	private boolean inline = true;
	/**
	 * Style of the rule being built, AlgorithmStrategy or the one from formulaStrategyFactory; the
	 * statement cases delegate to it and require it by contract, and only caseFunctionDefinition
	 * sets it.
	 */
	private Strategy ruleStyle;

	/** This object gets the reported messages for the end user. */
	private final RuleBookProblemReporter report;
	/**
	 * Parameter direction results per function name, used to tag formal and actual parameters as
	 * in, out, in-out or unused.
	 */
	private final ParameterIOAnalyse analysis;
	/**
	 * Path conditions of the current function; recreated in caseFunctionDefinition, peeked by jump
	 * statements and joined into a precondition for calls the strategy selects.
	 */
	private ConditionStack pathConditionStack;

	/**
	 * This strategy object influences the translation of formulas in the compilation unit.
	 */
	private final IFormulaExtractionStrategy strategy;
	/**
	 * Maps a macro's body text to its definition, so a literal whose text equals a documented
	 * macro's body is shown as that macro's symbol.
	 */
	private Map<String, MacroDefinition> macroTable; // built in buildMacroTable
	/**
	 * Handed to each rule style when a function definition is translated.
	 */
	private Properties configFileProperties;
	/**
	 * Links each translated result back to the statement it came from; filled by expression and
	 * declaration statements, read through getGastmMapping and emptied by resetGastMapping.
	 */
	private HashMap<Object,Object> gastmMapping = new HashMap<>();
	/**
	 * Rule annotations already handed out; getAndExcludeRuleAnnotation returns null for any
	 * annotation already in this set, so one annotation is attached to at most one rule.
	 */
	private Set<RuleDoc> ruleAnnotations = new HashSet<>();
	/**
	 * Creates the style for functions without an algorithm annotation; called once per function
	 * definition and replaceable through setFormulaStrategyFactory.
	 */
	private Function<RBDocumentBuilder, Strategy> formulaStrategyFactory = b -> new FormulaStrategy(b);

	/**
	 * Set by addSymbol around a single doSwitch so caseVariableDefinition only builds the symbol
	 * and does not also add an initializer formula to the current rule.
	 */
	private boolean createSymbolOnly;
	
	/**
	 * Same as the full constructor with the default formula extraction strategy.
	 */
	public RBDocumentBuilder(boolean generateLocationInfo, ParameterIOAnalyse analysis, RuleBookProblemReporter report) {
		this(generateLocationInfo, analysis, new DefaultFormulaExtractionStrategy(), report);
	}
	
	/**
	 * The document receives its symbol table first so that symbols can be added later, and scope
	 * is created by the strategy from localScope, which later receives the documentation table
	 * through setSymbolTable.
	 */
	public RBDocumentBuilder(boolean generateLocationInfo, ParameterIOAnalyse analysis, IFormulaExtractionStrategy strategy, RuleBookProblemReporter report) {
		super();
		document.setSymbols(f.createRBSymbolTable());
		localScope = new RBDocumentDefaultScope();
		this.analysis = analysis;
		this.report = report;
		this.strategy = strategy;
		this.aggregateSymbols = new AggregateSymbols();
		this.scope = strategy.createScope(localScope);
	}

	@Override
	public void setIntrinsicFunctionsProvider(IntrinsicFunctionsProvider provider) {
		this.intrinsicFunctionsProvider = provider;
	}

	@Override
	public void setContributor(IRBContributor contributor) {
		this.contributor = contributor;
	}

	@Override
	public void setProfile( String profile){
		filterFragment.setProfile( profile );
	}

	@Override
	public void setFilter(IRBFilter filter) {
		filterFragment.setFilter(filter);
	}

	public RuleBookProblemReporter report() {
		return report;
	}

	/**
	 * Debug output to standard out: the start line when the node has a location, then the node
	 * rendered as Fortran 90 text.
	 */
	public void logx(GASTMSyntaxObject object) {
		if (object.getLocationInfo() != null) {
			System.out.println("# Line " + object.getLocationInfo().getStartLine());
		}
		System.out.println("# " + Gastm.toFortran90(object));
	}

	/**
	 * Installs the documentation table holding symbol docs, paragraphs and show or hide markers;
	 * the doc accessors below read from it, so they need this call first.
	 */
	public void setSymbolTable(DocTable symbolTable) {
		this.localScope.setSymbolTable(symbolTable);
	}

	public void setFunctionCallResolver(IFunctionLookup functionCallResolver) {
		this.functionCallResolver = functionCallResolver;
	}

	public RBDocument getDocument() {
		return document;
	}

	protected FormulaTable getFormulaTable() {
		return substitutionTable;
	}

	/**
	 * A later registration of the same element overwrites its earlier line.
	 */
	protected void registerElementForLineNumber(RBElement e, int lineNumber) {
		formulaLineNumber.put(e, Integer.valueOf(lineNumber));
	}

	protected RBDocumentScope getScope() {
		return scope;
	}

	@Override
	public boolean getInline() {
		return this.inline;
	}

	@Override
	public void setInline(boolean b) {
		this.inline = b;
	}

	@Override
	public ConditionStack getPathConditionStack() {
		return pathConditionStack;
	}

	/**
	 * These accessors pass through the show, hide, hide-block and generic doc lists of the
	 * installed documentation table; they fail if setSymbolTable has not been called.
	 */
	List<OverrideFilterDoc> getShowDocs() {
		return this.localScope.getSymbolTable().getShowDocs();
	}

	List<SkipDocumentationDoc> getHideDocs() {
		return this.localScope.getSymbolTable().getHideDocs();
	}

	List<BeginSkipDocumentationDoc> getHideBlockDocs() {
		return this.localScope.getSymbolTable().getHideBlockDocs();
	}

	public void setFormulaStrategyFactory(Function<RBDocumentBuilder, Strategy> formulaStrategyFactory) {
		this.formulaStrategyFactory = formulaStrategyFactory;
	}

	List<Object> getDocs() {
		return this.localScope.getSymbolTable().getDocs();
	}

	/**
	 * The filter is reset for this unit before dispatch because doSwitch consults it for every
	 * node of the unit.
	 */
	@Override
	public void build(CompilationUnit unit) {
		filterFragment.reset(unit);
		this.doSwitch(unit);
	}
	
	/**
	 * Every node of the recursion passes through here. A node the filter rejects yields null,
	 * which the callers treat as producing nothing. A ContractException is reported to the user
	 * with its contract text and line and then rethrown, so each enclosing doSwitch on the way up
	 * sees it as well.
	 */
	@Override
	public Object doSwitch(EObject theEObject) {
		try {
			if (filterFragment.filter(theEObject)) {
				return null;
			} else {
				return super.doSwitch(theEObject);
			}
		} catch (ContractException e) {
			int line = e.getLine();
			String text = e.getContractText();
			report.inconsistentStateDueToUnhandledFortranLanguageConstruct(text, line);
			throw e;
		}
	}

	/**
	 * Sets up defaults, translates each top-level fragment into rules, appends the contributor's
	 * summary rules, then assigns decision-table parameters to symbols. Every rule is scored by
	 * RuleBook.Metrics and added to the document in the order produced; the document itself is
	 * returned.
	 */
	@Override
	public Object caseCompilationUnit(CompilationUnit object) {
		Contract.requires(scope != null, "The scope is not set (call setSymbolTable).");
		Contract.requires(functionCallResolver != null, "The resolver is not set (call setFunctionCallResolver).");

		if (intrinsicFunctionsProvider == null) {
			// No intrisic function provider has been set at this point,
			// so simply ignore all intrinsic function warnings.
			// (This is a fallback and not considered to be the standard way of operation.)
			intrinsicFunctionsProvider = IntrinsicFunctionsProvider.createDefault(new IReporting() {

				@Override
				public void say(String userMessage) {
				}
				
			}, report.getProblemList());
		}

		if (contributor == null) {
			contributor = new DefaultRBContributor();
		}

		this.unit = object;
		// Must follow the assignment of unit because the language comes from it; every intrinsic
		// lookup for this unit uses the table fetched here.
		this.intrinsicFunctions = intrinsicFunctionsProvider.getIntrinsicFunctionsForLanguage(this.unit.getLanguage());

		contributor.begin(object);

		// Built before any fragment is translated so the literal cases can already map macro
		// bodies to symbols.
		buildMacroTable();
		List<RBRule> localRules = new ArrayList<RBRule>();
		for (DefinitionObject fragment : object.getFragments()) {
			// A fragment may yield a single rule (a function) or a list (namespace, program or
			// class); other results add nothing.
			Object result = doSwitch(fragment);
			if (result instanceof RBRule) {
				// For a single rule the field rule is used; caseFunctionDefinition returns that
				// same field, so for a function both are one object.
				RuleBook.Metrics.calculateSignificance(this.rule);
				localRules.add(this.rule);
				document.getFragments().add(this.rule);
			}
			if (result instanceof List<?>) {
				// Only the RBRule entries of a list are kept and scored; other entries are
				// dropped.
				for (Object element : (List<?>) result) {
					if (element instanceof RBRule) {
						RBRule ruleElement = (RBRule) element;
						RuleBook.Metrics.calculateSignificance(ruleElement);
						localRules.add(ruleElement);
						document.getFragments().add(ruleElement);
					}
				}
			}
		}

		// Summary rules are created after all fragments, so they come last in the document.
		for (RBRule rule : contributor.createSummary()) {
			RuleBook.Metrics.calculateSignificance(rule);
			localRules.add(rule);
			document.getFragments().add(rule);
		}

		// Runs after every rule exists, summary rules included, so it can set parameters on all of
		// them.
		overrideSymbolParamByFormulaStrategy(localRules);

		contributor.end(object);

		return document;
	}

	/**
	 * Gathers rules from the namespace body; a single rule is added and a list is added whole
	 * through an unchecked cast that treats its entries as rules.
	 */
	@Override
	public Object caseNameSpaceDefinition(NameSpaceDefinition object) {
		List<RBRule> rules = new ArrayList<>();
		for (DefinitionObject def : object.getBody()) {
			Object element = doSwitch(def);
			if (element instanceof RBRule) {
				rules.add((RBRule) element);
			} else if (element instanceof List<?>) {
				rules.addAll((List<RBRule>) element);
			}
		}
		return rules;
	}

	/**
	 * Rules of the nested definitions come first and the main function's rule or rules last, in
	 * that order in the returned list.
	 */
	@Override
	public Object caseProgramDefinition(ProgramDefinition programDefinition) {
		List<RBRule> rules = new ArrayList<>();
		for (DefinitionObject definition : programDefinition.getDefinitions()) {
			Object element = doSwitch(definition);
			if (element instanceof RBRule) {
				rules.add((RBRule) element);
			} else if (element instanceof List<?>) {
				rules.addAll((List<RBRule>) element);
			}
		}
		Object element = doSwitch(programDefinition.getFunction());
		if (element instanceof RBRule) {
			rules.add((RBRule) element);
		} else if (element instanceof List<?>) {
			rules.addAll((List<RBRule>) element);
		}

		return rules;
	}

	@Override
	public Object caseNamedTypeDefinition(NamedTypeDefinition object) {
		return doSwitch(object.getDefinitionType());
	}

	@Override
	public Object caseNamedType(NamedType object) {
		return doSwitch(object.getBody());
	}

	/**
	 * Opens an aggregate scope and builds one rule named after the enclosing named type
	 * definition. It registers field symbols, translates the members and, when a rule annotation
	 * exists, merges documentation paragraphs into the class rule. The class rule itself goes into
	 * the returned list only when such an annotation was found.
	 */
	@Override
	public Object caseClassType(ClassType object) {
		aggregateSymbols.openScope();
		localScope.setScope(object.getOpensScope());
		List<RBRule> rules = new ArrayList<>();

		RBRule classRule = f.createRBRule();
		// Requires the class to sit inside a NamedTypeDefinition; the rule takes that definition's
		// name.
		classRule.setIdentifier(NamedGastmObjectAdapter.of((GASTMObject) GastmSearch.findParent(object, NamedTypeDefinition.class)).getName());
		rule = classRule;

		// Fetching the annotation also marks it as used, so a later lookup for the same name
		// returns null.
		RuleDoc ruleAnnotation = getAndExcludeRuleAnnotation(object);
		if (ruleAnnotation != null) {
			rules.add(classRule);
		}

		/* add symbol table entries for aggregate fields */
		for (MemberObject member : object.getMembers()) {
			if (member.getMember() instanceof VariableDefinition) {
				VariableDefinition varDef = (VariableDefinition) member.getMember();
				// Registers the fields of this member's type under the member's name, so the
				// qualified-reference cases can fall back to aggregateSymbols.get when no
				// documentation matches the dotted name.
				aggregateSymbols.addSymbolsForAggregateFields(scope, varDef.getIdentifierName().getNameString(), varDef.getDefinitionType());
			}
		}

		for (MemberObject member : object.getMembers()) {
			// Reset before each member because translating a member function replaces the field
			// rule with that function's own rule.
			rule = classRule;
			Object element = doSwitch(member);
			// A member may yield a rule (method), an array of rules (property) or a symbol
			// (documented field); any other result is ignored.
			if (element instanceof RBRule) {
				rules.add((RBRule) element);
			} else if (element instanceof RBRule[]) {
				Collections.addAll(rules, (RBRule[]) element);
			} else if (element instanceof RBSymbol) {
				classRule.getSymbols().add((RBSymbol) element);
			}
			
			if (member.getMember() instanceof VariableDefinition) {
				VariableDefinition varDef = (VariableDefinition) member.getMember();
				// Fields of an aggregate-typed member are translated too, and each one that yields
				// a symbol joins the class rule.
				AggregateSymbols.forAggregateFields(varDef.getDefinitionType(), field -> {
					Object fieldElement = doSwitch(field);
					if( fieldElement instanceof RBSymbol) {
						classRule.getSymbols().add((RBSymbol)fieldElement);
					}
				});
			}
		}

		// Falls back to the enclosing named type definition's location when the class node has
		// none.
		SourceLocation classLocation = object.getLocationInfo() != null ? object.getLocationInfo()
				: GastmSearch.findParent(object, NamedTypeDefinition.class).getLocationInfo();
		if (ruleAnnotation != null && classLocation != null) {
			// Finds the earliest start line of any member rule inside the class range, taking
			// content lines into account; paragraphs are merged only up to the line before it.
			// Example: class spans 10 to 50 and the first method rule starts at 20, so paragraphs
			// from the annotation line to 19 go into the class rule; with no such rule they run to
			// 50.
			Integer firstRuleLine = rules.stream().filter(r->r.getLocationInfo() != null).map(r->ruleMinimumStartLine(r))
					.filter(line->line >= classLocation.getStartLine() && line <= classLocation.getEndLine())
					.min((a, b) -> a.compareTo(b)).orElse(null);
			int endLine = firstRuleLine != null ? (firstRuleLine-1) : classLocation.getEndLine();
			RBElementCollection elements = new RBElementCollection(this, formulaLineNumber);
			mergeParagraphs(elements, ruleAnnotation.startLine(), endLine );
			classRule.getContent().addAll(elements.getElements());
			
			// Builds local symbol table entries for the class rule from the merged content and the
			// symbols gathered above.
			LocalSymbolTableBuilder symbolTableBuilder = new LocalSymbolTableBuilder();
			symbolTableBuilder.buildFromSymbols(classRule.getContent(), classRule.getSymbols(), classRule);
		}

		/* also handle local variables */
		RBSymbolTable documentSymbols = document.getSymbols();
		// Set back to the class rule because member translation replaced it and addSymbol adds to
		// the field rule.
		rule = classRule;
		// Variables of the class scope and the fields of their aggregate types become symbols of
		// the class rule and, unless suppressed, of the document table.
		for (VariableDefinition var : Gastm.listVariableDefinitions(object.getOpensScope())) {
			addSymbol(var);
			AggregateSymbols.forAggregateFields(var.getDefinitionType(), field->addSymbol(field));
		}
		// The strategy may add its own entries to the document table after the class symbols.
		strategy.fillSymbolTable(documentSymbols);

		// Closed before returning so the next definition starts from the enclosing aggregate
		// scope.
		aggregateSymbols.closeScope();
		return rules;
	}

	/**
	 * Translates a definition only to get its symbol; createSymbolOnly stops
	 * caseVariableDefinition from also adding an initializer formula. A null result (no
	 * documentation found) adds nothing. A symbol always joins the current rule, and joins the
	 * document table unless the strategy suppresses its name.
	 */
	private void addSymbol(EObject var) {
		createSymbolOnly = true;
		RBSymbol sy = (RBSymbol)doSwitch(var);
		createSymbolOnly = false;

		if( sy != null) {
			rule.getSymbols().add(sy);
			if (!strategy.doSuppress(sy.getSymbolName())) {
				document.getSymbols().getEntries().add(sy);
			}
		}		
	}

	/**
	 * Smallest start line among the rule's own location and the locations of its content elements.
	 * Example: a rule at 30 with content at 28 and 35 gives 28. The rule's location must be set;
	 * the caller filters for that.
	 */
	private static int ruleMinimumStartLine(RBRule rule) {
		int line = rule.getLocationInfo().getStartLine();
		for( RBElement element : rule.getContent()) {
			RBSourceLocation location = element.getLocationInfo();
			if( location != null) {
				if( line > location.getStartLine() ) {
					line = location.getStartLine();
				}
			}
		}
		return line;
	}

	@Override
	public Object caseMemberObject(MemberObject object) {
		return doSwitch(object.getMember());
	}

	/** For each decision table assigned to a symbol, the symbol parameter is set as the strategy decides. */
	private void overrideSymbolParamByFormulaStrategy(List<RBRule> localRules) {
		// Only formulas directly in a rule's content are inspected, not those nested inside loops
		// or other elements, and only those whose right-hand side is a decision table.
		for (RBRule r : localRules) {
			for (RBElement e : r.getContent()) {
				if (e instanceof RBFormula) {
					RBFormula f = (RBFormula) e;
					RBExpression decisionTable = null;
					if (f.getRightHandSide() instanceof RBDecisionTableExpression) {
						decisionTable = f.getRightHandSide();
					}
					if (decisionTable != null) {
						RBSymbol sy = f.getLeftHandSide().getRefersTo();
						// A left-hand side not yet linked to a symbol gets one created from the
						// reference, so the parameter can be set on it.
						if (sy == null) {
							sy = RuleBook.createSymbolFromReference(f.getLeftHandSide());
							f.getLeftHandSide().setRefersTo(sy);
						}
						
						// All four checks are made, but the first true one in the order dectab,
						// decbracket, dectab2, sorted decides; when none is true the parameter
						// stays null, replacing any value taken from documentation.
						boolean dectab = strategy.isOneDimensionDecisionTable(f.getLeftHandSide());
						boolean decbracket = strategy.isBracketDecisionTableSymbol(f.getLeftHandSide());
						boolean dectab2 = strategy.isTwoDimensionDecisionTableSymbol(f.getLeftHandSide());
						boolean sorted = strategy.isSortedDecisionTableSymbol(f.getLeftHandSide());
						sy.setSymbolParam(null);						
						if (dectab) {
							sy.setSymbolParam("dectab");
						}
						else if (decbracket) {
							sy.setSymbolParam("decbracket");
						}
						else if (dectab2) {
							sy.setSymbolParam("dectab2");
						}
						else if (sorted) {
							sy.setSymbolParam("sorted");
						}
					}
				}
			}
		}
	}

	/**
	 * This method identifies the macro definitions so that they can be matched with the symbol table in the documentation
	 */
	private void buildMacroTable() {
		// Rebuilt for every unit, so macros of an earlier unit are not matched.
		this.macroTable = new TreeMap<String, MacroDefinition>();

		GastmSwitch<Object> macroSwitch = new GastmSwitch<Object>() {
			@Override
			public Object caseMacroDefinition(MacroDefinition object) {
				// Keyed by body rather than name because literals are matched by their text.
				macroTable.put(object.getBody(), object);
				return object;
			}
		};

		for (DefinitionObject e : unit.getFragments()) {
			// Only fragments carrying exactly one preprocessor element are examined; fragments
			// with none or several contribute no macro.
			if (e instanceof DefinitionObject && e.getPreProcessorElements().size() == 1) {
				PreprocessorElement element = e.getPreProcessorElements().get(0);
				macroSwitch.doSwitch(element);
			}
		}
	}

	/**
	 * Translates each accessor as a function and renames its rule "property:accessor". If a rule
	 * annotation names the property, paragraphs from the annotation line to the property's start
	 * line are put at the front of the accessor rule. Because the annotation is marked used on its
	 * first lookup, only the first accessor that yields a rule receives these paragraphs.
	 */
	public Object casePropertyDefinition(PropertyDefinition object) {
		List<RBRule> rules = new ArrayList<>();

		NamedGastmObjectAdapter propertyAdapter = NamedGastmObjectAdapter.of(object);
		for (FunctionDefinition accessor : object.getAccessors()) {
			Object obj = doSwitch(accessor);
			if (obj instanceof RBRule) {
				RBRule rule = (RBRule) obj;

				NamedGastmObjectAdapter functionAdapter = NamedGastmObjectAdapter.of(accessor);
				String name = propertyAdapter.getName() + ":" + functionAdapter.getName();

				RuleDoc ruleAnnotation = getAndExcludeRuleAnnotation(propertyAdapter.getName());
				if (ruleAnnotation != null) {
					RBElementCollection elements = new RBElementCollection(this, formulaLineNumber);
					mergeParagraphs(elements, ruleAnnotation.startLine(),
							(int) object.getLocationInfo().getStartLine());
					for (int i = 0; i < elements.getElements().size(); i++) {
						// Inserted at index i so the paragraphs keep their collection order and
						// precede the accessor's own content.
						rule.getContent().add(i, elements.getElements().get(i));
					}
				}

				rule.setIdentifier(name);
				rules.add(rule);
			}
		}

		// Returned as an array; caseClassType adds it to its rules with Collections.addAll.
		return rules.toArray(new RBRule[rules.size()]);
	}

	/**
	 * Resets the per-function state, picks the rule kind and style, names the rule, and registers
	 * parameter and local symbols. It then collects body elements by line, merges documentation
	 * paragraphs, and runs the substitute filter in line order. After building the local symbol
	 * table, it keeps elements accepted by the strategy filter or the style, and finally adds
	 * references and the source location.
	 */
	@Override
	public Object caseFunctionDefinition(FunctionDefinition object) {
		aggregateSymbols.openScope();
		// A fresh table means assignments of an earlier function are never substituted into this
		// one.
		substitutionTable = new FormulaTable();
		pathConditionStack = new ConditionStack(strategy.usePathConditionForElseBranch());
		Scope functionScope = object.getOpensScope();
		localScope.setScope(functionScope);

		Name functionName = object.getIdentifierName();

		RuleDoc ruleAnnotation = getAndExcludeRuleAnnotation(functionName.getNameString());
		// An annotation marked as algorithm yields an algorithm rule with AlgorithmStrategy;
		// otherwise a plain rule uses the style from formulaStrategyFactory.
		if (ruleAnnotation != null && ruleAnnotation.isAlgorithm()) {
			rule = f.createRBAlgorithm();
			ruleStyle = new AlgorithmStrategy(this);
		} else {
			// default behaviour
			rule = f.createRBRule();
			ruleStyle = formulaStrategyFactory.apply(this);
		}
		ruleStyle.setConfigFileProperties(configFileProperties);

		// set identifier of the new rule
		String qualifier = object.getDefinitionType() instanceof NamedTypeReference
				? ((NamedTypeReference) object.getDefinitionType()).getTypeName().getNameString() + "-"
				: "";
		// Example: function calc whose definition type is a named reference Tax becomes Tax-calc;
		// with an annotation title Calculation it becomes Tax-Calculation. Other definition types
		// give no prefix.
		String ruleIdentifier = functionName.getNameString();
		if (ruleAnnotation != null && ruleAnnotation.getMappedTitle() != null) {
			ruleIdentifier = ruleAnnotation.getMappedTitle();
		}
		ruleIdentifier = qualifier + ruleIdentifier;

		rule.setIdentifier(ruleIdentifier);
		if (ruleAnnotation != null) {
			rule.setAlgorithmName(ruleAnnotation.getAlgorithm());
		}

		/* add symbol table entries for aggregate parameters */
		for (FormalParameterDefinition parameter : object.getFormalParameters()) {
			// Fields of each parameter's aggregate type become symbols of the rule, and the
			// aggregate table is filled under the parameter name for qualified lookups.
			AggregateSymbols.forAggregateFields(parameter.getDefinitionType(), field->addSymbol(field));
			aggregateSymbols.addSymbolsForAggregateFields(scope, parameter.getIdentifierName().getNameString(), parameter.getDefinitionType());
		}

		RBSymbolTable documentSymbols = document.getSymbols();

		/* also handle local variables */
		for (VariableDefinition var : Gastm.listVariableDefinitions(functionScope)) {
			addSymbol(var);
			AggregateSymbols.forAggregateFields(var.getDefinitionType(), field->addSymbol(field));
			aggregateSymbols.addSymbolsForAggregateFields(scope, var.getIdentifierName().getNameString(),
					var.getDefinitionType());
		}

		/*
		 * Any doc annotation of an argument means that we now create a symbol out of it.
		 */
		DocTable docTableOfCompilationUnit = localScope.getSymbolTable();
		// Documented parameters of this function that are not hidden become symbols of the rule
		// and, unless suppressed, of the document table.
		for (SymbolDoc e : docTableOfCompilationUnit.getParamSymbols(functionName.getNameString())) {
			if (!e.hideInSymbolTable()) {
				RBSymbol sy = RuleBook.createSymbolFromParam(e, getSymbolIdentifierBuilder());
				if (!strategy.doSuppress(sy.getSymbolName())) {
					documentSymbols.getEntries().add(sy);
				}
				rule.getSymbols().add(sy);
			}
		}

		strategy.fillSymbolTable(documentSymbols);

		// Formal parameters become references tagged with their direction from the analysis, in
		// declaration order.
		parameterKindToRulebook(functionName.getNameString(), object.getFormalParameters(),
				rule.getFormalParameters());

		RBElementCollection mergedElements = new RBElementCollection(this, formulaLineNumber);
		// The collection takes the body statements and holds elements keyed by line number,
		// several per line if needed.
		mergedElements.addAll(object.getBody());

		// Elements already in the rule content, such as initializer formulas, move into the
		// line-keyed collection at their registered lines; the content is then cleared so it can
		// be rebuilt in line order.
		if (rule.getContent().size() > 0) {
			for (RBElement e : rule.getContent()) {
				// Each such element must have been registered in formulaLineNumber, since the
				// stored line is unboxed here.
				final int lineNumber = formulaLineNumber.get(e);

				mergedElements.put(lineNumber, e);

			}
			rule.getContent().clear();
		}

		// With an annotation the range starts at the annotation's line, so documentation written
		// above the function is included; it always ends at the function's last line.
		int startLine = (int) object.getLocationInfo().getStartLine();
		if (ruleAnnotation != null) {
			startLine = ruleAnnotation.startLine();
		}
		int endLine = (int) object.getLocationInfo().getEndLine();

		mergeParagraphs(mergedElements, startLine, endLine);

		// Elements go to the filter sorted by line and, within a line, in the collection's order;
		// apply then decides which survive.
		SubstituteFilter filter = new SubstituteFilter(strategy);
		List<Integer> lineNumberOrdered = new ArrayList<Integer>(mergedElements.keySet());
		Collections.sort(lineNumberOrdered);
		for (Integer lineNumber : lineNumberOrdered) {
			for (int i = 0; i < mergedElements.countElements(lineNumber); i++) {
				RBElement e = mergedElements.get(lineNumber, i);

				filter.append(e);
			}
		}

		filter.apply();

		Collection<RBElement> ruleContent = filter.getAllFiltered();

		LocalSymbolTableBuilder symbolTableBuilder = new LocalSymbolTableBuilder();
		// The local symbol table is built from the filtered content before the strategy or style
		// removes elements.
		symbolTableBuilder.build(ruleContent, rule);

		// A strategy element filter, when present, replaces the style's acceptance test entirely.
		IRBElementFilter strategyFilter = strategy.findElementFilter();
		for (RBElement e : ruleContent) {
			if (strategyFilter != null) {
				if (strategyFilter.acceptElement(e)) {
					rule.getContent().add(e);
				}
			} else {
				if (ruleStyle.styleAcceptsElement(e)) {
					rule.getContent().add(e);
				}
			}
		}

		// Contributor references come after all content.
		addReferences(rule);

		// The location names the unit's file and spans the function's own lines, not the
		// annotation line.
		File impl = new File(unit.getPath());
		RBSourceLocation loc = f.createRBSourceLocation();
		loc.setFileName(impl.getName());
		loc.setFilePath(unit.getPath());
		loc.setStartLine(object.getLocationInfo().getStartLine());
		loc.setEndLine(object.getLocationInfo().getEndLine());
		rule.setLocationInfo(loc);
		// Closed before returning so the next definition starts from the enclosing aggregate
		// scope.
		aggregateSymbols.closeScope();
		return rule;
	}

	/**
	 * Looks up the annotation by the name of the enclosing named type definition, or by an empty
	 * name when there is none.
	 */
	public RuleDoc getAndExcludeRuleAnnotation(ClassType object) {
		NamedTypeDefinition definition = GastmSearch.findParent(object, NamedTypeDefinition.class);
		String className = "";
		if( definition != null) {
			className = NamedGastmObjectAdapter.of(definition).getName();
		}
		
		return getAndExcludeRuleAnnotation(className);
	}

	/**
	 * Hands out each rule doc at most once per builder: the first lookup records it, and any later
	 * lookup yielding the same doc returns null. A null lookup result is recorded too.
	 */
	private RuleDoc getAndExcludeRuleAnnotation(String namestring) {
		RuleDoc ruleAnnotation = scope.findRuleDoc(namestring);
		if (ruleAnnotations.contains(ruleAnnotation)) {
			ruleAnnotation = null;
		} else {
			ruleAnnotations.add(ruleAnnotation);
		}
		return ruleAnnotation;
	}

	RuleDoc findRuleDoc(String nameString) {
		return scope.findRuleDoc(nameString);
	}

	/**
	 * For each paragraph whose line lies in startLine..endLine inclusive and that the filter does
	 * not ignore, it builds an RB element by paragraph subtype, the first matching branch winning.
	 * It then offers the element to every element already collected. Only if none takes it is the
	 * element put at its own line. Example: range 10..40 takes paragraphs at 10 and 40 but not at
	 * 41.
	 */
	private void mergeParagraphs(RBElementCollection merged, int startLine, int endLine) {
		for (ParagraphDoc doc : scope.getParagraphs()) {
			if (startLine <= doc.getLineNumber() && doc.getLineNumber() <= endLine) {
				if( filterFragment.ignore(doc) ) {
					continue;
				}
				
				RBParagraph p;
				if (doc instanceof IncludeGraphicsDoc) {
					IncludeGraphicsDoc includeGraphics = (IncludeGraphicsDoc) doc;

					RBFigure figure = f.createRBFigure();
					figure.setFileName(includeGraphics.getFileName());
					figure.setSvgHeight(includeGraphics.getHeight());
					figure.setSvgWidth(includeGraphics.getWidth());
					setSourceLocationFromCompilationUnit(figure, doc);

					p = figure;
				} else if (doc instanceof IncludeDoc) {
					RBInclude include = f.createRBInclude();
					include.setFileName(((IncludeDoc) doc).getFileName());
					setSourceLocationFromCompilationUnit(include, doc);

					p = include;
				} else if (doc instanceof DiagramDoc) {
					p = prepareDiagram((DiagramDoc) doc);
				} else if (doc instanceof EvaluateDoc) {
					p = prepareEvaluateFormula((EvaluateDoc) doc);
				} else if (doc instanceof NewLineDoc) {
					RBNewLine newLine = f.createRBNewLine();
					newLine.setLineCount(((NewLineDoc) doc).getLineCount());
					setSourceLocationFromCompilationUnit(newLine, doc);

					p = newLine;
				} else if (doc instanceof NewPageDoc) {
					RBNewPage newPage = f.createRBNewPage();
					setSourceLocationFromCompilationUnit(newPage, doc);

					p = newPage;
				} else if (doc instanceof SectionDoc) {
					RBSection section = f.createRBSection();
					section.setText(doc.getTextContent());
					section.setLevel(((SectionDoc) doc).getLevel());
					String bookmarkName = ((SectionDoc) doc).getBookmark();
					if (bookmarkName != null) {
						RBBookmark bookmark = f.createRBBookmark();
						bookmark.setName(bookmarkName);

						section.setBookmark(bookmark);
					}
					setSourceLocationFromCompilationUnit(section, doc);

					p = section;
				} else if (doc instanceof TableOfSymbolsDoc) {
					RBTableOfSymbols tos = f.createRBTableOfSymbols();
					tos.setScope(((TableOfSymbolsDoc) doc).getScope());
					setSourceLocationFromCompilationUnit(tos, doc);

					p = tos;
				} else {
					p = f.createRBParagraph();
					p.setText(doc.getTextContent());
					p.setVerbatim(doc instanceof VerbatimDoc);
					setSourceLocationFromCompilationUnit(p, doc);
				}

				// Each collected element is visited, even after one has accepted the paragraph;
				// any non-null result counts as placed.
				InsertParagraphInAlgorithmSwitch s = new InsertParagraphInAlgorithmSwitch(p);
				boolean done = false;
				for (Integer e : merged.keySet()) {
					for (int i = 0; i < merged.countElements(e); i++) {
						RBElement rbElement = merged.get(e, i);
						Object o = s.doSwitch(rbElement);
						if (o != null) {
							done = true;
						}
					}
				}
				// Not placed inside another element, so it stands at the paragraph's own line.
				if (!done) {
					merged.put(doc.getLineNumber(), p);
				}
			}
		}
	}

	private void addReferences(RBRule rule) {
		rule.getContent().addAll(contributor.createReferences());
	}

	private ISymbolFromIdentifierBuilder getSymbolIdentifierBuilder() {
		ISymbolFromIdentifierBuilder identifierBuilder = strategy.findSymbolIdentifierBuilder();
		if (identifierBuilder == null) {
			identifierBuilder = new AsIsSymbolStringBuilder(true);
		}
		return identifierBuilder;
	}

	/**
	 * The location carries the unit path as file name and only the paragraph's start line.
	 */
	private void setSourceLocationFromCompilationUnit(RBElement e, ParagraphDoc doc) {
		RBSourceLocation loc = f.createRBSourceLocation();
		loc.setFileName(unit.getPath());
		loc.setStartLine(doc.getLineNumber());

		e.setLocationInfo(loc);
	}

	/**
	 * Builds a diagram whose bounds span all plots that have a range parameter; plots without one
	 * are reported and left out. Example: plot ranges [0,5] and [2,10] give bounds [0,10]; if no
	 * plot has a range, the bounds stay positive and negative infinity.
	 */
	private RBParagraph prepareDiagram(DiagramDoc doc) {
		RBDiagram diagram = f.createRBDiagram();
		diagram.setText(doc.getTitle());
		diagram.setXAxisDescription(doc.getXAxisTitle());
		setSourceLocationFromCompilationUnit(diagram, doc);
		double lowerBound = Double.POSITIVE_INFINITY;
		double upperBound = Double.NEGATIVE_INFINITY;

		for (PlotDoc plotDoc : doc.getPlots()) {
			RBPlot plot = f.createRBPlot();
			plot.setVariable(plotDoc.isVarPlot());
			plot.setFunctionName(plotDoc.getFunctionName());
			plot.setLineColor(plotDoc.getLineColor());
			plot.setLineStyle(plotDoc.getLineStyle());
			plot.setLineWidth(plotDoc.getLineWidth());
			plot.setLegend(plotDoc.getAdditionalText());
			for (PlotDoc.Parameter p : plotDoc.getParameters()) {
				if (p instanceof PlotDoc.ValueParameter) {
					RBPlotValueParameter valueParam = f.createRBPlotValueParameter();
					valueParam.setValue(((PlotDoc.ValueParameter) p).getValue());
					valueParam.setIdentifier(p.getParamName());

					plot.getParameters().add(valueParam);
				} else if (p instanceof PlotDoc.RangeParameter) {
					RBPlotRangeParameter range = f.createRBPlotRangeParameter();
					range.setLowerBound(((PlotDoc.RangeParameter) p).getLowerBound());
					range.setUpperBound(((PlotDoc.RangeParameter) p).getUpperBound());
					range.setIdentifier(p.getParamName());

					plot.getParameters().add(range);
				} else if (p instanceof PlotDoc.StringParameter) {
					RBPlotStringParameter valueParam = f.createRBPlotStringParameter();
					valueParam.setValue(((PlotDoc.StringParameter) p).getValue());
					valueParam.setIdentifier(p.getParamName());

					plot.getParameters().add(valueParam);
				}
			}
			// Only plots with a range parameter are added and widen the diagram bounds.
			if (plotDoc.hasRangeParameter()) {
				plot.setLowerBound(plotDoc.getLowerBound());
				plot.setUpperBound(plotDoc.getUpperBound());
				lowerBound = Math.min(lowerBound, plotDoc.getLowerBound());
				upperBound = Math.max(upperBound, plotDoc.getUpperBound());
				setSourceLocationFromCompilationUnit(plot, plotDoc);

				diagram.getPlots().add(plot);
			} else {
				report.invalidParamsInPlot(plotDoc.getFunctionName(), plotDoc.getLineNumber());
			}
		}
		diagram.setLowerBound(lowerBound);
		diagram.setUpperBound(upperBound);

		return diagram;
	}

	/**
	 * Copies the evaluate settings; Double parameter values become value parameters, String values
	 * string parameters, and values of other types are skipped. The evaluation mode is stored as
	 * its enum ordinal, so the enum's order matters.
	 */
	private RBParagraph prepareEvaluateFormula(EvaluateDoc doc) {
		RBFormulaEvaluate evaluate = f.createRBFormulaEvaluate();

		setSourceLocationFromCompilationUnit(evaluate, doc);
		evaluate.setFunctionName(doc.getFunctionName());
		evaluate.setIsVarEvaluation(doc.isVarEvaluation());
		evaluate.setEvaluationMode(doc.getEvaluationMode().ordinal());
		evaluate.setDecimals(doc.getDecimals());

		for (String key : doc.getParameterNames()) {
			Object value = doc.getParameterValue(key);
			if (value instanceof Double) {
				RBPlotValueParameter param = f.createRBPlotValueParameter();
				param.setIdentifier(key);
				param.setValue((Double) value);

				evaluate.getParameters().add(param);
			} else if (value instanceof String) {
				RBPlotStringParameter param = f.createRBPlotStringParameter();
				param.setIdentifier(key);
				param.setValue(value.toString());

				evaluate.getParameters().add(param);
			}
		}

		return evaluate;
	}

	/**
	 * Outside symbol-only mode it first emits any initializer formula. It returns a symbol only
	 * when documentation exists for the variable at its start line and source file, otherwise
	 * null; a variable without location info never gets a documentation lookup.
	 */
	@Override
	public Object caseVariableDefinition(VariableDefinition object) {
		if( !createSymbolOnly ) {
			caseVariableDefinitionInitializer(object);
		}

		Name ident = object.getIdentifierName();
		String sourceFile = null;
		SymbolDoc doc = null;
		if (object.getLocationInfo() != null) {
			if (object.getLocationInfo().getInSourceFile() != null) {
				sourceFile = object.getLocationInfo().getInSourceFile().getPath();
			}
			doc = scope.annotationOfVariable(ident.getNameString(),
					(int) object.getLocationInfo().getStartLine(), sourceFile);
		}

		if (doc != null) {
			RBSymbol ruleBookSymbol = f.createRBSymbol();
			ruleBookSymbol.setLocation(createLocationInfo(object));
			RBSymbolName symbolName = f.createRBSymbolName();
			symbolName.setSymbolString(doc.getSymbol());
			symbolName.setIdentifier(ident.getNameString());
			// When the documentation gives no symbol string, one is derived from the identifier by
			// the identifier builder.
			if (symbolName.getSymbolString() == null) {
				ISymbolFromIdentifierBuilder builder = getSymbolIdentifierBuilder();
				String symbolFromVariableName = builder.createSymbolString(ident.getNameString());
				symbolName.setSymbolString(symbolFromVariableName);
			}
			ruleBookSymbol.setSymbolName(symbolName);
			RBUnit symbolUnit = f.createRBUnit();
			symbolUnit.setUnitString(doc.getUnit());
			ruleBookSymbol.setUnit(symbolUnit);
			String symbolDesc = doc.getText();
			ruleBookSymbol.setDescription(symbolDesc);
			ruleBookSymbol.setSymbolParam(doc.getSymbolParam());
			// Items without an explicit parameter are encoded by position starting at 1, and
			// explicit parameters still advance the counter. Example: items A, B with parameter x,
			// C give encodings 1, x, 3.
			if (doc.getItems() != null) {
				// add item values
				int implicitItemParam = 1;
				for (ItemDoc item : doc.getItems()) {
					RBSymbolValue v = f.createRBSymbolValue();
					v.setName(item.getContent());
					if (item.getParam() != null) {
						v.setEncoding(item.getParam());
					} else {
						v.setEncoding(String.valueOf(implicitItemParam));
					}
					ruleBookSymbol.getValues().add(v);
					implicitItemParam++;
				}
			}
			return ruleBookSymbol;
		}
		return null;
	}

	/**
	 * Only initializers that translate to a collection produce a formula, assigning the whole
	 * collection to the variable. For a two-dimensional array whose element count equals the
	 * product of its two rank lengths, the right side becomes a matrix with the first rank as
	 * columns and the second as rows. Example: ranks 2 and 3 with six values give a matrix; five
	 * values keep the collection.
	 */
	private void caseVariableDefinitionInitializer(VariableDefinition object) {
		RBFormula dataFormula = null;
		if (object.getInitialValue() != null) {
			RBExpression init = doSwitchAsExpression(object.getInitialValue());
			if( init instanceof RBCollectionExpression) {
				// VariableDefinition initializers:
				// Right now we treat them in the manner as if they are
				// individual assignments.
				Name ident = object.getIdentifierName();
				RBSymbolName name = f.createRBSymbolName();
				name.setIdentifier(ident.getNameString());
				name.setSymbolString(strategy.symbolOrIdent(ident));
	
				RBSymbolReference ref = f.createRBSymbolReference();
				ref.setSymbolName(name);
	
				dataFormula = f.createRBFormula();
				dataFormula.setLeftHandSide(ref);
	
				dataFormula.setRightHandSide(init);
	
				// The variable needs location info here; its start line becomes the formula's
				// line.
				int lineNumber = (int) object.getLocationInfo().getStartLine();
				formulaLineNumber.put(dataFormula, lineNumber);
	
				// rewrite RB object if possible
				if (object.getDefinitionType() instanceof UnnamedTypeReference) {
					UnnamedTypeReference type = (UnnamedTypeReference) object.getDefinitionType();
					if (type.getType() instanceof ArrayType) {
						ArrayType arrayType = (ArrayType) type.getType();
						dataFormula.getLeftHandSide().setArrayDimension(arrayType.getRanks().size());
						if (dataFormula.getLeftHandSide().getArrayDimension() == 2) {
							// 2 dimensional array
							int columns = Gastm.getArrayLength(arrayType.getRanks().get(0));
							int rows = Gastm.getArrayLength(arrayType.getRanks().get(1));
							RBCollectionExpression initCollection = (RBCollectionExpression)init;
							if( columns * rows == initCollection.getExpressionList().size() ) {
								RBMatrix data = RulebookFactory.eINSTANCE.createRBMatrix();
								data.setColumns(columns);
								data.setRows(rows);
								data.getData().addAll(initCollection.getExpressionList());
								
								dataFormula.setRightHandSide(data);
							}
						}
					}
				}
			}

			// The formula is added only while a rule is being built.
			if (rule != null && dataFormula != null) {
				rule.getContent().add(dataFormula);
			}
		}
	}

	/**
	 * Both bounds pass through doSwitchAsExpression, so a bound that translates to nothing becomes
	 * an empty expression.
	 */
	@Override
	public Object caseDimension(Dimension object) {
		final RBExpression lowBound = doSwitchAsExpression(object.getLowBound());
		final RBExpression highBound = doSwitchAsExpression(object.getHighBound());

		final RBDimension result = RulebookFactory.eINSTANCE.createRBDimension();
		result.setLowBound(lowBound);
		result.setHighBound(highBound);
		return result;
	}

	/**
	 * Returns -1 for elements that were never registered.
	 */
	public int getFormulaLineNumber(RBElement element) {
		if (formulaLineNumber.containsKey(element)) {
			return formulaLineNumber.get(element).intValue();
		}
		return -1;
	}

	/**
	 * Statement cases delegate to ruleStyle, which is set only while a function definition is
	 * translated; anywhere else the contract fails.
	 */
	@Override
	public Object caseSwitchStatement(SwitchStatement object) {
		Contract.requires(ruleStyle != null, "Rule strategy must not be null");

		return ruleStyle.caseSwitchStatement(object);
	}

	@Override
	public Object caseSwitchCase(SwitchCase object) {
		Contract.requires(ruleStyle != null, "Rule strategy must not be null");

		return ruleStyle.caseSwitchCase(object);
	}

	/**
	 * A statement carrying a comment preprocessor element becomes a verbatim paragraph of size 12
	 * at the comment's line; only the first comment is used and the statement's expression is not
	 * translated.
	 */
	@Override
	public Object caseExpressionStatement(ExpressionStatement object) {
		for (PreprocessorElement element : object.getPreProcessorElements()) {
			if( !(element instanceof Comment) ) {
				continue;
			}
			Comment comment = (Comment) element;
			RBParagraph verbatim = RulebookFactory.eINSTANCE.createRBParagraph();
			verbatim.setVerbatim(true);
			verbatim.setText(comment.getBody());
			verbatim.setSize(12);
			verbatim.setLocationInfo(createLocationInfo(comment));

			registerElementForLineNumber(verbatim, verbatim.getLocationInfo().getStartLine());

			return verbatim;
		}

		// Without a comment, the expression's translation is the result and is linked back to this
		// statement.
		Object result = doSwitch(object.getExpression());
		mapToGASTM(object, result);
		return result;
	}

	/**
	 * The result object is the key, so a result recorded twice maps to the last statement.
	 */
	private void mapToGASTM(Statement object, Object result) {
		if( gastmMapping == null) {
			gastmMapping = new HashMap<>();
		}
		gastmMapping.put(result, object);
	}

	/**
	 * A conditional becomes a two-entry decision table: the condition leads to the true operand,
	 * and a condition built from null forms the second entry, which leads to the false operand. If
	 * RuleBook recognises the table as a minimum or maximum, it is rewritten as a MIN or MAX
	 * function instead.
	 */
	@Override
	public Object caseConditionalExpression(ConditionalExpression object) {
		RBDecisionTableExpression result = RulebookFactory.eINSTANCE.createRBDecisionTableExpression();
		RBDecisionTableEntry trueEntry = RulebookFactory.eINSTANCE.createRBDecisionTableEntry();
		final RBExpression condition = doSwitchAsExpression(object.getCondition());
		trueEntry.setCondition(RuleBook.expressionToCondition(condition));
		final RBExpression trueExpr = doSwitchAsExpression(object.getOnTrueOperand());
		trueEntry.setExpression(trueExpr);
		result.getEntries().add(trueEntry);
		RBDecisionTableEntry falseEntry = RulebookFactory.eINSTANCE.createRBDecisionTableEntry();
		falseEntry.setCondition(RuleBook.expressionToCondition(null));
		final RBExpression falseExpr = doSwitchAsExpression(object.getOnFalseOperand());
		falseEntry.setExpression(falseExpr);
		result.getEntries().add(falseEntry);

		if (RuleBook.isMinimum(result)) {
			return RuleBook.asMinimumOrMaximum(result, RBFunction.MIN);
		} else if (RuleBook.isMaximum(result)) {
			return RuleBook.asMinimumOrMaximum(result, RBFunction.MAX);
		} else {
			return result;
		}
	}

	@Override
	public Object caseCollectionExpression(CollectionExpression object) {
		return caseAggregateOrCollectionExpression(object.getExpressionList());
	}

	@Override
	public Object caseAggregateExpression(AggregateExpression object) {
		return caseAggregateOrCollectionExpression(object.getSubExpressions());
	}

	/**
	 * Each element is normalised to an expression; the first element's start line becomes the
	 * collection's line, so an empty list or a first element without location registers no line.
	 */
	private Object caseAggregateOrCollectionExpression(List<Expression> expressionList) {
		RBCollectionExpression result = f.createRBCollectionExpression();
		for (Expression expr : expressionList) {
			RBExpression e = doSwitchAsExpression(expr);

			result.getExpressionList().add(e);
		}
		if (expressionList.size() > 0 && expressionList.get(0).getLocationInfo() != null) {
			int lineNumber = (int) expressionList.get(0).getLocationInfo().getStartLine();
			formulaLineNumber.put(result, lineNumber);
		}
		return result;
	}

	/**
	 * True while a for loop is being translated; read only for the sum-pattern counters in
	 * caseBinaryExpressionAssign.
	 */
	private boolean inForLoop = false;

	@Override
	public Object caseForCheckBeforeStatement(ForCheckBeforeStatement object) {
		Contract.requires(ruleStyle != null, "Rule strategy must not be null");

		// Saving and restoring the old value keeps nested loops right: leaving an inner for loop
		// leaves the flag true for the outer one.
		boolean old = inForLoop;
		inForLoop = true;
		Object result = ruleStyle.caseForCheckBeforeStatement(object);
		inForLoop = old;
		return result;
	}

	/**
	 * Requires location info for its line. The condition is normalised to an expression, and the
	 * body is translated only when it is a block, so a single-statement body yields an empty body.
	 */
	@Override
	public Object caseWhileStatement(WhileStatement object) {
		RBWhileStatement doWhile = f.createRBWhileStatement();
		doWhile.setLocationInfo(createLocationInfo(object));
		formulaLineNumber.put(doWhile, (int) object.getLocationInfo().getStartLine());

		RBExpression c = doSwitchAsExpression(object.getCondition());
		doWhile.setCondition(c);

		// Element results are added directly, list entries one by one; list entries that are not
		// elements are printed as warnings and dropped.
		if (object.getBody() instanceof BlockStatement) {
			BlockStatement block = (BlockStatement) object.getBody();
			for (Statement stmt : block.getSubStatements()) {
				Object candidate = doSwitch(stmt);
				if (candidate instanceof RBElement) {
					doWhile.getBody().add((RBElement) candidate);
				} else if (candidate instanceof List<?>) {
					for (Object e : (List<?>) candidate) {
						if (e instanceof RBElement) {
							doWhile.getBody().add((RBElement) e);
						} else {
							System.out.println("WARNING: element " + e + " not handled");
						}
					}
				}
			}
		}

		return doWhile;
	}

	/**
	 * Builds a loop from a block body like caseWhileStatement, then lets RuleBook convert it to a
	 * repeat form when it qualifies; either result is registered at the loop's start line.
	 */
	@Override
	public Object caseLoopStatement(LoopStatement object) {
		RBLoopStatement loop = f.createRBLoopStatement();
		loop.setLocationInfo(createLocationInfo(object));

		if (object.getBody() instanceof BlockStatement) {
			BlockStatement block = (BlockStatement) object.getBody();
			for (Statement stmt : block.getSubStatements()) {
				Object candidate = doSwitch(stmt);
				if (candidate instanceof RBElement) {
					loop.getBody().add((RBElement) candidate);
				} else if (candidate instanceof List<?>) {
					for (Object e : (List<?>) candidate) {
						if (e instanceof RBElement) {
							loop.getBody().add((RBElement) e);
						} else {
							System.out.println("WARNING: element " + e + " not handled");
						}
					}
				}
			}
		}

		// The repeat element replaces the loop and gets the loop's location.
		if( RuleBook.isLoopCandidateForRepeatUntil(loop) ) {
			RBElement repeat = RuleBook.convertLoopToRepeat(loop);
			repeat.setLocationInfo(createLocationInfo(object));
			loop = null;
			
			formulaLineNumber.put(repeat, (int) object.getLocationInfo().getStartLine());		
			return repeat;
		}
		else {			
			formulaLineNumber.put(loop, (int) object.getLocationInfo().getStartLine());		
			return loop;
		}
	}

	@Override
	public Object caseBreakStatement(BreakStatement object) {
		Contract.requires(ruleStyle != null, "Rule strategy must not be null");

		return ruleStyle.caseBreakStatement(object);
	}

	@Override
	public Object caseReturnStatement(ReturnStatement object) {
		Contract.requires(ruleStyle != null, "Rule strategy must not be null");

		return ruleStyle.caseReturnStatement(object);
	}

	@Override
	public Object caseTerminateStatement(TerminateStatement object) {
		Contract.requires(ruleStyle != null, "Rule strategy must not be null");

		return ruleStyle.caseTerminationStatement(object);
	}

	@Override
	public Object caseThrowStatement(ThrowStatement object) {
		Contract.requires(ruleStyle != null, "Rule strategy must not be null");

		return ruleStyle.caseThrowStatement(object);
	}

	/**
	 * The target is optional. Line registration, location and the current path condition are
	 * attached only when the statement has a start line.
	 */
	@Override
	public Object caseJumpStatement(JumpStatement object) {
		RBGotoStatement gotoStmt = f.createRBGotoStatement();
		if( object.getTarget() != null ) {
			RBExpression target = doSwitchAsExpression(object.getTarget());
			gotoStmt.setTarget(target);
		}
		if( object.getLocationInfo() != null) {
			if( object.getLocationInfo().getStartLine() != null ) {
				formulaLineNumber.put(gotoStmt, (int) object.getLocationInfo().getStartLine());
				
				RBSourceLocation locationInfo = RulebookFactory.eINSTANCE.createRBSourceLocation();
				locationInfo.setStartLine((int)object.getLocationInfo().getStartLine());
				gotoStmt.setLocationInfo(locationInfo);
				if( getPathConditionStack().peek() != null) {
					gotoStmt.setPathCondition(getPathConditionStack().peek());
				}
			}
		}
		
		return gotoStmt;
	}

	@Override
	public Object caseIfStatement(IfStatement object) {
		Contract.requires(ruleStyle != null, "Rule strategy must not be null");

		return ruleStyle.caseIfStatement(object);
	}

	@Override
	public Object caseContinueStatement(ContinueStatement object) {
		Contract.requires(ruleStyle != null, "Rule strategy must not be null");

		return ruleStyle.caseContinueStatement(object);
	}

	/**
	 * Elements produced by the style are registered at the label's start line; the statement needs
	 * location info.
	 */
	@Override
	public Object caseLabeledStatement(LabeledStatement object) {
		Contract.requires(ruleStyle != null, "Rule strategy must not be null");
		Object result = ruleStyle.caseLabeledStatement(object);
		if (result instanceof RBElement) {
			formulaLineNumber.put((RBElement) result, (int) object.getLocationInfo().getStartLine());
		}
		return result;
	}

	@Override
	public Object caseEmptyStatement(EmptyStatement object) {
		Contract.requires(ruleStyle != null, "Rule strategy must not be null");

		return ruleStyle.caseEmptyStatement(object);
	}

	/**
	 * A variable definition with an initializer is rewritten as an assignment built from copies of
	 * the name, location and initial value, so the definition itself is left unchanged. The
	 * assignment path then handles substitution, line numbers and annotations, and the result is
	 * linked back to this statement.
	 */
	@Override
	public Object caseDeclarationOrDefinitionStatement(DeclarationOrDefinitionStatement object) {
		if( object.getDeclOrDefn() instanceof VariableDefinition) {
			VariableDefinition varDef = (VariableDefinition)object.getDeclOrDefn();
			if (varDef.getInitialValue() != null) {
				IdentifierReference lhs = GastmFactory.eINSTANCE.createIdentifierReference();
				lhs.setRefersTo(varDef);
				lhs.setName( EcoreUtil.copy(varDef.getIdentifierName()));
				lhs.setLocationInfo(EcoreUtil.copy(object.getLocationInfo()));

				Expression rhs = EcoreUtil.copy(varDef.getInitialValue());
			 
			    BinaryExpression assign = GastmFactory.eINSTANCE.createBinaryExpression();
			    assign.setOperator( GastmFactory.eINSTANCE.createAssign());
			    assign.setLeftOperand(lhs);
			    assign.setRightOperand(rhs);
			    
			    Object result = doSwitch(assign);
			    mapToGASTM(object, result);
				return result;
			}
		}
		// Without an initializer, the superclass handling applies.
		return super.caseDeclarationOrDefinitionStatement(object);
	}

	private Object caseBinaryExpressionOperatorAssign(BinaryExpression object) {
		return caseBinaryExpressionAssign(object);
	}

	/**
	 * Turns an assignment into an RB formula. The left side is translated with inline off, the
	 * right side with inline restored, and a compound operator is folded into the right side. The
	 * formula is then recorded for substitution and located by line. Its equation key comes from
	 * documentation, and the style hook and annotations are applied to it.
	 */
	private Object caseBinaryExpressionAssign(BinaryExpression object) {
		if (object.getLeftOperand() == null) {
			report.missingLeftHandSideInAssignment(object);
			return null;
		}
		// A left side without location borrows a copy of the whole expression's location, or a new
		// location with line -1, and the gap is reported.
		if (object.getLeftOperand().getLocationInfo() == null) {
			int line = -1;
			SourceLocation newLoc = null;
			if (object.getLocationInfo() != null) {
				line = (int) object.getLocationInfo().getStartLine();
				newLoc = EcoreUtil.copy(object.getLocationInfo()); 
			} else {
				newLoc = GastmFactory.eINSTANCE.createSourceLocation();
				newLoc.setStartLine(line);
			}
			object.getLeftOperand().setLocationInfo(newLoc);
			report.missingLocationInfoInLeftHandSide(object, line);
		}
		Contract.assertNotNull(object.getLeftOperand().getLocationInfo(), 
				"object.getLeftOperand().getLocationInfo()");

		// Substitution is off while the target is translated, so the target is never replaced by
		// an earlier formula.
		boolean oldSubstitute = inline;
		inline = false;
		RBElement symbolOrFunction = (RBElement) doSwitch(object.getLeftOperand());
		RBSymbolReference lhs = null;
		// Accepted left sides are a symbol reference, a function expression converted to an array
		// access, and a unary expression whose argument is a symbol reference; anything else is
		// reported.
		if (symbolOrFunction instanceof RBSymbolReference) {
			lhs = (RBSymbolReference) symbolOrFunction;
		} else if (symbolOrFunction instanceof RBFunctionExpression) {
			lhs = RuleBook.createArrayAccess((RBFunctionExpression) symbolOrFunction);
		} else if (symbolOrFunction instanceof RBUnaryExpression) {
			RBUnaryExpression u = (RBUnaryExpression) symbolOrFunction;
			if (u.getArgument() instanceof RBSymbolReference) {
				lhs = (RBSymbolReference) u.getArgument();
			}
		}
		if( lhs == null) {
			report.illegalLeftHandSideElement(symbolOrFunction, object.getLeftOperand().getLocationInfo().getStartLine());
			lhs = RuleBook.ensureValidSymbolString(lhs);
		}
		// Restored before the right side, so identifiers there may be substituted.
		inline = oldSubstitute;
		Object rhsCandidate = doSwitch(object.getRightOperand());
		RBExpression rhs = null;
		// An expression is used directly and a formula is wrapped; any other result is reported
		// and the right side stays null.
		if (rhsCandidate instanceof RBExpression) {
			rhs = (RBExpression) rhsCandidate;
		} else if (rhsCandidate instanceof RBFormula) {
			// TODO isn't this for already unclean arrays? Look later how to handle this cleanly
			RBFormulaExpression wrapper = f.createRBFormulaExpression();
			wrapper.setFormula((RBFormula) rhsCandidate);
			rhs = wrapper;
		}
		else {
			report.unhandledRightHAndSideElement(object.getRightOperand(), object.getLeftOperand().getLocationInfo().getStartLine());
		}

		// A compound assignment becomes a plain one over the same left-side object: x += 2 becomes
		// x = x + 2, with the inner operator taken from the operator cases.
		if (object.getOperator() instanceof OperatorAssign) {
			OperatorAssign operatorAssign = (OperatorAssign) object.getOperator();
			RBBinaryOperator op = (RBBinaryOperator) this.doSwitch(operatorAssign.getOperator());

			RBBinaryExpression expr = f.createRBBinaryExpression();
			expr.setLeftOperand(lhs);
			expr.setRightOperand(rhs);
			expr.setOperator(op);

			rhs = expr;
		}

		RBFormula assign = f.createRBFormula();
		assign.setLeftHandSide(lhs);
		assign.setRightHandSide(rhs);

		/* check for sum pattern */
		SumBuilder builder = new SumBuilder(null, scope, null);
		// The sum-pattern checks only update counters in RuleBook.Metrics; the formula is left
		// unchanged.
		if (builder.testPattern(assign)) {
			RuleBook.Metrics.sumPatternAllCount++;

			if (inForLoop) {
				RuleBook.Metrics.sumPatternInLoopCount++;
				if (builder.testIncrement(assign)) {
					RuleBook.Metrics.sumPatternInLoopIncrement++;
				}
			}
		}

		// Recorded for later substitution only in inline mode.
		if (inline) {
			substitutionTable.put(assign);
		}
		if (object.getLeftOperand().getLocationInfo() != null) {
			int lineNumber = (int) object.getLeftOperand().getLocationInfo().getStartLine();
			formulaLineNumber.put(assign, lineNumber);
			
			RBSourceLocation loc = RulebookFactory.eINSTANCE.createRBSourceLocation();
			loc.setStartLine(lineNumber);
			assign.setLocationInfo(loc);

			// the formula belongs to an equation
			EquationDoc doc = localScope.findEquationDocForLine(lineNumber);
			if (doc != null) {
				String equationKey = doc.getIdentifier();
				assign.setEquationKey(equationKey);
			}
		}

		// The style hook runs before annotations wrap the right side.
		ruleStyle.postCaseBinaryExpressionAssign(assign);
		return handleAnnotations(object, assign);
	}

	/**
	 * Each annotation whose first member value is a string literal wraps the current right side,
	 * so with several such annotations the last one found is outermost; other annotations are
	 * ignored.
	 */
	private Object handleAnnotations(BinaryExpression object, final RBFormula f) {
		AnnotationFinder finder = new AnnotationFinder();
		if (finder.find(object)) {
			for (AnnotationExpression a : finder.getAnnotations()) {
				Expression memberExpression = a.getMemberValues().get(0);
				if (memberExpression instanceof StringLiteral) {
					String annotationText = ((StringLiteral) memberExpression).getValue();
					RBAnnotationExpression ae = RulebookFactory.eINSTANCE.createRBAnnotationExpression();
					ae.setText(annotationText);
					ae.setInnerExpression(f.getRightHandSide());

					f.setRightHandSide(ae);
				}
			}
		}
		return f;
	}

	/**
	 * Assignments and compound assignments go to the formula path; any other binary expression
	 * becomes an RB binary expression with its operator from the operator cases.
	 */
	@Override
	public Object caseBinaryExpression(BinaryExpression object) {
		if (object.getOperator() instanceof Assign) {
			return caseBinaryExpressionAssign(object);
		}
		if (object.getOperator() instanceof OperatorAssign) {
			return caseBinaryExpressionOperatorAssign(object);
		}

		RBExpression leftOp = doSwitchAsExpression(object.getLeftOperand());
		RBBinaryOperator op = (RBBinaryOperator) doSwitch(object.getOperator());
		RBExpression rightOp = doSwitchAsExpression(object.getRightOperand());
		RBBinaryExpression expr = f.createRBBinaryExpression();
		expr.setLeftOperand(leftOp);
		expr.setRightOperand(rightOp);
		expr.setOperator(op);

		return expr;
	}

	/**
	 * The operator of a compound assignment is read by caseBinaryExpressionAssign, which
	 * translates its inner operator instead.
	 */
	@Override
	public Object caseOperatorAssign(OperatorAssign object) {
		// see caseBinaryExpressionOperatorAssign
		return super.caseOperatorAssign(object);
	}

	/**
	 * A new expression becomes a call to the NEW function; the new type becomes one parameter of
	 * undefined kind, but only when it translates to an expression.
	 */
	@Override
	public Object caseNewExpression(NewExpression object) {
		RBSymbolName name = f.createRBSymbolName();
		name.setIdentifier("new");
		name.setSymbolString("new");
		RBSymbolReference symbol = f.createRBSymbolReference();
		symbol.setSymbolName(name);

		RBFunctionExpression result = f.createRBFunctionExpression();
		result.setCalledFunction("new");
		result.setCalledFunctionSymbol(symbol);
		result.setFunction(RBFunction.NEW);
		if (object.getNewType() != null) {
			Object newType = doSwitch(object.getNewType());
			if (newType instanceof RBExpression) {
				RBParameter typeParam = f.createRBParameter();
				typeParam.setKind(RBParameterKind.UNDEFINED);
				typeParam.setValue((RBExpression) newType);

				result.getArguments().add(typeParam);
			}
		}

		return result;
	}

	/**
	 * Casts are left out: the result is the translation of the inner expression.
	 */
	@Override
	public Object caseCastExpression(CastExpression object) {
		return doSwitch(object.getExpression());
	}

	/**
	 * A phi expression becomes a call with the symbol \Phi and one unused-kind parameter per
	 * alternative; it needs location info for its line.
	 */
	@Override
	public Object casePhiExpression(PhiExpression object) {
		int startLine = (int) object.getLocationInfo().getStartLine();

		RBSymbolName name = f.createRBSymbolName();
		name.setIdentifier("PHI");
		name.setSymbolString("\\Phi");
		RBSymbolReference symbol = f.createRBSymbolReference();
		symbol.setSymbolName(name);

		RBFunctionExpression result = f.createRBFunctionExpression();
		result.setCalledFunction("phi");
		result.setCalledFunctionSymbol(symbol);
		result.setFunction(RBFunction.OTHER);

		formulaLineNumber.put(result, startLine);

		for (PhiAlternative e : object.getAlternatives()) {
			RBExpression arg = doSwitchAsExpression(e.getAlternativeRef());
			RBParameter param = f.createRBParameter();
			param.setKind(RBParameterKind.UNUSED);
			param.setValue(arg);

			result.getArguments().add(param);
		}

		return result;
	}

	/**
	 * Either end of a range may be absent and then stays unset.
	 */
	@Override
	public Object caseRangeExpression(RangeExpression object) {
		RBRangeExpression range = f.createRBRangeExpression();
		if( object.getFromExpression() != null) {
			range.setFromExpression(doSwitchAsExpression(object.getFromExpression()));
		}
		if( object.getToExpression() != null) {
			range.setToExpression(doSwitchAsExpression(object.getToExpression()));
		}
		return range;
	}
	
	/**
	 * The line registered is the operand's start line, when the operand has one.
	 */
	@Override
	public Object caseUnaryExpression(UnaryExpression object) {
		RBUnaryExpression e = f.createRBUnaryExpression();
		e.setLocationInfo(createLocationInfo(object));
		RBExpression expr = doSwitchAsExpression(object.getOperand());
		RBUnaryOperator op = (RBUnaryOperator) doSwitch(object.getOperator());
		e.setArgument(expr);
		e.setOperator(op);
		if (object.getOperand().getLocationInfo() != null) {
			int lineNumber = (int) object.getOperand().getLocationInfo().getStartLine();
			formulaLineNumber.put(e, lineNumber);
		}

		return e;
	}

	/**
	 * The literal's text is copied unchanged.
	 */
	@Override
	public Object caseIntegerLiteral(IntegerLiteral object) {
		RBIntegerLiteral i = f.createRBIntegerLiteral();
		i.setValue(object.getValue());
		return i;
	}

	/**
	 * The text is trimmed first. If it equals the body of a documented macro, the macro's symbol
	 * is returned; otherwise text that parses as a long becomes an integer literal and anything
	 * else a real literal. Example: 3 gives an integer, 3.0 and 1e3 give reals.
	 */
	@Override
	public Object caseRealLiteral(RealLiteral object) {
		String value = object.getValue();

		value = RuleBook.trim(value);

		// The macro is used only when documentation exists for the macro name.
		if (macroTable != null && macroTable.containsKey(value)) {
			MacroDefinition macro = macroTable.get(value);
			SymbolDoc sy = scope.annotationOfVariable(macro.getMacroName());
			if (sy != null) {
				RBSymbolReference ref = f.createRBSymbolReference();
				RBSymbolName name = f.createRBSymbolName();
				Name ident = GastmFactory.eINSTANCE.createName();
				ident.setNameString(macro.getMacroName());

				name.setSymbolString(strategy.symbolOrIdent(ident));
				name.setIdentifier(ident.getNameString());
				ref.setSymbolName(name);
				return ref;
			}
		}

		try {
			Long.parseLong(value);

			RBIntegerLiteral result = f.createRBIntegerLiteral();
			result.setValue(value);
			return result;
		} catch (NumberFormatException e) {
			RBRealLiteral result = f.createRBRealLiteral();
			result.setValue(value);
			return result;
		}
	}

	@Override
	public Object caseCharLiteral(CharLiteral object) {
		RBLiteral s = f.createRBCharLiteral();
		s.setValue(object.getValue());
		return s;
	}

	@Override
	public Object caseStringLiteral(StringLiteral object) {
		RBLiteral s = f.createRBStringLiteral();
		s.setValue(object.getValue());
		return s;
	}

	@Override
	public Object caseBooleanLiteral(BooleanLiteral object) {
		RBLiteral b = f.createRBLiteral();
		b.setValue(object.getValue());
		return b;
	}

	/**
	 * Same macro check as for real literals; failing that, the contributor may supply an element,
	 * and only then is the text wrapped as a plain literal.
	 */
	public Object caseLiteral(Literal object) {
		String value = object.getValue();

		if (macroTable != null && macroTable.containsKey(value)) {
			MacroDefinition macro = macroTable.get(value);
			SymbolDoc sy = scope.annotationOfVariable(macro.getMacroName());
			if (sy != null) {
				RBSymbolReference ref = f.createRBSymbolReference();
				RBSymbolName name = f.createRBSymbolName();
				Name ident = GastmFactory.eINSTANCE.createName();
				ident.setNameString(macro.getMacroName());

				name.setSymbolString(strategy.symbolOrIdent(ident));
				name.setIdentifier(ident.getNameString());
				ref.setSymbolName(name);
				return ref;
			}
		}
		
		/* test whether any contributor wants to handle literals */
		RBElementContribution contribution = contributor.createLiteral(object);
		// A contributor element replaces the literal completely.
		if( contribution.hasElement()) {
			return contribution.getElement();
		}

		/* wrap it as is */
		RBLiteral literal = f.createRBLiteral();
		literal.setValue(object.getValue());
		return literal;
	}

	/**
	 * Builds a reference whose symbol string comes from the strategy, linked to a symbol of the
	 * rule or document, with an index appended as a subscript. In inline mode a recorded
	 * assignment may be returned instead. Example: symbol x with index 2 becomes x_{2}.
	 */
	@Override
	public Object caseIdentifierReference(IdentifierReference object) {
		RBSymbolReference ref = f.createRBSymbolReference();
		RBSymbolName name = f.createRBSymbolName();
		Name ident = object.getName();

		name.setSymbolString(strategy.symbolOrIdent(ident));
		name.setIdentifier(ident.getNameString());
		ref.setSymbolName(name);
		ref.setStyle(contributor.getStyle(object));

		// Linking happens before the subscript is appended, so the match uses the plain symbol
		// string.
		linkSymbolReferenceWithSymbolOfRule(ref, rule);
		if (object.getIndex() >= 0) {
			name.setSymbolString(name.getSymbolString() + "_{" + object.getIndex() + "}");
		}

		// The lookup key is the symbol string, including any appended subscript.
		if (inline) {
			String key = name.getSymbolString();
			// Identifiers the strategy marks for substitution are replaced by their recorded
			// assignment whenever one exists.
			if (strategy.doSubstitute(ident.getNameString())) {
				if (key != null && substitutionTable.containsKey(key)) {
					return substitutionTable.get(key);
				}
			}
			else {
				// find the last line at which the identifier is assigned
				int lastLineNumberOfIdent = 0;
				Set<RBElement> formulas = formulaLineNumber.keySet();
				for (RBElement e : formulas) {
					if (e instanceof RBFormula) {
						RBSymbolReference lhs = ((RBFormula) e).getLeftHandSide();
						String variable = lhs.getSymbolName().getSymbolString();
						if (variable.equals(key)) {
							lastLineNumberOfIdent = Math.max(lastLineNumberOfIdent,
									formulaLineNumber.get(e).intValue());
						}
					}
				}
				if (lastLineNumberOfIdent > 0 && strategy.doSubstitute(lastLineNumberOfIdent)) {
					// we found a substitution candidate
					// try to use the last value
					if (key != null && substitutionTable.containsKey(key)) {
						return substitutionTable.get(key);
					}
				}
			}
		}
		return ref;
	}

	@Override
	public Object caseExclusiveTypeReference(ExclusiveTypeReference object) {
		return elementForType(object.getType());
	}

	@Override
	public Object caseUnnamedTypeReference(UnnamedTypeReference object) {
		return elementForType(object.getType());
	}

	/**
	 * The contributor may supply an element for the type; otherwise the type's text from
	 * Gastm.toString becomes the symbol string.
	 */
	private Object elementForType(Type type) {
		/* ask any contributor whether it'd like to create a substitute for this type */
		RBElementContribution contribution = contributor.createType(type);
		if( contribution.hasElement()) {
			return contribution.getElement();
		}
		
		// This reference has no identifier, only a symbol string.
		RBSymbolReference result = f.createRBSymbolReference();
		RBSymbolName name = f.createRBSymbolName();
		name.setSymbolString(Gastm.toString(type));
		result.setSymbolName(name);
		return result;
	}

	/**
	 * Only the type name is used, as the symbol string.
	 */
	@Override
	public Object caseNamedTypeReference(NamedTypeReference object) {
		RBSymbolReference result = f.createRBSymbolReference();
		RBSymbolName name = f.createRBSymbolName();
		name.setSymbolString(object.getTypeName().getNameString());
		result.setSymbolName(name);
		return result;
	}

	/**
	 * Every pointer type is shown as the symbol string *.
	 */
	@Override
	public Object casePointerType(PointerType object) {
		RBSymbolReference result = f.createRBSymbolReference();
		RBSymbolName name = f.createRBSymbolName();
		name.setSymbolString("*");
		result.setSymbolName(name);
		return result;
	}

	/**
	 * The identifier is the dotted form, for example p.x. Lookup order: documentation for p.x,
	 * then the aggregate table, then documentation for p->x. A documented member marked substitute
	 * returns its recorded formula when one exists; otherwise the doc's symbol is used, and
	 * without any doc a symbol is built with ->.
	 */
	@Override
	public Object caseQualifiedOverPointer(QualifiedOverPointer object) {
		// p->x = val

		String identifier = createIdentifierString(object);
		SymbolDoc doc = scope.annotationOfVariable(identifier);
		if( doc == null) {
			// problem, let's try to look up in the table of aggregates, whether we have that one.
			doc = aggregateSymbols.get(identifier);
		}
		if (doc == null) {
			// Example: p.x becomes p->x for the last lookup, and that form is kept as the
			// identifier.
			identifier = identifier.replace(".", "->");
			doc = scope.annotationOfVariable(identifier);
		}
		if (doc != null) {
			if (doc.isSubstitute()) {
				String compoundIdent = doc.getSymbol();
				if (substitutionTable.containsKey(compoundIdent)) {
					return substitutionTable.get(compoundIdent);
				}
			}

			RBSymbolName name = f.createRBSymbolName();
			name.setIdentifier(identifier);
			name.setSymbolString(doc.getSymbol());

			RBSymbolReference result = f.createRBSymbolReference();
			result.setSymbolName(name);
			return result;
		}

		return createRBSymbolForQualified(object, "->");
	}

	/**
	 * Same lookup as the pointer case, without the -> retry; without documentation a symbol is
	 * built with the dot delimiter.
	 */
	@Override
	public Object caseQualifiedOverData(QualifiedOverData object) {
		// x%id = val | x.id = val
		
		final String identifier = createIdentifierString(object);
		SymbolDoc doc = scope.annotationOfVariable(identifier);
		if( doc == null) {
			// problem, let's try to look up in the table of aggregates, whether we have that one.
			doc = aggregateSymbols.get(identifier);
		}
		if (doc != null) {
			if (doc.isSubstitute()) {
				String compoundIdent = doc.getSymbol();
				if (substitutionTable.containsKey(compoundIdent)) {
					return substitutionTable.get(compoundIdent);
				}
			}

			RBSymbolName name = f.createRBSymbolName();
			name.setIdentifier(identifier);
			name.setSymbolString(doc.getSymbol());

			RBSymbolReference result = f.createRBSymbolReference();
			result.setSymbolName(name);
			return result;
		}

		final RBSymbolReference result = createRBSymbolForQualified(object, ".");
		return result;
	}

	/**
	 * Walks from the outermost qualified reference inward, collecting member names and passing
	 * through unary operands and array names until a plain identifier ends it. The names are then
	 * reversed and joined with dots. Example: a.b.c collects c, b, a and yields a.b.c; for a(i).b
	 * the subscript is dropped, giving a.b.
	 */
	private String createIdentifierString(QualifiedIdentifierReference object) {
		List<String> key = new ArrayList<String>();
		Object o = object;
		while (o != null) {
			if (o instanceof QualifiedIdentifierReference) {
				QualifiedIdentifierReference ident = (QualifiedIdentifierReference) o;
				key.add(ident.getMember().getName().getNameString());
				o = ident.getQualifiers();
			} else if (o instanceof IdentifierReference) {
				IdentifierReference ident = (IdentifierReference) o;
				key.add(ident.getName().getNameString());
				o = null;
			} else if (o instanceof UnaryExpression) {
				o = ((UnaryExpression) o).getOperand();
			} else if (o instanceof ArrayAccess) {
				o = ((ArrayAccess) o).getArrayName();
			} else {
				o = null;
			}
		}
		// Reversal puts the innermost name first, matching source order.
		Collections.reverse(key);

		StringBuilder keyAsText = new StringBuilder();
		boolean useSeparator = false;
		for (String s : key) {
			if (useSeparator) {
				keyAsText.append(".");
			} else {
				useSeparator = true;
			}
			keyAsText.append(s);
		}

		return keyAsText.toString();
	}

	/**
	 * Builds a symbol when no documentation matched: the base name comes from the reference's own
	 * name, or else from the text of its translated qualifiers. The member name comes from the
	 * identifier builder, both are joined by the delimiter, and that string also serves as the
	 * identifier.
	 */
	private RBSymbolReference createRBSymbolForQualified(QualifiedIdentifierReference object,
		String delimiter) {
		RBSymbolReference result = f.createRBSymbolReference();
		RBSymbolName name = f.createRBSymbolName();
		String varName = null;
		if (object.getName() != null) {
			varName = object.getName().getNameString();
		} else {
			Object ex = doSwitch(object.getQualifiers());
			varName = RuleBook.toString(ex);
		}
		String symbolName = varName;
		// For an array-access qualifier the underscore subscript gets braces: a_i becomes a_{i and
		// then, having no closing brace, a_{i}. When closing braces exist each is doubled instead;
		// the search restarts two characters on to skip the inserted one.
		if (object.getQualifiers() instanceof ArrayAccess) {
			symbolName = symbolName.replace("_", "_{");
			int indexOf = symbolName.indexOf("}");
			if (indexOf != -1) {
				for (; indexOf != -1; indexOf = symbolName.indexOf("}", indexOf + 2)) {
					symbolName = new StringBuilder(symbolName.substring(0, indexOf + 1)).append("}")
							.append(symbolName.substring(indexOf + 1)).toString();
				}
			} else {
				symbolName = symbolName.concat("}");
			}
		}
		String memberName = getSymbolIdentifierBuilder()
				.createSymbolString(object.getMember().getName().getNameString());
		String qualifiedSymbolName = symbolName + delimiter + memberName;
		name.setSymbolString(qualifiedSymbolName);
		result.setSymbolName(name);

		name.setIdentifier(qualifiedSymbolName);
		return result;
	}

	/**
	 * A parameter without a name is named after its named type, or p for other types, before the
	 * symbol string is derived.
	 */
	@Override
	public Object caseFormalParameterDefinition(FormalParameterDefinition object) {
		Name ident = object.getIdentifierName();
		if (ident == null) {
			ident = GastmFactory.eINSTANCE.createName();

			if (object.getDefinitionType() instanceof NamedTypeReference) {
				String typeName = ((NamedTypeReference) object.getDefinitionType()).getTypeName()
						.getNameString();
				ident.setNameString(typeName);
			} else {
				ident.setNameString("p");
			}
		}

		RBSymbolReference ref = f.createRBSymbolReference();
		RBSymbolName name = f.createRBSymbolName();
		name.setSymbolString(strategy.symbolOrIdent(ident));
		name.setIdentifier(ident.getNameString());
		ref.setSymbolName(name);
		return ref;
	}

	/**
	 * Links a reference by symbol string: the rule's symbols are searched first, then the document
	 * table, and the first match wins. A null rule or null symbol string leaves the reference
	 * unlinked.
	 */
	private void linkSymbolReferenceWithSymbolOfRule(RBSymbolReference ref, RBRule rule) {
		if (rule == null) {
			return;
		}
		
		String symbolString = ref.getSymbolName().getSymbolString();
		if( symbolString == null) {
			return;
		}
		
		for (RBSymbol symbol : rule.getSymbols()) {
			RBSymbolName name = symbol.getSymbolName();
			if (name != null) {
				if( symbolString.equals(name.getSymbolString())) {
					ref.setRefersTo(symbol);
					break;
				}
			}
		}
		// Document entries are assumed to have a symbol name here.
		if (ref.getRefersTo() == null) {
			// search in global symbols for the reference.
			for (RBSymbol e : document.getSymbols().getEntries()) {
				if (e.getSymbolName().getSymbolString().equals(symbolString)) {
					ref.setRefersTo(e);
					break;
				}
			}
		}
	}

	// array access, e.g. x(j), x(i,j)
	@Override
	public Object caseArrayAccess(ArrayAccess object) {
		// An array access on a collection literal is handled separately as a range text.
		if (object.getArrayName() instanceof CollectionExpression) {
			return caseArrayAccessCollectionExpression(object);
		}

		// The whole access is turned into a key and looked up; a documented access uses the doc's
		// symbol directly and is linked like an identifier.
		ArraySymbolKeyBuilder keyBuilder = new ArraySymbolKeyBuilder();
		String asString = keyBuilder.build(object);

		SymbolDoc arrayAccessSy = scope.annotationOfVariable(asString);
		if (arrayAccessSy != null) {
			RBSymbolReference result = f.createRBSymbolReference();
			RBSymbolName name = f.createRBSymbolName();
			name.setSymbolString(arrayAccessSy.getSymbol());
			name.setIdentifier(asString);

			result.setSymbolName(name);
			linkSymbolReferenceWithSymbolOfRule(result, rule);

			return result;
		}

		// Otherwise the array name is translated; a result that is not a reference becomes one
		// named by its text.
		RBSymbolReference arraySymbol = null;
		Object candidate = doSwitch(object.getArrayName());
		if (candidate instanceof RBSymbolReference) {
			arraySymbol = (RBSymbolReference) candidate;
		} else {
			String asText = RuleBook.toString(candidate);
			RBSymbolName name = f.createRBSymbolName();
			name.setIdentifier(asText);
			name.setSymbolString(asText);

			arraySymbol = f.createRBSymbolReference();
			arraySymbol.setSymbolName(name);
		}

		/* call strategy to decide how to process the array access */
		IArrayAccessBuilder b = strategy.findArrayAccessBuilder(object);
		// The strategy may choose how subscripts are written; without its builder the subscript
		// builder is used.
		if (b == null) {
			b = new SubscriptArrayAccessBuilder();
		}
		String symbolString = b.apply(this, object, arraySymbol);

		RBSymbolReference result = f.createRBSymbolReference();
		RBSymbolName resultName = f.createRBSymbolName();
		resultName.setSymbolString(symbolString);
		resultName.setIdentifier(arraySymbol.getSymbolName().getIdentifier());
		result.setSymbolName(resultName);
		// The result keeps the array's identifier and symbol link, and is marked as
		// one-dimensional.
		result.setRefersTo(arraySymbol.getRefersTo());
		result.setArrayDimension(1);

		return result;
	}

	/**
	 * Renders collection_index .. end as a symbol string with dimension 0; it requires at least
	 * two subscripts.
	 */
	private Object caseArrayAccessCollectionExpression(ArrayAccess object) {
		RBCollectionExpression array = (RBCollectionExpression)doSwitch(object.getArrayName());
		String str = RuleBook.toString(array); 
		RBSymbolReference result = f.createRBSymbolReference();
		String index = RuleBook.toString(doSwitch(object.getSubscripts().get(0)));
		String iend = RuleBook.toString(doSwitch(object.getSubscripts().get(1)));
		RBSymbolName name = f.createRBSymbolName();
		name.setSymbolString(str + "_" + index + " .. " + iend);
		result.setSymbolName(name);
		result.setArrayDimension(0);
		return result;
	}

	/**
	 * Reached only when none of the specific operator cases below handled the operator, in which
	 * case the contract fails.
	 */
	@Override
	public Object caseBinaryOperator(BinaryOperator object) {
		Contract.fail("Missing case for binary operator " + object.getClass().getSimpleName());
		return null;
	}

	@Override
	public Object caseAdd(Add object) {
		return RBBinaryOperator.ADD;
	}

	/**
	 * Logical defined-or and plain or both map to OR.
	 */
	@Override
	public Object caseLogicalDefinedOr(LogicalDefinedOr object) {
		return RBBinaryOperator.OR;
	}

	@Override
	public Object caseSubtract(Subtract object) {
		return RBBinaryOperator.SUBTRACT;
	}

	@Override
	public Object caseModulus(Modulus object) {
		return RBBinaryOperator.MODULUS;
	}

	@Override
	public Object caseMultiply(Multiply object) {
		return RBBinaryOperator.MULTIPLY;
	}

	@Override
	public Object caseExponent(Exponent object) {
		return RBBinaryOperator.EXPONENT;
	}

	@Override
	public Object caseDivide(Divide object) {
		return RBBinaryOperator.DIVIDE;
	}

	@Override
	public Object caseGreater(Greater object) {
		return RBBinaryOperator.GREATER;
	}

	@Override
	public Object caseNotGreater(NotGreater object) {
		return RBBinaryOperator.NOT_GREATER;
	}

	@Override
	public Object caseEqual(Equal object) {
		return RBBinaryOperator.EQUAL;
	}

	@Override
	public Object caseNotEqual(NotEqual object) {
		return RBBinaryOperator.NOT_EQUAL;
	}

	@Override
	public Object caseLess(Less object) {
		return RBBinaryOperator.LESS;
	}

	@Override
	public Object caseNotLess(NotLess object) {
		return RBBinaryOperator.NOT_LESS;
	}

	@Override
	public Object caseAnd(And object) {
		return RBBinaryOperator.AND;
	}

	@Override
	public Object caseOr(Or object) {
		return RBBinaryOperator.OR;
	}

	@Override
	public Object caseBitLeftShift(BitLeftShift object) {
		return RBBinaryOperator.BIT_SHIFT_LEFT;
	}

	@Override
	public Object caseBitRightShift(BitRightShift object) {
		return RBBinaryOperator.BIT_SHIFT_RIGHT;
	}

	@Override
	public Object caseBitAnd(BitAnd object) {
		return RBBinaryOperator.BIT_AND;
	}

	@Override
	public Object caseBitOr(BitOr object) {
		return RBBinaryOperator.BIT_OR;
	}

	@Override
	public Object caseBitXor(BitXor object) {
		return RBBinaryOperator.BIT_XOR;
	}

	@Override
	public Object caseElementOf(ElementOf object) {
		return RBBinaryOperator.ELEMENT_OF;
	}

	/**
	 * Reached only when none of the specific unary operator cases below handled the operator, in
	 * which case the contract fails.
	 */
	@Override
	public Object caseUnaryOperator(UnaryOperator object) {
		Contract.fail("Missing case for unary operator " + object.getClass().getSimpleName());
		return null;
	}

	@Override
	public Object caseBitNot(BitNot object) {
		return RBUnaryOperator.BIT_NOT;
	}

	@Override
	public Object caseNot(Not object) {
		return RBUnaryOperator.NOT;
	}

	@Override
	public Object caseUnaryMinus(UnaryMinus object) {
		return RBUnaryOperator.MINUS;
	}

	@Override
	public Object caseDeref(Deref object) {
		return RBUnaryOperator.DEREF;
	}

	@Override
	public Object caseAddressOf(AddressOf object) {
		return RBUnaryOperator.ADDRESSOF;
	}

	/**
	 * Increment and decrement map to the prefix forms, and their post forms below to the postfix
	 * ones.
	 */
	@Override
	public Object caseIncrement(Increment object) {
		return RBUnaryOperator.PREINCREMENT;
	}

	@Override
	public Object caseDecrement(Decrement object) {
		return RBUnaryOperator.PREDECREMENT;
	}

	@Override
	public Object casePostDecrement(PostDecrement object) {
		return RBUnaryOperator.POSTDECREMENT;
	}

	@Override
	public Object casePostIncrement(PostIncrement object) {
		return RBUnaryOperator.POSTINCREMENT;
	}

	@Override
	public Object caseUnaryPlus(UnaryPlus object) {
		return RBUnaryOperator.PLUS;
	}

	/**
	 * Tries in order: a contributor replacement, a documented array-style key, and a strategy
	 * builder for unqualified names. If none applies, it resolves the symbol string and looks the
	 * name up as an intrinsic, returning early for constructors. Otherwise it builds a function
	 * expression with its parameters. Write statements yield null. Calls the strategy selects get
	 * a precondition from the path conditions.
	 */
	@Override
	public Object caseFunctionCallExpression(FunctionCallExpression object) {

		RBCallContribution callContribution = contributor.createExpression(object);
		if( callContribution.containsCallReplacement()) {
			return callContribution.getCallReplacement();
		}
		
		// A call that looks like an array access may be documented as one; then the doc's symbol
		// reference replaces the call.
		final String asString = new ArraySymbolKeyBuilder().build(object);
		SymbolDoc arrayAccessSy = scope.annotationOfVariable(asString);
		if (arrayAccessSy != null) {
			RBSymbolReference result = f.createRBSymbolReference();
			RBSymbolName name = f.createRBSymbolName();
			name.setSymbolString(arrayAccessSy.getSymbol());
			name.setIdentifier(asString);

			result.setSymbolName(name);
			linkSymbolReferenceWithSymbolOfRule(result, rule);

			return result;
		}

		RBExpression qualifier = null;
		String functionName = null;
		// A qualified call such as obj.f keeps obj's translation as qualifier and f as the name.
		if (object.getCalledFunction() instanceof QualifiedIdentifierReference) {
			QualifiedIdentifierReference r = (QualifiedIdentifierReference) object.getCalledFunction();
			qualifier = (RBExpression) doSwitch(r.getQualifiers());
			functionName = r.getMember().getName().getNameString();
		} else if (object.getCalledFunction() instanceof IdentifierReference) {
			IdentifierReference identRef = (IdentifierReference) object.getCalledFunction();
			functionName = identRef.getName().getNameString();
		} else if (Gastm.C.isFunctionPointerCall(object)) {
			IdentifierReference identRef = (IdentifierReference) ((UnaryExpression) object.getCalledFunction())
					.getOperand();
			functionName = identRef.getName().getNameString();
		} else if (object.getCalledFunction() != null) {
			// Any other callee is named by its C++ text.
			functionName = Gastm.toCpp(object.getCalledFunction());
		} else {
			// With no callee at all the placeholder name f is used and the gap is reported.
			functionName = "f";
			report.missingFunctionName(object);
		}

		/* ask strategy whether it offers a functor for the called function name to fully handle the call */
		if (qualifier == null) {
			// Strategy builders apply only to unqualified calls, and a builder returning null
			// falls through to the general handling.
			IFunctionCallExpressionBuilder builder = strategy.findFunctionCallExpressionBuilder(functionName);
			if (builder != null) {
				Object result = builder.apply(this, object);
				if( result != null ) {
					return result;
				}
			}
		}

		RBSymbolName functionSymbolName = f.createRBSymbolName();
		functionSymbolName.setIdentifier(functionName);
		RBSymbolReference calledFunctionSymbol = f.createRBSymbolReference();
		calledFunctionSymbol.setSymbolName(functionSymbolName);

		SymbolDoc symbol = null;
		// attempt to find corresponding symbol in the current localScope
		symbol = scope.annotationOfVariable(functionName);

		/*
		 * Check the symbol table for the function name, to get a unique function name to be used in Rulebook.
		 */
		boolean excludeQualifier = false;
		// Symbol string precedence: the contributor's method name, then documentation in the
		// current scope, then documentation in the callee's own scope, and finally the identifier
		// builder.
		if( callContribution.containsMethodName()) {
			functionSymbolName.setSymbolString(callContribution.getMethodName());
			
			if( !callContribution.includeQualifier()) {
				excludeQualifier = true;
			}			
		}
		else if (symbol != null && symbol.getSymbol() != null) {
			functionSymbolName.setSymbolString(symbol.getSymbol());
		} else {
			/*
			 * if symbol is not found in current scope, find the corresponding symbol in the called functions scope.
			 */
			FunctionDefinition calledFunction = functionCallResolver.findFunction(functionName);
			// The callee's scope and doc table are searched under the same function name.
			if (calledFunction != null) {
				RBDocumentDefaultScope calledFunctionScope = new RBDocumentDefaultScope();
				calledFunctionScope.setScope(calledFunction.getOpensScope());
				calledFunctionScope.setSymbolTable(functionCallResolver.findDocTableOfFunction(functionName));
				symbol = calledFunctionScope.annotationOfVariable(functionName);
				if (symbol != null && symbol.getSymbol() != null) {
					functionSymbolName.setSymbolString(symbol.getSymbol());
				}
			} // else function has not been found, which is not an error!
		}

		/*
		 * If there is no corresponding symbol in the calledFunctionDefinition scope, use the functionName as symbol
		 * representation.
		 */
		if (functionSymbolName.getSymbolString() == null) {
			// Reached when no documentation supplied a symbol string.
			ISymbolFromIdentifierBuilder identifierBuilder = getSymbolIdentifierBuilder();
			functionSymbolName.setSymbolString(identifierBuilder.createSymbolString(functionName));
		}

		// Look up the intrinsic function by its qualified name ("x.y"):
		Object functionObject = mapIntrinsicFunction(qualifier, functionName);

		// If the returned object is a constructor, then call the appropriate handler, and return early.
		if (functionObject instanceof IntrinsicFunctions.Constructor) {
			// A constructor builds its element from lazily translated arguments; a formula result
			// passes the style hook like an assignment.
			Object constructedElement = createFromConstructor(qualifier, functionName, object,
					(IntrinsicFunctions.Constructor) functionObject);
			if( constructedElement instanceof RBFormula) {
				ruleStyle.postCaseBinaryExpressionAssign((RBFormula)constructedElement);
			}
			return constructedElement;
		}

		// Plausibility check for the function object:
		if (!(functionObject instanceof RBFunction)) {
			// Anything other than a constructor or an RBFunction fails the contract.
			Contract.fail(String.format("Expected RBFunction, or Constructor returned from IIntrinsicFunctions.getObject()!"));
		}

		// Continue this function with the retrieved function object:
		RulebookFactory f = RulebookFactory.eINSTANCE;
		RBFunctionExpression func = f.createRBFunctionExpression();

		// A contributor method name may drop the qualifier from the expression.
		if( !excludeQualifier) {
			func.setQualifier(qualifier);
		}
		func.setCalledFunction(functionName);
		func.setCalledFunctionSymbol(calledFunctionSymbol);
		func.setFunction((RBFunction) functionObject);
		func.setLocationInfo(createLocationInfo(object));

		// MINVAL or MAXVAL, in any letter case and with exactly one argument, becomes min or max
		// over an index list sized by the argument's rank. Example: a rank-2 array a gives an
		// index argument i,j and the element a with subscript i,j; rank 8 gives i,j,k,l,m,n,...
		Map<String, String> minMaxVal = new TreeMap<>();
		minMaxVal.put("MINVAL", "min");
		minMaxVal.put("MAXVAL", "max");
		String key = functionName.toUpperCase(); // Gastm is case insensitive;

		if (minMaxVal.containsKey(key) && object.getActualParams().size() == 1) {
			func.setCalledFunction(minMaxVal.get(key));
			Object actualParam0 = doSwitch(object.getActualParams().get(0));
			if (actualParam0 instanceof RBSymbolReference) {
				RBSymbolReference a = (RBSymbolReference) actualParam0;
				String[] indexNames = { "i", "j", "k", "l", "m", "n" };
				StringBuffer subScript = new StringBuffer();

				// At most six index names are used; higher ranks append ,... after them.
				for (int i = 0; i < scope.getRank(a) && i < indexNames.length; i++) {
					if (i > 0) {
						subScript.append(",");
					}
					subScript.append(indexNames[i]);
				}
				if (scope.getRank(a) > indexNames.length) {
					subScript.append(",...");
				}

				RBSymbolReference ai = RuleBook.vectorToElement(a, subScript.toString());
				RBSymbolReference sub = RuleBook.stringToElement(subScript.toString());

				func.getArguments().add(RuleBook.createParameter(sub));
				func.getArguments().add(RuleBook.createParameter(ai));
			} else {
				System.out.println("> " + RuleBook.toString(actualParam0));
			}
		} else {
			parameterKindToRulebook(functionName, object.getActualParams(), func);
		}

		// Parameters have already been translated when a write statement returns null here.
		if( Lang.Fortran.isWriteStatement(object)) {
			// write expressions are ignored for the RuleBook
			return null;
		}
		
		// The precondition is the conjunction of every condition currently on the stack.
		if (functionName != null && strategy.usePathConditionForFunction(functionName)
				&& !pathConditionStack.isEmpty()) {
			List<RBExpression> pc = new ArrayList<>(pathConditionStack.pathConditions());
			func.setPreCondition(RuleBook.and(pc));
		}

		// Registered at the call's start line when the call has a location.
		recordLineNumber(object, func);

		return func;
	}

	/**
	 * Builds the intrinsic lookup key: symbol.name for a reference qualifier, *.name for a
	 * function-expression qualifier, and the bare name otherwise. Example: qualifier list and
	 * function add give list.add.
	 */
	private Object mapIntrinsicFunction(RBExpression qualifier, String functionName) {
		String name;
		if( qualifier instanceof RBSymbolReference) {
			RBSymbolReference reference = (RBSymbolReference)qualifier;
			name = reference.getSymbolName().getSymbolString() + "." + functionName;
		}
		else if (qualifier instanceof RBFunctionExpression) {
			name =  "*." + functionName;
		} else {
			// functionName represents the fully qualified name.
			name = functionName;
		}

		final Object functionObject = intrinsicFunctions.getObject(name);
		return functionObject;
	}

	@Override
	public Object caseBlockStatement(BlockStatement object) {
		// Sets the scope for lookups inside this block; it is not restored when the block ends.
		localScope.setScope(object.getOpensScope());
		List<RBElement> result = new ArrayList<>();
		for (Statement e : object.getSubStatements()) {
			Object obj = doSwitch(e);
			result.addAll(RuleBook.asElementList(obj));
		}
		return result;
	}

	/**
	 * Needs location info for its line; the body may be any statement, and its result is flattened
	 * into the body list.
	 */
	@Override
	public Object caseDoWhileStatement(DoWhileStatement object) {
		RBDoWhileStatement doWhile = f.createRBDoWhileStatement();

		doWhile.setLocationInfo(createLocationInfo(object));

		formulaLineNumber.put(doWhile, (int) object.getLocationInfo().getStartLine());

		RBExpression c = doSwitchAsExpression(object.getCondition());
		doWhile.setCondition(c);

		if (object.getBody() != null) {
			Object obj = doSwitch(object.getBody());
			List<RBElement> list = RuleBook.asElementList(obj);
			doWhile.getBody().addAll(list);
		}

		return doWhile;
	}

	private void recordLineNumber(FunctionCallExpression object, RBElement element) {
		if( object.getLocationInfo() != null) {
			int startLine = (int) object.getLocationInfo().getStartLine();
			formulaLineNumber.put(element, startLine);
		}
	}

	/**
	 * Supplies constructor arguments on demand: index -1 means the qualifier, an index past the
	 * actual parameters gets a default value from the factory, and any other index is the
	 * translated actual parameter.
	 */
	private Object createFromConstructor(final RBExpression qualifier, String functionName,
			final FunctionCallExpression object, IntrinsicFunctions.Constructor constructor) {
		Object element = intrinsicFunctionsFactory.create(constructor, new IArgumentValueProvider() {
			@Override
			public Object getValue(IntrinsicFunctions.Argument argument) {
				if (argument.index == -1) {
					return qualifier;
				}
				if (argument.index >= object.getActualParams().size()) {
					// argument not found, we try to create a default value.
					return intrinsicFunctionsFactory.createDefaultValue(argument, this);
				}
				return RBDocumentBuilder.this.doSwitch(object.getActualParams().get(argument.index));
			}
		});
		if( element instanceof RBElement) {
			recordLineNumber(object, (RBElement)element);
		}
		return element;
	}

	/**
	 * This function builds the representation of parameters with kind information (in, out, in-out) in RBParameter.
	 * For this step we use the input of ParameterIOAnalyse.
	 *
	 * @param functionName
	 *            - the name of the function
	 * @param astParameterList
	 *            - the formal parameters of the function
	 * @param rulebookParameterList
	 *            - all resulting RBParameter elements
	 */
	private void parameterKindToRulebook(String functionName, EList<FormalParameterDefinition> astParameterList,
			EList<RBParameter> rulebookParameterList) {
		// Directions are matched by position; a missing analysis result or a shorter direction
		// array leaves the remaining parameters UNDEFINED.
		ParameterKind[] kind = null;
		if (analysis.hasResultForFunction(functionName)) {
			kind = analysis.getResultOfFunction(functionName);
		}
		int parameterCount = astParameterList.size();
		for (int i = 0; i < parameterCount; i++) {
			FormalParameterDefinition a = astParameterList.get(i);

			// The formal parameter case returns a symbol reference, which is the parameter's
			// value.
			RBExpression actualParam = (RBExpression)doSwitch(a);
			RBParameter p = f.createRBParameter();
			p.setValue(actualParam);

			if (kind != null && kind.length > i) {
				p.setKind(parameterKindToRulebookKind(kind[i]));
			} else {
				p.setKind(RBParameterKind.UNDEFINED);
			}
			rulebookParameterList.add(p);
		}
	}

	/**
	 * @see parameterKindToRulebook
	 */
	private void parameterKindToRulebook(String functionName, EList<ActualParameter> astParameterList,
			RBFunctionExpression function) {
		ParameterKind[] kind = null;
		if (analysis.hasResultForFunction(functionName)) {
			kind = analysis.getResultOfFunction(functionName);
		}
		int parameterCount = astParameterList.size();
		for (int i = 0; i < parameterCount; i++) {
			ActualParameter a = astParameterList.get(i);

			RBExpression actualParam = doSwitchAsExpression(a);
			RBParameter p = f.createRBParameter();
			p.setValue(actualParam);

			// Same positional matching as for formal parameters: actual parameter i takes
			// direction i when the analysis has one.
			if (kind != null && i < kind.length) {
				p.setKind(parameterKindToRulebookKind(kind[i]));
			} else {
				p.setKind(RBParameterKind.UNDEFINED);
			}
			function.getArguments().add(p);
		}
	}

	/**
	 * Any direction not listed maps to null.
	 */
	private RBParameterKind parameterKindToRulebookKind(ParameterKind parameterKind) {
		switch (parameterKind) {
		case In:
			return RBParameterKind.IN;
		case Out:
			return RBParameterKind.OUT;
		case InOut:
			return RBParameterKind.IN_OUT;
		case Unused:
			return RBParameterKind.UNUSED;
		default:
			return null;
		}
	}

	/**
	 * The parameter wrapper is left out; only its value is translated.
	 */
	@Override
	public Object caseByReferenceActualParameterExpression(ByReferenceActualParameterExpression object) {
		return doSwitch(object.getValue());
	}

	@Override
	public Object caseByValueActualParameterExpression(ByValueActualParameterExpression object) {
		return doSwitch(object.getValue());
	}

	/**
	 * A missing argument is shown as three dots.
	 */
	@Override
	public Object caseMissingActualParameter(MissingActualParameter object) {
		RBLiteral dots = f.createRBLiteral();
		dots.setValue("...");
		return dots;
	}

	@Override
	public IFormulaExtractionStrategy getFormulaExtractionStrategy() {
		return this.strategy;
	}

	public void setConfigFileProperties(Properties properties) {
		configFileProperties = properties;
	}

	/**
	 * An expression is returned as is and a formula is wrapped. Anything else, including the null
	 * from a filtered node, becomes an empty RBExpression, so callers never receive null.
	 */
	protected RBExpression doSwitchAsExpression(Expression expr) {
		Object result = doSwitch(expr);
		if (result instanceof RBExpression) {
			return ((RBExpression) result);
		}
		if (result instanceof RBFormula) {
			RBFormulaExpression f = RulebookFactory.eINSTANCE.createRBFormulaExpression();
			f.setFormula((RBFormula) result);
			return f;
		}
		return RulebookFactory.eINSTANCE.createRBExpression();
	}

	/**
	 * Same normalisation as for expressions, applied to actual parameters.
	 */
	private RBExpression doSwitchAsExpression(ActualParameter expr) {
		Object result = doSwitch(expr);
		if (result instanceof RBExpression) {
			return ((RBExpression) result);
		}
		if (result instanceof RBFormula) {
			RBFormulaExpression f = RulebookFactory.eINSTANCE.createRBFormulaExpression();
			f.setFormula((RBFormula) result);
			return f;
		}
		return RulebookFactory.eINSTANCE.createRBExpression();
	}

	/**
	 * Copies only the start line; returns null when the node has no location.
	 */
	private static RBSourceLocation createLocationInfo(GASTMSyntaxObject object) {
		RBSourceLocation result = null;

		if (object.getLocationInfo() != null) {
			result = RulebookFactory.eINSTANCE.createRBSourceLocation();
			result.setStartLine((int) object.getLocationInfo().getStartLine());
		}
		return result;
	}

	@Override
	public Map<Object, Object> getGastmMapping() {
		return gastmMapping;
	}

	@Override
	public void resetGastMapping() {
		gastmMapping.clear();
	}

	// x.void* y | *(x.void* y)
	@Override
	public Object caseTypeQualifiedIdentifierReference(TypeQualifiedIdentifierReference object) {
		// A type-qualified reference is rewritten as a pointer-qualified one over the same member,
		// so caseQualifiedOverPointer handles it.
		QualifiedIdentifierReference qualifiedIdentifierReference = GastmFactory.eINSTANCE.createQualifiedOverPointer();
		qualifiedIdentifierReference.setMember(object.getMember());

		// Only the first aggregate type is used; when it is not a named type reference the
		// qualifiers stay unset.
		TypeReference qualifierType = object.getAggregateType().get(0);
		if (qualifierType instanceof NamedTypeReference) {
			IdentifierReference qualifierTypeReference = GastmFactory.eINSTANCE.createIdentifierReference();
			qualifierTypeReference
					.setName(((NamedTypeReference) qualifierType).getTypeName());
			qualifiedIdentifierReference.setQualifiers(qualifierTypeReference);
		}
		return doSwitch(qualifiedIdentifierReference);
	}

}
