/*
 * Creates Rulebook model objects and converts the model's data-type values to and from strings for
 * EMF. init first looks for a factory already registered under the package namespace URI and
 * builds a new one only when none is found or the lookup fails. Generic callers go through create,
 * createFromString and convertToString, which pick a typed method by the classifier ID of the
 * EClass or EDataType they are given. Typed callers can call the createRB... methods directly.
 * Every create method returns a new, empty instance, and the enum parsers reject text that matches
 * no enumerator instead of returning null.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBAlgorithm;
import at.weltatra.codeanalytics.rulebook.ast.RBAnnotationExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBBlock;
import at.weltatra.codeanalytics.rulebook.ast.RBBookmark;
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
import at.weltatra.codeanalytics.rulebook.ast.RBDimension;
import at.weltatra.codeanalytics.rulebook.ast.RBDoWhileStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBDocumentReference;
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
import at.weltatra.codeanalytics.rulebook.ast.RBPlot;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotRangeParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotStringParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotValueParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBRangeExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBRealLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBRepeatStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBReturnStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.RBSection;
import at.weltatra.codeanalytics.rulebook.ast.RBSourceLocation;
import at.weltatra.codeanalytics.rulebook.ast.RBStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBStringLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBSwitchStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolTable;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolValue;
import at.weltatra.codeanalytics.rulebook.ast.RBTab;
import at.weltatra.codeanalytics.rulebook.ast.RBTabbedContainer;
import at.weltatra.codeanalytics.rulebook.ast.RBTable;
import at.weltatra.codeanalytics.rulebook.ast.RBTableCell;
import at.weltatra.codeanalytics.rulebook.ast.RBTableOfSymbols;
import at.weltatra.codeanalytics.rulebook.ast.RBTableRow;
import at.weltatra.codeanalytics.rulebook.ast.RBTerminationStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBUnit;
import at.weltatra.codeanalytics.rulebook.ast.RBWhileStatement;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * Keeps no fields of its own; the package it belongs to is reached through getEPackage() inherited
 * from EFactoryImpl.
 */
