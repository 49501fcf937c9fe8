/*
 * Dispatches a Rulebook model object on its classifier ID and offers it to type-specific handlers,
 * from its most specific type up through its supertypes, stopping at the first non-null result.
 * Subclasses override only the caseRB... methods they need; every handler here returns null,
 * meaning "not handled, try the next supertype", and defaultCase ends each chain. The static
 * modelPackage is shared by all instances, filled from RulebookPackage.eINSTANCE on first
 * construction, and isSwitchFor uses it to decide which objects this switch dispatches by ID. The
 * supertype order in each case decides which override wins.
 */
package at.weltatra.codeanalytics.rulebook.ast.util;

import at.weltatra.codeanalytics.rulebook.ast.RBAlgorithm;
import at.weltatra.codeanalytics.rulebook.ast.RBAnnotationExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBlock;
import at.weltatra.codeanalytics.rulebook.ast.RBBookmark;
import at.weltatra.codeanalytics.rulebook.ast.RBBreakStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBCaseBlock;
import at.weltatra.codeanalytics.rulebook.ast.RBCaseMarker;
import at.weltatra.codeanalytics.rulebook.ast.RBCharLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBCollectionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBComplexLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBCondition;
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
import at.weltatra.codeanalytics.rulebook.ast.RBPlot;
import at.weltatra.codeanalytics.rulebook.ast.RBPlotParameter;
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
import at.weltatra.codeanalytics.rulebook.ast.RBUnit;
import at.weltatra.codeanalytics.rulebook.ast.RBWhileStatement;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * T is whatever a concrete switch computes; null is reserved as the "unhandled" signal, so a
 * handler cannot stop the fall-through by returning null for a type it matched.
 */
public class RulebookSwitch<T> extends Switch<T> {
	/**
	 * Static, so one value serves every instance; it stays null until the first RulebookSwitch is
	 * constructed.
	 */
	protected static RulebookPackage modelPackage;

