/*
 * Declares the EMF metadata of the rulebook AST: identity constants, a singleton instance, and
 * getters for each model class, its own attributes and references, the enums and one data type.
 * Getters are grouped per class, with the class getter first and then its feature getters named
 * Class_Feature, e.g. getRBDocument followed by getRBDocument_Name, _Fragments and _Symbols for
 * RBDocument's accessors. Reading eINSTANCE or any Literals constant initializes the interface and
 * calls RulebookPackageImpl.init(). The nested Literals interface caches the EClass of each class
 * for direct use.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface RulebookPackage extends EPackage {
	/**
	 * eNAME, eNS_URI and eNS_PREFIX are compile-time String constants, so they are inlined where
	 * used, and reading them neither initializes this interface nor runs init().
	 */
	String eNAME = "ast";

	/**
	 * Changing this value changes how EMF identifies the package, e.g. in registries keyed by
	 * namespace URI.
	 */
	String eNS_URI = "at.weltatra.codeanalytics.rulebook.ast";

	String eNS_PREFIX = "at.weltatra.codeanalytics.rulebook";

	/**
	 * Set when the interface is first initialized, which happens on first access to eINSTANCE or
	 * to Literals; because the value comes from the implementation class, this interface and
	 * RulebookPackageImpl depend on each other at load time.
	 */
	RulebookPackage eINSTANCE = at.weltatra.codeanalytics.rulebook.ast.impl.RulebookPackageImpl.init();

	/**
	 * Feature getters return EAttribute for plain values such as strings, ints, booleans, doubles
	 * and enum values, and EReference for model objects and lists of them.
	 */
	EClass getRBAlgorithm();
	EClass getRBAnnotationExpression();
	EAttribute getRBAnnotationExpression_Text();
	EReference getRBAnnotationExpression_InnerExpression();
	EClass getRBBinaryExpression();
	EReference getRBBinaryExpression_LeftOperand();
	EReference getRBBinaryExpression_RightOperand();
	EAttribute getRBBinaryExpression_Operator();
	EClass getRBBreakStatement();
	EAttribute getRBBreakStatement_TargetLabel();
	EClass getRBCaseBlock();
	EReference getRBCaseBlock_CaseExpressions();
	EReference getRBCaseBlock_Body();
	EClass getRBCondition();
	EReference getRBCondition_LeftOperand();
	EReference getRBCondition_RightOperand();
	EAttribute getRBCondition_Operator();
	EClass getRBContinueStatement();
	EClass getRBDecisionTableEntry();
	EReference getRBDecisionTableEntry_Expression();
	EReference getRBDecisionTableEntry_Condition();
	EClass getRBDecisionTableExpression();
	EReference getRBDecisionTableExpression_Entries();
	EClass getRBDocument();
	EAttribute getRBDocument_Name();
	EReference getRBDocument_Fragments();
	EReference getRBDocument_Symbols();
	EClass getRBDimension();
	EReference getRBDimension_LowBound();
	EReference getRBDimension_HighBound();
	/**
	 * RBElement's features, location info and style, are listed only here; subclasses such as
	 * RBExpression list just what they add, e.g. getRBExpression_Unit.
	 */
	EClass getRBElement();
	EReference getRBElement_LocationInfo();
	EAttribute getRBElement_Style();
	EClass getRBExpression();
	/**
	 * An EAttribute because an expression's unit is a plain string, unlike getRBSymbol_Unit, which
	 * is an EReference to an RBUnit.
	 */
	EAttribute getRBExpression_Unit();
	EClass getRBCollectionExpression();
	EReference getRBCollectionExpression_ExpressionList();
	/**
	 * Columns and rows are int attributes, while the data list is a reference to RBExpression
	 * objects.
	 */
	EClass getRBMatrix();
	EAttribute getRBMatrix_Columns();
	EAttribute getRBMatrix_Rows();
	EReference getRBMatrix_Data();
	EClass getRBFigure();
	EAttribute getRBFigure_FileName();
	EAttribute getRBFigure_SvgWidth();
	EAttribute getRBFigure_SvgHeight();
	/**
	 * Matches RBFormula: the left-hand side is a symbol reference and the index range a list, both
	 * references; only the equation key is an attribute.
	 */
	EClass getRBFormula();
	EReference getRBFormula_LeftHandSide();
	EReference getRBFormula_RightHandSide();
	EReference getRBFormula_PreCondition();
	EAttribute getRBFormula_EquationKey();
	EReference getRBFormula_IndexRange();
	EClass getRBFormulaEvaluate();
	EAttribute getRBFormulaEvaluate_FunctionName();
	EReference getRBFormulaEvaluate_Parameters();
	EAttribute getRBFormulaEvaluate_IsVarEvaluation();
	EAttribute getRBFormulaEvaluate_EvaluationMode();
	EAttribute getRBFormulaEvaluate_Decimals();
	EClass getRBFormulaExpression();
	EReference getRBFormulaExpression_Formula();
	EClass getRBForStatement();
	EReference getRBForStatement_InitExpression();
	EReference getRBForStatement_UpperBound();
	EReference getRBForStatement_Increment();
	/**
	 * Two ways of naming the called function sit side by side: CalledFunction is a string
	 * attribute and CalledFunctionSymbol a reference to a symbol, while Function holds the
	 * RBFunction enum value as an attribute.
	 */
	EClass getRBFunctionExpression();
	EReference getRBFunctionExpression_Arguments();
	EReference getRBFunctionExpression_Qualifier();
	EAttribute getRBFunctionExpression_CalledFunction();
	EReference getRBFunctionExpression_CalledFunctionSymbol();
	EAttribute getRBFunctionExpression_Function();
	EReference getRBFunctionExpression_PreCondition();
	EClass getRBGotoStatement();
	EReference getRBGotoStatement_Target();
	EReference getRBGotoStatement_PathCondition();
	EClass getRBIfStatement();
	EReference getRBIfStatement_Condition();
	EReference getRBIfStatement_ThenBody();
	EReference getRBIfStatement_ElseBody();
	EClass getRBInclude();
	EAttribute getRBInclude_FileName();
	/**
	 * RBPlot's yValues array is an EAttribute, one value of array type rather than a list of
	 * objects.
	 */
	EClass getRBPlot();
	EAttribute getRBPlot_FunctionName();
	EAttribute getRBPlot_LowerBound();
	EAttribute getRBPlot_UpperBound();
	EAttribute getRBPlot_YValues();
	EReference getRBPlot_Parameters();
	EAttribute getRBPlot_LineColor();
	EAttribute getRBPlot_LineWidth();
	EAttribute getRBPlot_LineStyle();
	EAttribute getRBPlot_Variable();
	EAttribute getRBPlot_Legend();
	/**
	 * RBIntegerLiteral, RBStringLiteral and RBRealLiteral add no features, so only class getters
	 * exist for them, and their value is read through getRBLiteral_Value.
	 */
	EClass getRBIntegerLiteral();
	EClass getRBIndexRange();
	EReference getRBIndexRange_IndexSymbol();
	EClass getRBLiteral();
	EAttribute getRBLiteral_Value();
	EClass getRBCharLiteral();
	EClass getRBComplexLiteral();
	EReference getRBComplexLiteral_RealPart();
	EReference getRBComplexLiteral_ImagPart();
	EClass getRBStringLiteral();
	/**
	 * The condition and body of the loop kinds live on RBLoopStatement, so RBRepeatStatement and
	 * RBDoWhileStatement have class getters only, and RBForStatement lists just its three extra
	 * expressions.
	 */
	EClass getRBLoopStatement();
	EReference getRBLoopStatement_Condition();
	EReference getRBLoopStatement_Body();
	EClass getRBParagraph();
	EAttribute getRBParagraph_Text();
	EAttribute getRBParagraph_Verbatim();
	EReference getRBParagraph_Reference();
	EAttribute getRBParagraph_Size();
	/**
	 * Kind is an attribute holding the RBParameterKind enum; value is a reference to an
	 * RBExpression.
	 */
	EClass getRBParameter();
	EReference getRBParameter_Value();
	EAttribute getRBParameter_Kind();
	EClass getRBRangeExpression();
	EReference getRBRangeExpression_FromExpression();
	EReference getRBRangeExpression_ToExpression();
	EClass getRBRealLiteral();
	EClass getRBRepeatStatement();
	EClass getRBReturnStatement();
	EReference getRBReturnStatement_ReturnValue();
	/**
	 * Symbols, Referenes and FormalParameters are list references; the block content is read
	 * through getRBBlock_Content, since RBRule extends RBBlock.
	 */
	EClass getRBRule();
	EReference getRBRule_Symbols();
	EReference getRBRule_Referenes();
	EAttribute getRBRule_AlgorithmName();
	EReference getRBRule_FormalParameters();
	EAttribute getRBRule_Identifier();
	EClass getRBStatement();
	EClass getRBLabeledStatement();
	EAttribute getRBLabeledStatement_Name();
	EReference getRBLabeledStatement_StatementOrFormula();
	EClass getRBSwitchStatement();
	EReference getRBSwitchStatement_SwitchExpression();
	EReference getRBSwitchStatement_Cases();
	EReference getRBSwitchStatement_DefaultCase();
	/**
	 * One getter per RBSymbol accessor, in the same order as the interface declares them.
	 */
	EClass getRBSymbol();
	EAttribute getRBSymbol_Description();
	EReference getRBSymbol_SymbolName();
	EAttribute getRBSymbol_SymbolParam();
	EAttribute getRBSymbol_SymbolStyle();
	EReference getRBSymbol_Unit();
	EReference getRBSymbol_Values();
	EReference getRBSymbol_Location();
	EClass getRBSymbolName();
	EAttribute getRBSymbolName_SymbolString();
	EAttribute getRBSymbolName_Identifier();
	EClass getRBSymbolReference();
	EReference getRBSymbolReference_RefersTo();
	EReference getRBSymbolReference_SymbolName();
	EAttribute getRBSymbolReference_ArrayDimension();
	EClass getRBSymbolTable();
	EReference getRBSymbolTable_Entries();
	EClass getRBSymbolValue();
	EAttribute getRBSymbolValue_Name();
	EAttribute getRBSymbolValue_Encoding();
	EClass getRBTableOfSymbols();
	EAttribute getRBTableOfSymbols_Scope();
	EClass getRBUnaryExpression();
	EReference getRBUnaryExpression_Argument();
	EAttribute getRBUnaryExpression_Operator();
	EClass getRBUnit();
	EAttribute getRBUnit_UnitString();
	EClass getRBWhileStatement();
	EClass getRBDoWhileStatement();
	/**
	 * Only fileName and startLine are exposed as features; RBSourceLocation's setFilePath and
	 * setEndLine have no getter here, so reflective access through this package does not see those
	 * values.
	 */
	EClass getRBSourceLocation();
	EAttribute getRBSourceLocation_FileName();
	EAttribute getRBSourceLocation_StartLine();
	EClass getRBNewLine();
	EAttribute getRBNewLine_LineCount();
	EClass getRBNewPage();
	EClass getRBSection();
	EAttribute getRBSection_Level();
	EReference getRBSection_Symbols();
	EReference getRBSection_Bookmark();
	EClass getRBDiagram();
	EReference getRBDiagram_Plots();
	EAttribute getRBDiagram_UpperBound();
	EAttribute getRBDiagram_LowerBound();
	EAttribute getRBDiagram_XValues();
	EAttribute getRBDiagram_XAxisDescription();
	EAttribute getRBDiagram_SubTitle();
	/**
	 * RBPlotParameter holds the shared symbol reference, identifier and unit; the value, string
	 * and range subclasses each list only what they add.
	 */
	EClass getRBPlotParameter();
	EReference getRBPlotParameter_Symbolreference();
	EAttribute getRBPlotParameter_Identifier();
	EAttribute getRBPlotParameter_Unit();
	EClass getRBPlotValueParameter();
	EAttribute getRBPlotValueParameter_Value();
	EClass getRBPlotStringParameter();
	EAttribute getRBPlotStringParameter_Value();
	EClass getRBPlotRangeParameter();
	EAttribute getRBPlotRangeParameter_LowerBound();
	EAttribute getRBPlotRangeParameter_UpperBound();
	EClass getRBCaseMarker();
	EReference getRBCaseMarker_Condition();
	EAttribute getRBCaseMarker_Start();
	EAttribute getRBCaseMarker_Text();
	EClass getRBTerminationStatement();
	EReference getRBTerminationStatement_ExitValue();
	EClass getRBDocumentReference();
	EAttribute getRBDocumentReference_External();
	EAttribute getRBDocumentReference_Hlink();
	EReference getRBDocumentReference_Condition();
	EClass getRBBookmark();
	EAttribute getRBBookmark_Name();
	EAttribute getRBBookmark_Location();
	EClass getRBTable();
	EReference getRBTable_Header();
	EReference getRBTable_Body();
	EClass getRBTableRow();
	EReference getRBTableRow_Cells();
	EClass getRBTableCell();
	EReference getRBTableCell_Value();
	EClass getRBErrorStatment();
	EReference getRBErrorStatment_ErrorValue();
	EClass getRBTabbedContainer();
	EReference getRBTabbedContainer_Tabs();
	EClass getRBTab();
	EReference getRBTab_Elements();
	EAttribute getRBTab_Name();
	EAttribute getRBTab_Default();
	EClass getRBBlock();
	EReference getRBBlock_Content();
	/**
	 * Metadata for the enums, e.g. getRBFunction and getRBParameterKind describe the Java enums
	 * RBFunction and RBParameterKind.
	 */
	EEnum getRBBinaryOperator();
	EEnum getRBConditionOperator();
	EEnum getRBFunction();
	EEnum getRBParameterKind();
	EEnum getRBUnaryOperator();
	EDataType getDiagramValuesArray();
	RulebookFactory getRulebookFactory();

	/**
	 * Holds one EClass constant per class getter above, in the same order; they are computed once,
	 * when Literals is first used, and that first use also initializes the enclosing interface
	 * through eINSTANCE.
	 */
	interface Literals {
		/**
		 * Only classes are cached here; feature, enum and data-type metadata have to be fetched
		 * through the getters on eINSTANCE.
		 */
		EClass RB_ALGORITHM = eINSTANCE.getRBAlgorithm();

		EClass RB_ANNOTATION_EXPRESSION = eINSTANCE.getRBAnnotationExpression();

		EClass RB_BINARY_EXPRESSION = eINSTANCE.getRBBinaryExpression();

		EClass RB_BREAK_STATEMENT = eINSTANCE.getRBBreakStatement();

		EClass RB_CASE_BLOCK = eINSTANCE.getRBCaseBlock();

		EClass RB_CONDITION = eINSTANCE.getRBCondition();

		EClass RB_CONTINUE_STATEMENT = eINSTANCE.getRBContinueStatement();

		EClass RB_DECISION_TABLE_ENTRY = eINSTANCE.getRBDecisionTableEntry();

		EClass RB_DECISION_TABLE_EXPRESSION = eINSTANCE.getRBDecisionTableExpression();

		EClass RB_DOCUMENT = eINSTANCE.getRBDocument();

		EClass RB_DIMENSION = eINSTANCE.getRBDimension();

		EClass RB_ELEMENT = eINSTANCE.getRBElement();

		EClass RB_EXPRESSION = eINSTANCE.getRBExpression();

		EClass RB_COLLECTION_EXPRESSION = eINSTANCE.getRBCollectionExpression();

		EClass RB_MATRIX = eINSTANCE.getRBMatrix();

		EClass RB_FIGURE = eINSTANCE.getRBFigure();

		EClass RB_FORMULA = eINSTANCE.getRBFormula();

		EClass RB_FORMULA_EVALUATE = eINSTANCE.getRBFormulaEvaluate();

		EClass RB_FORMULA_EXPRESSION = eINSTANCE.getRBFormulaExpression();

		EClass RB_FOR_STATEMENT = eINSTANCE.getRBForStatement();

		EClass RB_FUNCTION_EXPRESSION = eINSTANCE.getRBFunctionExpression();

		EClass RB_GOTO_STATEMENT = eINSTANCE.getRBGotoStatement();

		EClass RB_IF_STATEMENT = eINSTANCE.getRBIfStatement();

		EClass RB_INCLUDE = eINSTANCE.getRBInclude();

		EClass RB_PLOT = eINSTANCE.getRBPlot();

		EClass RB_INTEGER_LITERAL = eINSTANCE.getRBIntegerLiteral();

		EClass RB_INDEX_RANGE = eINSTANCE.getRBIndexRange();

		EClass RB_LITERAL = eINSTANCE.getRBLiteral();

		EClass RB_CHAR_LITERAL = eINSTANCE.getRBCharLiteral();

		EClass RB_COMPLEX_LITERAL = eINSTANCE.getRBComplexLiteral();

		EClass RB_STRING_LITERAL = eINSTANCE.getRBStringLiteral();

		EClass RB_LOOP_STATEMENT = eINSTANCE.getRBLoopStatement();

		EClass RB_PARAGRAPH = eINSTANCE.getRBParagraph();

		EClass RB_PARAMETER = eINSTANCE.getRBParameter();

		EClass RB_RANGE_EXPRESSION = eINSTANCE.getRBRangeExpression();

		EClass RB_REAL_LITERAL = eINSTANCE.getRBRealLiteral();

		EClass RB_REPEAT_STATEMENT = eINSTANCE.getRBRepeatStatement();

		EClass RB_RETURN_STATEMENT = eINSTANCE.getRBReturnStatement();

		EClass RB_RULE = eINSTANCE.getRBRule();

		EClass RB_STATEMENT = eINSTANCE.getRBStatement();

		EClass RB_LABELED_STATEMENT = eINSTANCE.getRBLabeledStatement();

		EClass RB_SWITCH_STATEMENT = eINSTANCE.getRBSwitchStatement();

		EClass RB_SYMBOL = eINSTANCE.getRBSymbol();

		EClass RB_SYMBOL_NAME = eINSTANCE.getRBSymbolName();

		EClass RB_SYMBOL_REFERENCE = eINSTANCE.getRBSymbolReference();

		EClass RB_SYMBOL_TABLE = eINSTANCE.getRBSymbolTable();

		EClass RB_SYMBOL_VALUE = eINSTANCE.getRBSymbolValue();

		EClass RB_TABLE_OF_SYMBOLS = eINSTANCE.getRBTableOfSymbols();

		EClass RB_UNARY_EXPRESSION = eINSTANCE.getRBUnaryExpression();

		EClass RB_UNIT = eINSTANCE.getRBUnit();

		EClass RB_WHILE_STATEMENT = eINSTANCE.getRBWhileStatement();

		EClass RB_DO_WHILE_STATEMENT = eINSTANCE.getRBDoWhileStatement();

		EClass RB_SOURCE_LOCATION = eINSTANCE.getRBSourceLocation();

		EClass RB_NEW_LINE = eINSTANCE.getRBNewLine();

		EClass RB_NEW_PAGE = eINSTANCE.getRBNewPage();

		EClass RB_SECTION = eINSTANCE.getRBSection();

		EClass RB_DIAGRAM = eINSTANCE.getRBDiagram();

		EClass RB_PLOT_PARAMETER = eINSTANCE.getRBPlotParameter();

		EClass RB_PLOT_VALUE_PARAMETER = eINSTANCE.getRBPlotValueParameter();

		EClass RB_PLOT_STRING_PARAMETER = eINSTANCE.getRBPlotStringParameter();

		EClass RB_PLOT_RANGE_PARAMETER = eINSTANCE.getRBPlotRangeParameter();

		EClass RB_CASE_MARKER = eINSTANCE.getRBCaseMarker();

		EClass RB_TERMINATION_STATEMENT = eINSTANCE.getRBTerminationStatement();

		EClass RB_DOCUMENT_REFERENCE = eINSTANCE.getRBDocumentReference();

		EClass RB_BOOKMARK = eINSTANCE.getRBBookmark();

		EClass RB_TABLE = eINSTANCE.getRBTable();

		EClass RB_TABLE_ROW = eINSTANCE.getRBTableRow();

		EClass RB_TABLE_CELL = eINSTANCE.getRBTableCell();

		EClass RB_ERROR_STATMENT = eINSTANCE.getRBErrorStatment();

		EClass RB_TABBED_CONTAINER = eINSTANCE.getRBTabbedContainer();

		EClass RB_TAB = eINSTANCE.getRBTab();

		/**
		 * Last constant, mirroring getRBBlock; a class added to the package needs both a getter
		 * above and a constant here, in the matching position.
		 */
		EClass RB_BLOCK = eINSTANCE.getRBBlock();
	}
}