public class RulebookFactoryImpl extends EFactoryImpl implements RulebookFactory {
	/**
	 * Prefers the factory held by the global EPackage registry, so code sharing that registry
	 * shares one instance. When the registry has nothing under the namespace URI, or the lookup
	 * throws, a new RulebookFactoryImpl is returned; init does not register it.
	 */
	public static RulebookFactory init() {
		try {
			// The cast throws ClassCastException if a factory of another type is registered under
			// this URI; the catch below turns that into the fallback path as well.
			RulebookFactory theRulebookFactory = (RulebookFactory)EPackage.Registry.INSTANCE.getEFactory(RulebookPackage.eNS_URI);
			if (theRulebookFactory != null) {
				return theRulebookFactory;
			}
		}
		catch (Exception exception) {
			// The failure is logged and swallowed, so callers get a factory back instead of an
			// exception.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new RulebookFactoryImpl();
	}

	/**
	 * Public so init can fall back to it and other code can build a factory outside the registry.
	 */
	public RulebookFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Dispatch uses only the numeric classifier ID, not the EClass identity or name: any
		// EClass whose getClassifierID() is 50 yields a new RBWhileStatementImpl. The case numbers
		// must stay in step with the classifier IDs the package reports, and with the same numbers
		// in RulebookSwitch, or objects of the wrong type are created. eClass must not be null.
		switch (eClass.getClassifierID()) {
			case 0: return createRBAlgorithm();
			case 1: return createRBAnnotationExpression();
			case 2: return createRBBinaryExpression();
			case 3: return createRBBreakStatement();
			case 4: return createRBCaseBlock();
			case 5: return createRBCondition();
			case 6: return createRBContinueStatement();
			case 7: return createRBDecisionTableEntry();
			case 8: return createRBDecisionTableExpression();
			case 9: return createRBDocument();
			case 10: return createRBDimension();
			case 11: return createRBElement();
			case 12: return createRBExpression();
			case 13: return createRBCollectionExpression();
			case 14: return createRBMatrix();
			case 15: return createRBFigure();
			case 16: return createRBFormula();
			case 17: return createRBFormulaEvaluate();
			case 18: return createRBFormulaExpression();
			case 19: return createRBForStatement();
			case 20: return createRBFunctionExpression();
			case 21: return createRBGotoStatement();
			case 22: return createRBIfStatement();
			case 23: return createRBInclude();
			case 24: return createRBPlot();
			case 25: return createRBIntegerLiteral();
			case 26: return createRBIndexRange();
			case 27: return createRBLiteral();
			case 28: return createRBCharLiteral();
			case 29: return createRBComplexLiteral();
			case 30: return createRBStringLiteral();
			case 31: return createRBLoopStatement();
			case 32: return createRBParagraph();
			case 33: return createRBParameter();
			case 34: return createRBRangeExpression();
			case 35: return createRBRealLiteral();
			case 36: return createRBRepeatStatement();
			case 37: return createRBReturnStatement();
			case 38: return createRBRule();
			case 39: return createRBStatement();
			case 40: return createRBLabeledStatement();
			case 41: return createRBSwitchStatement();
			case 42: return createRBSymbol();
			case 43: return createRBSymbolName();
			case 44: return createRBSymbolReference();
			case 45: return createRBSymbolTable();
			case 46: return createRBSymbolValue();
			case 47: return createRBTableOfSymbols();
			case 48: return createRBUnaryExpression();
			case 49: return createRBUnit();
			case 50: return createRBWhileStatement();
			case 51: return createRBDoWhileStatement();
			case 52: return createRBSourceLocation();
			case 53: return createRBNewLine();
			case 54: return createRBNewPage();
			case 55: return createRBSection();
			case 56: return createRBDiagram();
			// ID 57 has no case here, so a request for it falls to the default and throws.
			case 58: return createRBPlotValueParameter();
			case 59: return createRBPlotStringParameter();
			case 60: return createRBPlotRangeParameter();
			case 61: return createRBCaseMarker();
			case 62: return createRBTerminationStatement();
			case 63: return createRBDocumentReference();
			case 64: return createRBBookmark();
			case 65: return createRBTable();
			case 66: return createRBTableRow();
			case 67: return createRBTableCell();
			case 68: return createRBErrorStatment();
			case 69: return createRBTabbedContainer();
			case 70: return createRBTab();
			case 71: return createRBBlock();
			// IDs with no case, such as 57, the data-type IDs 72 to 77 and anything above 71, end
			// here with IllegalArgumentException naming the class.
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Only the data-type IDs 72 to 77 are handled, each by one typed parser; any other ID,
		// including every EClass ID from 0 to 71, is rejected at the default.
		switch (eDataType.getClassifierID()) {
			case 72:
				return createRBBinaryOperatorFromString(eDataType, initialValue);
			case 73:
				return createRBConditionOperatorFromString(eDataType, initialValue);
			case 74:
				return createRBFunctionFromString(eDataType, initialValue);
			case 75:
				return createRBParameterKindFromString(eDataType, initialValue);
			case 76:
				return createRBUnaryOperatorFromString(eDataType, initialValue);
			case 77:
				return createDiagramValuesArrayFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// Uses the same ID-to-type table as createFromString, so each data type is written by the
		// converter that pairs with its parser.
		switch (eDataType.getClassifierID()) {
			case 72:
				return convertRBBinaryOperatorToString(eDataType, instanceValue);
			case 73:
				return convertRBConditionOperatorToString(eDataType, instanceValue);
			case 74:
				return convertRBFunctionToString(eDataType, instanceValue);
			case 75:
				return convertRBParameterKindToString(eDataType, instanceValue);
			case 76:
				return convertRBUnaryOperatorToString(eDataType, instanceValue);
			case 77:
				return convertDiagramValuesArrayToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each typed create method builds a fresh, empty instance on every call with no caching; the
	 * object is not contained in any parent or resource until the caller adds it.
	 */
	@Override
	public RBAlgorithm createRBAlgorithm() {
		RBAlgorithmImpl rbAlgorithm = new RBAlgorithmImpl();
		return rbAlgorithm;
	}

	@Override
	public RBAnnotationExpression createRBAnnotationExpression() {
		RBAnnotationExpressionImpl rbAnnotationExpression = new RBAnnotationExpressionImpl();
		return rbAnnotationExpression;
	}

	@Override
	public RBBinaryExpression createRBBinaryExpression() {
		RBBinaryExpressionImpl rbBinaryExpression = new RBBinaryExpressionImpl();
		return rbBinaryExpression;
	}

	@Override
	public RBBreakStatement createRBBreakStatement() {
		RBBreakStatementImpl rbBreakStatement = new RBBreakStatementImpl();
		return rbBreakStatement;
	}

	@Override
	public RBCaseBlock createRBCaseBlock() {
		RBCaseBlockImpl rbCaseBlock = new RBCaseBlockImpl();
		return rbCaseBlock;
	}

	@Override
	public RBCondition createRBCondition() {
		RBConditionImpl rbCondition = new RBConditionImpl();
		return rbCondition;
	}

	@Override
	public RBContinueStatement createRBContinueStatement() {
		RBContinueStatementImpl rbContinueStatement = new RBContinueStatementImpl();
		return rbContinueStatement;
	}

	@Override
	public RBDecisionTableEntry createRBDecisionTableEntry() {
		RBDecisionTableEntryImpl rbDecisionTableEntry = new RBDecisionTableEntryImpl();
		return rbDecisionTableEntry;
	}

	@Override
	public RBDecisionTableExpression createRBDecisionTableExpression() {
		RBDecisionTableExpressionImpl rbDecisionTableExpression = new RBDecisionTableExpressionImpl();
		return rbDecisionTableExpression;
	}

	/**
	 * Gives a new RBDocumentImpl; in RulebookSwitch a document (ID 9) is offered only to
	 * caseRBDocument and defaultCase, never to caseRBElement.
	 */
	@Override
	public RBDocument createRBDocument() {
		RBDocumentImpl rbDocument = new RBDocumentImpl();
		return rbDocument;
	}

	@Override
	public RBDimension createRBDimension() {
		RBDimensionImpl rbDimension = new RBDimensionImpl();
		return rbDimension;
	}

	@Override
	public RBElement createRBElement() {
		RBElementImpl rbElement = new RBElementImpl();
		return rbElement;
	}

	/**
	 * Abstract-sounding types such as RBExpression, RBStatement, RBLiteral and RBLoopStatement are
	 * instantiable here too, not only their leaf subtypes.
	 */
	@Override
	public RBExpression createRBExpression() {
		RBExpressionImpl rbExpression = new RBExpressionImpl();
		return rbExpression;
	}

	@Override
	public RBCollectionExpression createRBCollectionExpression() {
		RBCollectionExpressionImpl rbCollectionExpression = new RBCollectionExpressionImpl();
		return rbCollectionExpression;
	}

	@Override
	public RBMatrix createRBMatrix() {
		RBMatrixImpl rbMatrix = new RBMatrixImpl();
		return rbMatrix;
	}

	@Override
	public RBFigure createRBFigure() {
		RBFigureImpl rbFigure = new RBFigureImpl();
		return rbFigure;
	}

	@Override
	public RBFormula createRBFormula() {
		RBFormulaImpl rbFormula = new RBFormulaImpl();
		return rbFormula;
	}

	@Override
	public RBFormulaEvaluate createRBFormulaEvaluate() {
		RBFormulaEvaluateImpl rbFormulaEvaluate = new RBFormulaEvaluateImpl();
		return rbFormulaEvaluate;
	}

	@Override
	public RBFormulaExpression createRBFormulaExpression() {
		RBFormulaExpressionImpl rbFormulaExpression = new RBFormulaExpressionImpl();
		return rbFormulaExpression;
	}

	@Override
	public RBForStatement createRBForStatement() {
		RBForStatementImpl rbForStatement = new RBForStatementImpl();
		return rbForStatement;
	}

	@Override
	public RBFunctionExpression createRBFunctionExpression() {
		RBFunctionExpressionImpl rbFunctionExpression = new RBFunctionExpressionImpl();
		return rbFunctionExpression;
	}

	@Override
	public RBGotoStatement createRBGotoStatement() {
		RBGotoStatementImpl rbGotoStatement = new RBGotoStatementImpl();
		return rbGotoStatement;
	}

	@Override
	public RBIfStatement createRBIfStatement() {
		RBIfStatementImpl rbIfStatement = new RBIfStatementImpl();
		return rbIfStatement;
	}

	@Override
	public RBInclude createRBInclude() {
		RBIncludeImpl rbInclude = new RBIncludeImpl();
		return rbInclude;
	}

	/**
	 * Plot objects use ID 24, between include (23) and integer literal (25), so the ID order in
	 * create does not follow the alphabetical order of the names.
	 */
	@Override
	public RBPlot createRBPlot() {
		RBPlotImpl rbPlot = new RBPlotImpl();
		return rbPlot;
	}

	@Override
	public RBIntegerLiteral createRBIntegerLiteral() {
		RBIntegerLiteralImpl rbIntegerLiteral = new RBIntegerLiteralImpl();
		return rbIntegerLiteral;
	}

	@Override
	public RBIndexRange createRBIndexRange() {
		RBIndexRangeImpl rbIndexRange = new RBIndexRangeImpl();
		return rbIndexRange;
	}

	@Override
	public RBLiteral createRBLiteral() {
		RBLiteralImpl rbLiteral = new RBLiteralImpl();
		return rbLiteral;
	}

	@Override
	public RBCharLiteral createRBCharLiteral() {
		RBCharLiteralImpl rbCharLiteral = new RBCharLiteralImpl();
		return rbCharLiteral;
	}

	@Override
	public RBComplexLiteral createRBComplexLiteral() {
		RBComplexLiteralImpl rbComplexLiteral = new RBComplexLiteralImpl();
		return rbComplexLiteral;
	}

	@Override
	public RBStringLiteral createRBStringLiteral() {
		RBStringLiteralImpl rbStringLiteral = new RBStringLiteralImpl();
		return rbStringLiteral;
	}

	@Override
	public RBLoopStatement createRBLoopStatement() {
		RBLoopStatementImpl rbLoopStatement = new RBLoopStatementImpl();
		return rbLoopStatement;
	}

	@Override
	public RBParagraph createRBParagraph() {
		RBParagraphImpl rbParagraph = new RBParagraphImpl();
		return rbParagraph;
	}

	@Override
	public RBParameter createRBParameter() {
		RBParameterImpl rbParameter = new RBParameterImpl();
		return rbParameter;
	}

	@Override
	public RBRangeExpression createRBRangeExpression() {
		RBRangeExpressionImpl rbRangeExpression = new RBRangeExpressionImpl();
		return rbRangeExpression;
	}

	@Override
	public RBRealLiteral createRBRealLiteral() {
		RBRealLiteralImpl rbRealLiteral = new RBRealLiteralImpl();
		return rbRealLiteral;
	}

	@Override
	public RBRepeatStatement createRBRepeatStatement() {
		RBRepeatStatementImpl rbRepeatStatement = new RBRepeatStatementImpl();
		return rbRepeatStatement;
	}

	@Override
	public RBReturnStatement createRBReturnStatement() {
		RBReturnStatementImpl rbReturnStatement = new RBReturnStatementImpl();
		return rbReturnStatement;
	}

	@Override
	public RBRule createRBRule() {
		RBRuleImpl rbRule = new RBRuleImpl();
		return rbRule;
	}

	/**
	 * A plain statement created here has ID 39; RulebookSwitch offers it to caseRBStatement and
	 * then caseRBElement.
	 */
	@Override
	public RBStatement createRBStatement() {
		RBStatementImpl rbStatement = new RBStatementImpl();
		return rbStatement;
	}

	@Override
	public RBLabeledStatement createRBLabeledStatement() {
		RBLabeledStatementImpl rbLabeledStatement = new RBLabeledStatementImpl();
		return rbLabeledStatement;
	}

	@Override
	public RBSwitchStatement createRBSwitchStatement() {
		RBSwitchStatementImpl rbSwitchStatement = new RBSwitchStatementImpl();
		return rbSwitchStatement;
	}

	@Override
	public RBSymbol createRBSymbol() {
		RBSymbolImpl rbSymbol = new RBSymbolImpl();
		return rbSymbol;
	}

	@Override
	public RBSymbolName createRBSymbolName() {
		RBSymbolNameImpl rbSymbolName = new RBSymbolNameImpl();
		return rbSymbolName;
	}

	@Override
	public RBSymbolReference createRBSymbolReference() {
		RBSymbolReferenceImpl rbSymbolReference = new RBSymbolReferenceImpl();
		return rbSymbolReference;
	}

	@Override
	public RBSymbolTable createRBSymbolTable() {
		RBSymbolTableImpl rbSymbolTable = new RBSymbolTableImpl();
		return rbSymbolTable;
	}

	@Override
	public RBSymbolValue createRBSymbolValue() {
		RBSymbolValueImpl rbSymbolValue = new RBSymbolValueImpl();
		return rbSymbolValue;
	}

	@Override
	public RBTableOfSymbols createRBTableOfSymbols() {
		RBTableOfSymbolsImpl rbTableOfSymbols = new RBTableOfSymbolsImpl();
		return rbTableOfSymbols;
	}

	@Override
	public RBUnaryExpression createRBUnaryExpression() {
		RBUnaryExpressionImpl rbUnaryExpression = new RBUnaryExpressionImpl();
		return rbUnaryExpression;
	}

	@Override
	public RBUnit createRBUnit() {
		RBUnitImpl rbUnit = new RBUnitImpl();
		return rbUnit;
	}

	/**
	 * RBWhileStatementImpl's constructor is protected; this call compiles only because the factory
	 * lives in the same package.
	 */
	@Override
	public RBWhileStatement createRBWhileStatement() {
		RBWhileStatementImpl rbWhileStatement = new RBWhileStatementImpl();
		return rbWhileStatement;
	}

	@Override
	public RBDoWhileStatement createRBDoWhileStatement() {
		RBDoWhileStatementImpl rbDoWhileStatement = new RBDoWhileStatementImpl();
		return rbDoWhileStatement;
	}

	@Override
	public RBSourceLocation createRBSourceLocation() {
		RBSourceLocationImpl rbSourceLocation = new RBSourceLocationImpl();
		return rbSourceLocation;
	}

	@Override
	public RBNewLine createRBNewLine() {
		RBNewLineImpl rbNewLine = new RBNewLineImpl();
		return rbNewLine;
	}

	@Override
	public RBNewPage createRBNewPage() {
		RBNewPageImpl rbNewPage = new RBNewPageImpl();
		return rbNewPage;
	}

	@Override
	public RBSection createRBSection() {
		RBSectionImpl rbSection = new RBSectionImpl();
		return rbSection;
	}

	/**
	 * Diagram (56) is the last ID before the gap at 57; the plot-parameter types that follow start
	 * at 58.
	 */
	@Override
	public RBDiagram createRBDiagram() {
		RBDiagramImpl rbDiagram = new RBDiagramImpl();
		return rbDiagram;
	}

	/**
	 * Plot value, string and range parameters (58 to 60) are the concrete plot-parameter types the
	 * factory can build.
	 */
	@Override
	public RBPlotValueParameter createRBPlotValueParameter() {
		RBPlotValueParameterImpl rbPlotValueParameter = new RBPlotValueParameterImpl();
		return rbPlotValueParameter;
	}

	@Override
	public RBPlotStringParameter createRBPlotStringParameter() {
		RBPlotStringParameterImpl rbPlotStringParameter = new RBPlotStringParameterImpl();
		return rbPlotStringParameter;
	}

	@Override
	public RBPlotRangeParameter createRBPlotRangeParameter() {
		RBPlotRangeParameterImpl rbPlotRangeParameter = new RBPlotRangeParameterImpl();
		return rbPlotRangeParameter;
	}

	@Override
	public RBCaseMarker createRBCaseMarker() {
		RBCaseMarkerImpl rbCaseMarker = new RBCaseMarkerImpl();
		return rbCaseMarker;
	}

	@Override
	public RBTerminationStatement createRBTerminationStatement() {
		RBTerminationStatementImpl rbTerminationStatement = new RBTerminationStatementImpl();
		return rbTerminationStatement;
	}

	@Override
	public RBDocumentReference createRBDocumentReference() {
		RBDocumentReferenceImpl rbDocumentReference = new RBDocumentReferenceImpl();
		return rbDocumentReference;
	}

	@Override
	public RBBookmark createRBBookmark() {
		RBBookmarkImpl rbBookmark = new RBBookmarkImpl();
		return rbBookmark;
	}

	@Override
	public RBTable createRBTable() {
		RBTableImpl rbTable = new RBTableImpl();
		return rbTable;
	}

	@Override
	public RBTableRow createRBTableRow() {
		RBTableRowImpl rbTableRow = new RBTableRowImpl();
		return rbTableRow;
	}

	@Override
	public RBTableCell createRBTableCell() {
		RBTableCellImpl rbTableCell = new RBTableCellImpl();
		return rbTableCell;
	}

	@Override
	public RBErrorStatment createRBErrorStatment() {
		RBErrorStatmentImpl rbErrorStatment = new RBErrorStatmentImpl();
		return rbErrorStatment;
	}

	@Override
	public RBTabbedContainer createRBTabbedContainer() {
		RBTabbedContainerImpl rbTabbedContainer = new RBTabbedContainerImpl();
		return rbTabbedContainer;
	}

	@Override
	public RBTab createRBTab() {
		RBTabImpl rbTab = new RBTabImpl();
		return rbTab;
	}

	/**
	 * Block is the highest object ID (71) the factory handles; the data-type IDs start directly
	 * after it at 72.
	 */
	@Override
	public RBBlock createRBBlock() {
		RBBlockImpl rbBlock = new RBBlockImpl();
		return rbBlock;
	}

	/**
	 * Used for ID 72. When RBBinaryOperator.get finds no matching enumerator it returns null, and
	 * that case is turned into IllegalArgumentException naming both the text and the data type, so
	 * this method never returns null.
	 */
	public RBBinaryOperator createRBBinaryOperatorFromString(EDataType eDataType, String initialValue) {
		RBBinaryOperator result = RBBinaryOperator.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * A null value converts to null instead of throwing; any other value is written with its
	 * toString, so reading it back depends on get accepting that same text.
	 */
	public String convertRBBinaryOperatorToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Used for ID 73, with the same lookup-or-throw rule as the binary operator parser.
	 */
	public RBConditionOperator createRBConditionOperatorFromString(EDataType eDataType, String initialValue) {
		RBConditionOperator result = RBConditionOperator.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null stays null; other values use toString, mirroring the binary operator writer.
	 */
	public String convertRBConditionOperatorToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Used for ID 74; unknown text throws IllegalArgumentException, otherwise the matching
	 * RBFunction constant is returned.
	 */
	public RBFunction createRBFunctionFromString(EDataType eDataType, String initialValue) {
		RBFunction result = RBFunction.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertRBFunctionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Used for ID 75; like the other enum parsers it either returns a constant or throws.
	 */
	public RBParameterKind createRBParameterKindFromString(EDataType eDataType, String initialValue) {
		RBParameterKind result = RBParameterKind.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertRBParameterKindToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Used for ID 76, the last enum data type; same lookup-or-throw rule.
	 */
	public RBUnaryOperator createRBUnaryOperatorFromString(EDataType eDataType, String initialValue) {
		RBUnaryOperator result = RBUnaryOperator.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertRBUnaryOperatorToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Diagram value arrays (ID 77) have no custom text format: EFactoryImpl's default conversion
	 * for this data type is used and its result cast to double[], which throws ClassCastException
	 * if that conversion yields another type.
	 */
	public double[] createDiagramValuesArrayFromString(EDataType eDataType, String initialValue) {
		return (double[])super.createFromString(eDataType, initialValue);
	}

	/**
	 * Writing also goes through EFactoryImpl's default, so reading and writing of diagram value
	 * arrays use the same inherited format.
	 */
	public String convertDiagramValuesArrayToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	@Override
	public RulebookPackage getRulebookPackage() {
		// getEPackage() returns the package linked to this factory; the cast throws
		// ClassCastException if that package is not a RulebookPackage.
		return (RulebookPackage)getEPackage();
	}

} //RulebookFactoryImpl