	public RulebookSwitch() {
		// Fills the field only on first construction; later instances reuse the stored package.
		if (modelPackage == null) {
			modelPackage = RulebookPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// Identity comparison: only the exact package instance held in modelPackage counts. For
		// other packages the EMF Switch base class does not use the ID dispatch below.
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// classifierID is the ID of the object's EClass in this package, with the same numbering
		// as RulebookFactoryImpl.create. Each case casts theEObject to that type, so an ID that
		// does not match the object's real type throws ClassCastException.
		switch (classifierID) {
			// Worked chain: an RBAlgorithm is offered to caseRBAlgorithm, then caseRBRule,
			// caseRBBlock and caseRBElement, and finally defaultCase. Overriding only caseRBBlock
			// makes algorithms, rules and plain blocks all return that handler's result.
			case 0: {
				RBAlgorithm rbAlgorithm = (RBAlgorithm)theEObject;
				T result = caseRBAlgorithm(rbAlgorithm);
				if (result == null) result = caseRBRule(rbAlgorithm);
				if (result == null) result = caseRBBlock(rbAlgorithm);
				if (result == null) result = caseRBElement(rbAlgorithm);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Annotation, binary, decision-table, collection, matrix, formula, function and unary
			// expressions share this shape: their own handler, then caseRBExpression, then
			// caseRBElement.
			case 1: {
				RBAnnotationExpression rbAnnotationExpression = (RBAnnotationExpression)theEObject;
				T result = caseRBAnnotationExpression(rbAnnotationExpression);
				if (result == null) result = caseRBExpression(rbAnnotationExpression);
				if (result == null) result = caseRBElement(rbAnnotationExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				RBBinaryExpression rbBinaryExpression = (RBBinaryExpression)theEObject;
				T result = caseRBBinaryExpression(rbBinaryExpression);
				if (result == null) result = caseRBExpression(rbBinaryExpression);
				if (result == null) result = caseRBElement(rbBinaryExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Break, continue, goto, if, return, labeled, switch, termination and error statements
			// each go through their own handler, then caseRBStatement, then caseRBElement.
			case 3: {
				RBBreakStatement rbBreakStatement = (RBBreakStatement)theEObject;
				T result = caseRBBreakStatement(rbBreakStatement);
				if (result == null) result = caseRBStatement(rbBreakStatement);
				if (result == null) result = caseRBElement(rbBreakStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Case blocks skip both the statement and expression handlers and fall back straight
			// to caseRBElement.
			case 4: {
				RBCaseBlock rbCaseBlock = (RBCaseBlock)theEObject;
				T result = caseRBCaseBlock(rbCaseBlock);
				if (result == null) result = caseRBElement(rbCaseBlock);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// RBCondition has no supertype chain here: if caseRBCondition returns null the object
			// goes directly to defaultCase, so a caseRBElement override never sees conditions.
			case 5: {
				RBCondition rbCondition = (RBCondition)theEObject;
				T result = caseRBCondition(rbCondition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				RBContinueStatement rbContinueStatement = (RBContinueStatement)theEObject;
				T result = caseRBContinueStatement(rbContinueStatement);
				if (result == null) result = caseRBStatement(rbContinueStatement);
				if (result == null) result = caseRBElement(rbContinueStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Decision-table entries, like case blocks, fall back only to caseRBElement, not to
			// caseRBExpression.
			case 7: {
				RBDecisionTableEntry rbDecisionTableEntry = (RBDecisionTableEntry)theEObject;
				T result = caseRBDecisionTableEntry(rbDecisionTableEntry);
				if (result == null) result = caseRBElement(rbDecisionTableEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				RBDecisionTableExpression rbDecisionTableExpression = (RBDecisionTableExpression)theEObject;
				T result = caseRBDecisionTableExpression(rbDecisionTableExpression);
				if (result == null) result = caseRBExpression(rbDecisionTableExpression);
				if (result == null) result = caseRBElement(rbDecisionTableExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Documents, like conditions, bypass caseRBElement and reach defaultCase directly.
			case 9: {
				RBDocument rbDocument = (RBDocument)theEObject;
				T result = caseRBDocument(rbDocument);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Dimensions also have no fallback besides defaultCase.
			case 10: {
				RBDimension rbDimension = (RBDimension)theEObject;
				T result = caseRBDimension(rbDimension);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Objects whose exact type is RBElement reach only caseRBElement; that handler is the
			// shared fallback for most statement, expression and paragraph types in this switch.
			case 11: {
				RBElement rbElement = (RBElement)theEObject;
				T result = caseRBElement(rbElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// A plain expression (ID 12) reaches caseRBExpression and then caseRBElement.
			case 12: {
				RBExpression rbExpression = (RBExpression)theEObject;
				T result = caseRBExpression(rbExpression);
				if (result == null) result = caseRBElement(rbExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				RBCollectionExpression rbCollectionExpression = (RBCollectionExpression)theEObject;
				T result = caseRBCollectionExpression(rbCollectionExpression);
				if (result == null) result = caseRBExpression(rbCollectionExpression);
				if (result == null) result = caseRBElement(rbCollectionExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14: {
				RBMatrix rbMatrix = (RBMatrix)theEObject;
				T result = caseRBMatrix(rbMatrix);
				if (result == null) result = caseRBExpression(rbMatrix);
				if (result == null) result = caseRBElement(rbMatrix);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Figures are offered to caseRBParagraph before caseRBElement; formula evaluations,
			// includes, tables of symbols, new lines, new pages, sections and diagrams follow the
			// same paragraph chain.
			case 15: {
				RBFigure rbFigure = (RBFigure)theEObject;
				T result = caseRBFigure(rbFigure);
				if (result == null) result = caseRBParagraph(rbFigure);
				if (result == null) result = caseRBElement(rbFigure);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Formulas are not paragraphs or expressions here; they fall back straight to
			// caseRBElement.
			case 16: {
				RBFormula rbFormula = (RBFormula)theEObject;
				T result = caseRBFormula(rbFormula);
				if (result == null) result = caseRBElement(rbFormula);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 17: {
				RBFormulaEvaluate rbFormulaEvaluate = (RBFormulaEvaluate)theEObject;
				T result = caseRBFormulaEvaluate(rbFormulaEvaluate);
				if (result == null) result = caseRBParagraph(rbFormulaEvaluate);
				if (result == null) result = caseRBElement(rbFormulaEvaluate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 18: {
				RBFormulaExpression rbFormulaExpression = (RBFormulaExpression)theEObject;
				T result = caseRBFormulaExpression(rbFormulaExpression);
				if (result == null) result = caseRBExpression(rbFormulaExpression);
				if (result == null) result = caseRBElement(rbFormulaExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// For, repeat, while and do-while statements all use the chain loop statement,
			// statement, element, so caseRBLoopStatement catches all four unless a more specific
			// handler answers.
			case 19: {
				RBForStatement rbForStatement = (RBForStatement)theEObject;
				T result = caseRBForStatement(rbForStatement);
				if (result == null) result = caseRBLoopStatement(rbForStatement);
				if (result == null) result = caseRBStatement(rbForStatement);
				if (result == null) result = caseRBElement(rbForStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 20: {
				RBFunctionExpression rbFunctionExpression = (RBFunctionExpression)theEObject;
				T result = caseRBFunctionExpression(rbFunctionExpression);
				if (result == null) result = caseRBExpression(rbFunctionExpression);
				if (result == null) result = caseRBElement(rbFunctionExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 21: {
				RBGotoStatement rbGotoStatement = (RBGotoStatement)theEObject;
				T result = caseRBGotoStatement(rbGotoStatement);
				if (result == null) result = caseRBStatement(rbGotoStatement);
				if (result == null) result = caseRBElement(rbGotoStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 22: {
				RBIfStatement rbIfStatement = (RBIfStatement)theEObject;
				T result = caseRBIfStatement(rbIfStatement);
				if (result == null) result = caseRBStatement(rbIfStatement);
				if (result == null) result = caseRBElement(rbIfStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 23: {
				RBInclude rbInclude = (RBInclude)theEObject;
				T result = caseRBInclude(rbInclude);
				if (result == null) result = caseRBParagraph(rbInclude);
				if (result == null) result = caseRBElement(rbInclude);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Plots fall back only to caseRBElement, even though diagrams and figures pass through
			// caseRBParagraph.
			case 24: {
				RBPlot rbPlot = (RBPlot)theEObject;
				T result = caseRBPlot(rbPlot);
				if (result == null) result = caseRBElement(rbPlot);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Integer, char, real and string literals pass through caseRBLiteral before
			// caseRBExpression.
			case 25: {
				RBIntegerLiteral rbIntegerLiteral = (RBIntegerLiteral)theEObject;
				T result = caseRBIntegerLiteral(rbIntegerLiteral);
				if (result == null) result = caseRBLiteral(rbIntegerLiteral);
				if (result == null) result = caseRBExpression(rbIntegerLiteral);
				if (result == null) result = caseRBElement(rbIntegerLiteral);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Index ranges are offered to caseRBRangeExpression before the generic expression and
			// element handlers.
			case 26: {
				RBIndexRange rbIndexRange = (RBIndexRange)theEObject;
				T result = caseRBIndexRange(rbIndexRange);
				if (result == null) result = caseRBRangeExpression(rbIndexRange);
				if (result == null) result = caseRBExpression(rbIndexRange);
				if (result == null) result = caseRBElement(rbIndexRange);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 27: {
				RBLiteral rbLiteral = (RBLiteral)theEObject;
				T result = caseRBLiteral(rbLiteral);
				if (result == null) result = caseRBExpression(rbLiteral);
				if (result == null) result = caseRBElement(rbLiteral);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 28: {
				RBCharLiteral rbCharLiteral = (RBCharLiteral)theEObject;
				T result = caseRBCharLiteral(rbCharLiteral);
				if (result == null) result = caseRBLiteral(rbCharLiteral);
				if (result == null) result = caseRBExpression(rbCharLiteral);
				if (result == null) result = caseRBElement(rbCharLiteral);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Unlike the other literal cases, a complex literal goes from its own handler straight
			// to caseRBExpression and is not offered to caseRBLiteral.
			case 29: {
				RBComplexLiteral rbComplexLiteral = (RBComplexLiteral)theEObject;
				T result = caseRBComplexLiteral(rbComplexLiteral);
				if (result == null) result = caseRBExpression(rbComplexLiteral);
				if (result == null) result = caseRBElement(rbComplexLiteral);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 30: {
				RBStringLiteral rbStringLiteral = (RBStringLiteral)theEObject;
				T result = caseRBStringLiteral(rbStringLiteral);
				if (result == null) result = caseRBLiteral(rbStringLiteral);
				if (result == null) result = caseRBExpression(rbStringLiteral);
				if (result == null) result = caseRBElement(rbStringLiteral);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// A plain loop statement (ID 31) starts at caseRBLoopStatement, the middle of the
			// chain the concrete loop types use.
			case 31: {
				RBLoopStatement rbLoopStatement = (RBLoopStatement)theEObject;
				T result = caseRBLoopStatement(rbLoopStatement);
				if (result == null) result = caseRBStatement(rbLoopStatement);
				if (result == null) result = caseRBElement(rbLoopStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 32: {
				RBParagraph rbParagraph = (RBParagraph)theEObject;
				T result = caseRBParagraph(rbParagraph);
				if (result == null) result = caseRBElement(rbParagraph);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 33: {
				RBParameter rbParameter = (RBParameter)theEObject;
				T result = caseRBParameter(rbParameter);
				if (result == null) result = caseRBElement(rbParameter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 34: {
				RBRangeExpression rbRangeExpression = (RBRangeExpression)theEObject;
				T result = caseRBRangeExpression(rbRangeExpression);
				if (result == null) result = caseRBExpression(rbRangeExpression);
				if (result == null) result = caseRBElement(rbRangeExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 35: {
				RBRealLiteral rbRealLiteral = (RBRealLiteral)theEObject;
				T result = caseRBRealLiteral(rbRealLiteral);
				if (result == null) result = caseRBLiteral(rbRealLiteral);
				if (result == null) result = caseRBExpression(rbRealLiteral);
				if (result == null) result = caseRBElement(rbRealLiteral);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 36: {
				RBRepeatStatement rbRepeatStatement = (RBRepeatStatement)theEObject;
				T result = caseRBRepeatStatement(rbRepeatStatement);
				if (result == null) result = caseRBLoopStatement(rbRepeatStatement);
				if (result == null) result = caseRBStatement(rbRepeatStatement);
				if (result == null) result = caseRBElement(rbRepeatStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 37: {
				RBReturnStatement rbReturnStatement = (RBReturnStatement)theEObject;
				T result = caseRBReturnStatement(rbReturnStatement);
				if (result == null) result = caseRBStatement(rbReturnStatement);
				if (result == null) result = caseRBElement(rbReturnStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Rules chain to blocks; together with case 0 this makes a caseRBRule override also
			// receive algorithms whose own handler returns null.
			case 38: {
				RBRule rbRule = (RBRule)theEObject;
				T result = caseRBRule(rbRule);
				if (result == null) result = caseRBBlock(rbRule);
				if (result == null) result = caseRBElement(rbRule);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 39: {
				RBStatement rbStatement = (RBStatement)theEObject;
				T result = caseRBStatement(rbStatement);
				if (result == null) result = caseRBElement(rbStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 40: {
				RBLabeledStatement rbLabeledStatement = (RBLabeledStatement)theEObject;
				T result = caseRBLabeledStatement(rbLabeledStatement);
				if (result == null) result = caseRBStatement(rbLabeledStatement);
				if (result == null) result = caseRBElement(rbLabeledStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 41: {
				RBSwitchStatement rbSwitchStatement = (RBSwitchStatement)theEObject;
				T result = caseRBSwitchStatement(rbSwitchStatement);
				if (result == null) result = caseRBStatement(rbSwitchStatement);
				if (result == null) result = caseRBElement(rbSwitchStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// The symbol types 42, 43, 45 and 46 have no supertype handlers: only their own case,
			// then defaultCase.
			case 42: {
				RBSymbol rbSymbol = (RBSymbol)theEObject;
				T result = caseRBSymbol(rbSymbol);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 43: {
				RBSymbolName rbSymbolName = (RBSymbolName)theEObject;
				T result = caseRBSymbolName(rbSymbolName);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Symbol references, unlike the other symbol types, are expressions, so the expression
			// and element fallbacks apply.
			case 44: {
				RBSymbolReference rbSymbolReference = (RBSymbolReference)theEObject;
				T result = caseRBSymbolReference(rbSymbolReference);
				if (result == null) result = caseRBExpression(rbSymbolReference);
				if (result == null) result = caseRBElement(rbSymbolReference);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 45: {
				RBSymbolTable rbSymbolTable = (RBSymbolTable)theEObject;
				T result = caseRBSymbolTable(rbSymbolTable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 46: {
				RBSymbolValue rbSymbolValue = (RBSymbolValue)theEObject;
				T result = caseRBSymbolValue(rbSymbolValue);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 47: {
				RBTableOfSymbols rbTableOfSymbols = (RBTableOfSymbols)theEObject;
				T result = caseRBTableOfSymbols(rbTableOfSymbols);
				if (result == null) result = caseRBParagraph(rbTableOfSymbols);
				if (result == null) result = caseRBElement(rbTableOfSymbols);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 48: {
				RBUnaryExpression rbUnaryExpression = (RBUnaryExpression)theEObject;
				T result = caseRBUnaryExpression(rbUnaryExpression);
				if (result == null) result = caseRBExpression(rbUnaryExpression);
				if (result == null) result = caseRBElement(rbUnaryExpression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Units have no fallback besides defaultCase.
			case 49: {
				RBUnit rbUnit = (RBUnit)theEObject;
				T result = caseRBUnit(rbUnit);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 50: {
				RBWhileStatement rbWhileStatement = (RBWhileStatement)theEObject;
				T result = caseRBWhileStatement(rbWhileStatement);
				if (result == null) result = caseRBLoopStatement(rbWhileStatement);
				if (result == null) result = caseRBStatement(rbWhileStatement);
				if (result == null) result = caseRBElement(rbWhileStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 51: {
				RBDoWhileStatement rbDoWhileStatement = (RBDoWhileStatement)theEObject;
				T result = caseRBDoWhileStatement(rbDoWhileStatement);
				if (result == null) result = caseRBLoopStatement(rbDoWhileStatement);
				if (result == null) result = caseRBStatement(rbDoWhileStatement);
				if (result == null) result = caseRBElement(rbDoWhileStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Source locations go straight to defaultCase when their handler returns null.
			case 52: {
				RBSourceLocation rbSourceLocation = (RBSourceLocation)theEObject;
				T result = caseRBSourceLocation(rbSourceLocation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 53: {
				RBNewLine rbNewLine = (RBNewLine)theEObject;
				T result = caseRBNewLine(rbNewLine);
				if (result == null) result = caseRBParagraph(rbNewLine);
				if (result == null) result = caseRBElement(rbNewLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 54: {
				RBNewPage rbNewPage = (RBNewPage)theEObject;
				T result = caseRBNewPage(rbNewPage);
				if (result == null) result = caseRBParagraph(rbNewPage);
				if (result == null) result = caseRBElement(rbNewPage);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 55: {
				RBSection rbSection = (RBSection)theEObject;
				T result = caseRBSection(rbSection);
				if (result == null) result = caseRBParagraph(rbSection);
				if (result == null) result = caseRBElement(rbSection);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 56: {
				RBDiagram rbDiagram = (RBDiagram)theEObject;
				T result = caseRBDiagram(rbDiagram);
				if (result == null) result = caseRBParagraph(rbDiagram);
				if (result == null) result = caseRBElement(rbDiagram);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Plot parameters form their own hierarchy: the value, string and range variants below
			// fall back to caseRBPlotParameter and then defaultCase, never to caseRBElement. ID 57
			// is dispatched here even though RulebookFactoryImpl.create has no case for it.
			case 57: {
				RBPlotParameter rbPlotParameter = (RBPlotParameter)theEObject;
				T result = caseRBPlotParameter(rbPlotParameter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 58: {
				RBPlotValueParameter rbPlotValueParameter = (RBPlotValueParameter)theEObject;
				T result = caseRBPlotValueParameter(rbPlotValueParameter);
				if (result == null) result = caseRBPlotParameter(rbPlotValueParameter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 59: {
				RBPlotStringParameter rbPlotStringParameter = (RBPlotStringParameter)theEObject;
				T result = caseRBPlotStringParameter(rbPlotStringParameter);
				if (result == null) result = caseRBPlotParameter(rbPlotStringParameter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 60: {
				RBPlotRangeParameter rbPlotRangeParameter = (RBPlotRangeParameter)theEObject;
				T result = caseRBPlotRangeParameter(rbPlotRangeParameter);
				if (result == null) result = caseRBPlotParameter(rbPlotRangeParameter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 61: {
				RBCaseMarker rbCaseMarker = (RBCaseMarker)theEObject;
				T result = caseRBCaseMarker(rbCaseMarker);
				if (result == null) result = caseRBElement(rbCaseMarker);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 62: {
				RBTerminationStatement rbTerminationStatement = (RBTerminationStatement)theEObject;
				T result = caseRBTerminationStatement(rbTerminationStatement);
				if (result == null) result = caseRBStatement(rbTerminationStatement);
				if (result == null) result = caseRBElement(rbTerminationStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Document references and bookmarks (63 and 64) have no fallback handler.
			case 63: {
				RBDocumentReference rbDocumentReference = (RBDocumentReference)theEObject;
				T result = caseRBDocumentReference(rbDocumentReference);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 64: {
				RBBookmark rbBookmark = (RBBookmark)theEObject;
				T result = caseRBBookmark(rbBookmark);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Tables fall back to caseRBElement, but rows (66) and cells (67) go straight to
			// defaultCase.
			case 65: {
				RBTable rbTable = (RBTable)theEObject;
				T result = caseRBTable(rbTable);
				if (result == null) result = caseRBElement(rbTable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 66: {
				RBTableRow rbTableRow = (RBTableRow)theEObject;
				T result = caseRBTableRow(rbTableRow);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 67: {
				RBTableCell rbTableCell = (RBTableCell)theEObject;
				T result = caseRBTableCell(rbTableCell);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Handled as a statement, so a caseRBStatement override also receives these objects.
			case 68: {
				RBErrorStatment rbErrorStatment = (RBErrorStatment)theEObject;
				T result = caseRBErrorStatment(rbErrorStatment);
				if (result == null) result = caseRBStatement(rbErrorStatment);
				if (result == null) result = caseRBElement(rbErrorStatment);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Tabbed containers and tabs (69 and 70) each fall back only to caseRBElement.
			case 69: {
				RBTabbedContainer rbTabbedContainer = (RBTabbedContainer)theEObject;
				T result = caseRBTabbedContainer(rbTabbedContainer);
				if (result == null) result = caseRBElement(rbTabbedContainer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 70: {
				RBTab rbTab = (RBTab)theEObject;
				T result = caseRBTab(rbTab);
				if (result == null) result = caseRBElement(rbTab);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// 71 is the highest object ID; caseRBBlock is also the fallback for rules and
			// algorithms.
			case 71: {
				RBBlock rbBlock = (RBBlock)theEObject;
				T result = caseRBBlock(rbBlock);
				if (result == null) result = caseRBElement(rbBlock);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// IDs with no case, including the data-type IDs 72 to 77 and any out-of-range value,
			// go straight to defaultCase without calling a typed handler.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Every typed handler returns null by default, which passes the object on to the next handler
	 * in its chain; override one to return a non-null result for that type and, through the
	 * chains, its subtypes.
	 */
	public T caseRBAlgorithm(RBAlgorithm object) {
		return null;
	}

	public T caseRBAnnotationExpression(RBAnnotationExpression object) {
		return null;
	}

	public T caseRBBinaryExpression(RBBinaryExpression object) {
		return null;
	}

	public T caseRBBreakStatement(RBBreakStatement object) {
		return null;
	}

	public T caseRBCaseBlock(RBCaseBlock object) {
		return null;
	}

	public T caseRBCondition(RBCondition object) {
		return null;
	}

	public T caseRBContinueStatement(RBContinueStatement object) {
		return null;
	}

	public T caseRBDecisionTableEntry(RBDecisionTableEntry object) {
		return null;
	}

	public T caseRBDecisionTableExpression(RBDecisionTableExpression object) {
		return null;
	}

	public T caseRBDocument(RBDocument object) {
		return null;
	}

	public T caseRBDimension(RBDimension object) {
		return null;
	}

	/**
	 * Fallback reached by most node types after their specific handlers. It is not reached for
	 * conditions, documents, dimensions, units, source locations, the symbol types 42, 43, 45 and
	 * 46, plot parameters, document references, bookmarks, table rows or table cells.
	 */
	public T caseRBElement(RBElement object) {
		return null;
	}

	/**
	 * Reached by all expression kinds, including literals, complex literals, ranges, index ranges,
	 * matrices and symbol references, when their own handlers return null.
	 */
	public T caseRBExpression(RBExpression object) {
		return null;
	}

	public T caseRBCollectionExpression(RBCollectionExpression object) {
		return null;
	}

	public T caseRBMatrix(RBMatrix object) {
		return null;
	}

	public T caseRBFigure(RBFigure object) {
		return null;
	}

	public T caseRBFormula(RBFormula object) {
		return null;
	}

	public T caseRBFormulaEvaluate(RBFormulaEvaluate object) {
		return null;
	}

	public T caseRBFormulaExpression(RBFormulaExpression object) {
		return null;
	}

	public T caseRBForStatement(RBForStatement object) {
		return null;
	}

	public T caseRBFunctionExpression(RBFunctionExpression object) {
		return null;
	}

	public T caseRBGotoStatement(RBGotoStatement object) {
		return null;
	}

	public T caseRBIfStatement(RBIfStatement object) {
		return null;
	}

	public T caseRBInclude(RBInclude object) {
		return null;
	}

	public T caseRBPlot(RBPlot object) {
		return null;
	}

	public T caseRBIntegerLiteral(RBIntegerLiteral object) {
		return null;
	}

	public T caseRBIndexRange(RBIndexRange object) {
		return null;
	}

	/**
	 * Receives integer, char, real and string literals, and plain literals, but not complex
	 * literals.
	 */
	public T caseRBLiteral(RBLiteral object) {
		return null;
	}

	public T caseRBCharLiteral(RBCharLiteral object) {
		return null;
	}

	public T caseRBComplexLiteral(RBComplexLiteral object) {
		return null;
	}

	public T caseRBStringLiteral(RBStringLiteral object) {
		return null;
	}

	/**
	 * Receives for, repeat, while and do-while statements (IDs 19, 36, 50 and 51) when their own
	 * handlers return null, as well as plain loop statements (31).
	 */
	public T caseRBLoopStatement(RBLoopStatement object) {
		return null;
	}

	/**
	 * Fallback for figures, formula evaluations, includes, tables of symbols, new lines, new
	 * pages, sections and diagrams.
	 */
	public T caseRBParagraph(RBParagraph object) {
		return null;
	}

	public T caseRBParameter(RBParameter object) {
		return null;
	}

	/**
	 * Also receives index ranges whose own handler returns null.
	 */
	public T caseRBRangeExpression(RBRangeExpression object) {
		return null;
	}

	public T caseRBRealLiteral(RBRealLiteral object) {
		return null;
	}

	public T caseRBRepeatStatement(RBRepeatStatement object) {
		return null;
	}

	public T caseRBReturnStatement(RBReturnStatement object) {
		return null;
	}

	/**
	 * Also receives algorithms whose own handler returns null.
	 */
	public T caseRBRule(RBRule object) {
		return null;
	}

	/**
	 * Reached by every statement type, directly or after caseRBLoopStatement: break, continue,
	 * goto, if, return, labeled, switch, termination, error and all the loop types.
	 */
	public T caseRBStatement(RBStatement object) {
		return null;
	}

	public T caseRBLabeledStatement(RBLabeledStatement object) {
		return null;
	}

	public T caseRBSwitchStatement(RBSwitchStatement object) {
		return null;
	}

	public T caseRBSymbol(RBSymbol object) {
		return null;
	}

	public T caseRBSymbolName(RBSymbolName object) {
		return null;
	}

	public T caseRBSymbolReference(RBSymbolReference object) {
		return null;
	}

	public T caseRBSymbolTable(RBSymbolTable object) {
		return null;
	}

	public T caseRBSymbolValue(RBSymbolValue object) {
		return null;
	}

	public T caseRBTableOfSymbols(RBTableOfSymbols object) {
		return null;
	}

	public T caseRBUnaryExpression(RBUnaryExpression object) {
		return null;
	}

	public T caseRBUnit(RBUnit object) {
		return null;
	}

	public T caseRBWhileStatement(RBWhileStatement object) {
		return null;
	}

	public T caseRBDoWhileStatement(RBDoWhileStatement object) {
		return null;
	}

	public T caseRBSourceLocation(RBSourceLocation object) {
		return null;
	}

	public T caseRBNewLine(RBNewLine object) {
		return null;
	}

	public T caseRBNewPage(RBNewPage object) {
		return null;
	}

	public T caseRBSection(RBSection object) {
		return null;
	}

	public T caseRBDiagram(RBDiagram object) {
		return null;
	}

	/**
	 * The only fallback for the value, string and range plot parameters; after it comes
	 * defaultCase.
	 */
	public T caseRBPlotParameter(RBPlotParameter object) {
		return null;
	}

	public T caseRBPlotValueParameter(RBPlotValueParameter object) {
		return null;
	}

	public T caseRBPlotStringParameter(RBPlotStringParameter object) {
		return null;
	}

	public T caseRBPlotRangeParameter(RBPlotRangeParameter object) {
		return null;
	}

	public T caseRBCaseMarker(RBCaseMarker object) {
		return null;
	}

	public T caseRBTerminationStatement(RBTerminationStatement object) {
		return null;
	}

	public T caseRBDocumentReference(RBDocumentReference object) {
		return null;
	}

	public T caseRBBookmark(RBBookmark object) {
		return null;
	}

	public T caseRBTable(RBTable object) {
		return null;
	}

	public T caseRBTableRow(RBTableRow object) {
		return null;
	}

	public T caseRBTableCell(RBTableCell object) {
		return null;
	}

	public T caseRBErrorStatment(RBErrorStatment object) {
		return null;
	}

	public T caseRBTabbedContainer(RBTabbedContainer object) {
		return null;
	}

	public T caseRBTab(RBTab object) {
		return null;
	}

	/**
	 * Also receives rules and algorithms whose own and rule handlers return null.
	 */
	public T caseRBBlock(RBBlock object) {
		return null;
	}

	/**
	 * Ends every chain and handles IDs without a case. Because it returns null, doSwitch returns
	 * null for any object no handler claimed; override it to give a non-null default.
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //RulebookSwitch
