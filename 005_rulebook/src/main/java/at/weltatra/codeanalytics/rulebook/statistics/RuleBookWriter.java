/*
 * Prints selected rule book AST nodes to standard output as text by overriding the case methods of
 * RulebookSwitch. write points the stream at System.out and hands this object to a
 * RuleBookTraverser, which passes visited nodes to the matching case method, so the order of
 * printed tokens follows the traverser's visiting order. Only binary and unary operators, break
 * statements, function expressions, symbol names and integer, real, complex and generic literals
 * print anything. They print with no separators or line breaks, so adjacent tokens run together.
 * Every case method, printing or not, returns whatever the superclass case method returns.
 */
package at.weltatra.codeanalytics.rulebook.statistics;

import at.weltatra.codeanalytics.rulebook.api.RuleBookTraverser;
import at.weltatra.codeanalytics.rulebook.ast.RBAlgorithm;
import at.weltatra.codeanalytics.rulebook.ast.RBAnnotationExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBreakStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBCaseBlock;
import at.weltatra.codeanalytics.rulebook.ast.RBCollectionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBComplexLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBCondition;
import at.weltatra.codeanalytics.rulebook.ast.RBContinueStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBDiagram;
import at.weltatra.codeanalytics.rulebook.ast.RBDimension;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFigure;
import at.weltatra.codeanalytics.rulebook.ast.RBForStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBGotoStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBIfStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBInclude;
import at.weltatra.codeanalytics.rulebook.ast.RBIntegerLiteral;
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
import at.weltatra.codeanalytics.rulebook.ast.RBPlotValueParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBRangeExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBRealLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBRepeatStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBReturnStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.RBSection;
import at.weltatra.codeanalytics.rulebook.ast.RBSourceLocation;
import at.weltatra.codeanalytics.rulebook.ast.RBStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBSwitchStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolTable;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolValue;
import at.weltatra.codeanalytics.rulebook.ast.RBTableOfSymbols;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBUnit;
import at.weltatra.codeanalytics.rulebook.ast.RBWhileStatement;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

import java.io.PrintStream;

public class RuleBookWriter extends RulebookSwitch<Object> {

	/**
	 * Output target for all case methods; it is assigned only inside write, so calling a case
	 * method on a fresh instance before any write would dereference a null stream.
	 */
	private PrintStream out;

	/**
	 * Like most overrides here, this one prints nothing and only defers to the superclass, so
	 * algorithms add no text of their own; any text for their contents comes from nested nodes the
	 * traverser visits.
	 */
	@Override
	public Object caseRBAlgorithm(RBAlgorithm object) {
		return super.caseRBAlgorithm(object);
	}

	@Override
	public Object caseRBAnnotationExpression(RBAnnotationExpression object) {
		return super.caseRBAnnotationExpression(object);
	}

	/**
	 * Prints only the operator token; the operands are separate nodes, so whether the operator
	 * lands before, between or after them depends on when the traverser calls this method relative
	 * to visiting them.
	 */
	@Override
	public Object caseRBBinaryExpression(RBBinaryExpression object) {
		out.print(object.getOperator());
		return super.caseRBBinaryExpression(object);
	}

	/**
	 * Emits the keyword for a break; the other jump statements here (continue, goto, return) print
	 * nothing, so they leave no trace in the output.
	 */
	@Override
	public Object caseRBBreakStatement(RBBreakStatement object) {
		out.print("break");
		return super.caseRBBreakStatement(object);
	}

	@Override
	public Object caseRBCaseBlock(RBCaseBlock object) {
		return super.caseRBCaseBlock(object);
	}

	@Override
	public Object caseRBCondition(RBCondition object) {
		return super.caseRBCondition(object);
	}

	@Override
	public Object caseRBContinueStatement(RBContinueStatement object) {
		return super.caseRBContinueStatement(object);
	}

	@Override
	public Object caseRBDecisionTableEntry(RBDecisionTableEntry object) {
		return super.caseRBDecisionTableEntry(object);
	}

	@Override
	public Object caseRBDecisionTableExpression(RBDecisionTableExpression object) {
		return super.caseRBDecisionTableExpression(object);
	}

	/**
	 * Documents, sections and paragraphs print no headings or delimiters, so the text of nested
	 * nodes is all that reaches the output.
	 */
	@Override
	public Object caseRBDocument(RBDocument object) {
		return super.caseRBDocument(object);
	}

	@Override
	public Object caseRBDimension(RBDimension object) {
		return super.caseRBDimension(object);
	}

	@Override
	public Object caseRBElement(RBElement object) {
		return super.caseRBElement(object);
	}

	@Override
	public Object caseRBExpression(RBExpression object) {
		return super.caseRBExpression(object);
	}

	@Override
	public Object caseRBCollectionExpression(RBCollectionExpression object) {
		return super.caseRBCollectionExpression(object);
	}

	@Override
	public Object caseRBMatrix(RBMatrix object) {
		return super.caseRBMatrix(object);
	}

	@Override
	public Object caseRBFigure(RBFigure object) {
		return super.caseRBFigure(object);
	}

	@Override
	public Object caseRBFormula(RBFormula object) {
		return super.caseRBFormula(object);
	}

	@Override
	public Object caseRBFormulaExpression(RBFormulaExpression object) {
		return super.caseRBFormulaExpression(object);
	}

	@Override
	public Object caseRBForStatement(RBForStatement object) {
		return super.caseRBForStatement(object);
	}

	/**
	 * Prints the toString form of the node's function; a function expression whose getFunction()
	 * returns null would throw here and abort the whole write.
	 */
	@Override
	public Object caseRBFunctionExpression(RBFunctionExpression object) {
		out.print(object.getFunction().toString());
		return super.caseRBFunctionExpression(object);
	}

	@Override
	public Object caseRBGotoStatement(RBGotoStatement object) {
		return super.caseRBGotoStatement(object);
	}

	@Override
	public Object caseRBIfStatement(RBIfStatement object) {
		return super.caseRBIfStatement(object);
	}

	@Override
	public Object caseRBInclude(RBInclude object) {
		return super.caseRBInclude(object);
	}

	@Override
	public Object caseRBPlot(RBPlot object) {
		return super.caseRBPlot(object);
	}

	/**
	 * Prints the value through whichever PrintStream.print overload matches the type getValue
	 * returns, with no trailing space, so two literals visited in a row appear glued together,
	 * e.g. 1 and 2 come out as 12.
	 */
	@Override
	public Object caseRBIntegerLiteral(RBIntegerLiteral object) {
		out.print(object.getValue());
		return super.caseRBIntegerLiteral(object);
	}

	@Override
	public Object caseRBLiteral(RBLiteral object) {
		out.print(object.getValue());
		return super.caseRBLiteral(object);
	}
	/**
	 * Unlike the other literals, prints the node's own toString rather than a value accessor, so
	 * the text depends entirely on how that node class renders itself.
	 */
	@Override
	public Object caseRBComplexLiteral(RBComplexLiteral object) {
		out.print(object.toString());
		return super.caseRBComplexLiteral(object);
	}

	@Override
	public Object caseRBLoopStatement(RBLoopStatement object) {
		return super.caseRBLoopStatement(object);
	}

	@Override
	public Object caseRBParagraph(RBParagraph object) {
		return super.caseRBParagraph(object);
	}

	@Override
	public Object caseRBParameter(RBParameter object) {
		return super.caseRBParameter(object);
	}

	@Override
	public Object caseRBRangeExpression(RBRangeExpression object) {
		return super.caseRBRangeExpression(object);
	}

	/**
	 * Same pattern as integer literals: the raw value is printed with nothing around it.
	 */
	@Override
	public Object caseRBRealLiteral(RBRealLiteral object) {
		out.print(object.getValue());
		return super.caseRBRealLiteral(object);
	}

	@Override
	public Object caseRBRepeatStatement(RBRepeatStatement object) {
		return super.caseRBRepeatStatement(object);
	}

	@Override
	public Object caseRBReturnStatement(RBReturnStatement object) {
		return super.caseRBReturnStatement(object);
	}

	@Override
	public Object caseRBRule(RBRule object) {
		return super.caseRBRule(object);
	}

	@Override
	public Object caseRBStatement(RBStatement object) {
		return super.caseRBStatement(object);
	}

	@Override
	public Object caseRBSwitchStatement(RBSwitchStatement object) {
		return super.caseRBSwitchStatement(object);
	}

	@Override
	public Object caseRBSymbol(RBSymbol object) {
		return super.caseRBSymbol(object);
	}

	/**
	 * Prints the symbol string of each name node, which is how identifiers enter the output;
	 * symbols, references, values and tables of symbols print nothing themselves.
	 */
	@Override
	public Object caseRBSymbolName(RBSymbolName object) {
		out.print(object.getSymbolString());
		return super.caseRBSymbolName(object);
	}

	@Override
	public Object caseRBSymbolReference(RBSymbolReference object) {
		return super.caseRBSymbolReference(object);
	}

	@Override
	public Object caseRBSymbolTable(RBSymbolTable object) {
		return super.caseRBSymbolTable(object);
	}

	@Override
	public Object caseRBSymbolValue(RBSymbolValue object) {
		return super.caseRBSymbolValue(object);
	}

	@Override
	public Object caseRBTableOfSymbols(RBTableOfSymbols object) {
		return super.caseRBTableOfSymbols(object);
	}

	/**
	 * As with binary expressions, only the operator is printed; the operand appears only when the
	 * traverser reaches its own node.
	 */
	@Override
	public Object caseRBUnaryExpression(RBUnaryExpression object) {
		out.print(object.getOperator());
		return super.caseRBUnaryExpression(object);
	}

	@Override
	public Object caseRBUnit(RBUnit object) {
		return super.caseRBUnit(object);
	}

	@Override
	public Object caseRBWhileStatement(RBWhileStatement object) {
		return super.caseRBWhileStatement(object);
	}

	@Override
	public Object caseRBSourceLocation(RBSourceLocation object) {
		return super.caseRBSourceLocation(object);
	}

	/**
	 * New lines and new pages print nothing, so the output keeps none of the rule book's line or
	 * page structure.
	 */
	@Override
	public Object caseRBNewLine(RBNewLine object) {
		return super.caseRBNewLine(object);
	}

	@Override
	public Object caseRBNewPage(RBNewPage object) {
		return super.caseRBNewPage(object);
	}

	@Override
	public Object caseRBSection(RBSection object) {
		return super.caseRBSection(object);
	}

	@Override
	public Object caseRBDiagram(RBDiagram object) {
		return super.caseRBDiagram(object);
	}

	@Override
	public Object caseRBPlotParameter(RBPlotParameter object) {
		return super.caseRBPlotParameter(object);
	}

	@Override
	public Object caseRBPlotValueParameter(RBPlotValueParameter object) {
		return super.caseRBPlotValueParameter(object);
	}

	@Override
	public Object caseRBPlotRangeParameter(RBPlotRangeParameter object) {
		return super.caseRBPlotRangeParameter(object);
	}

	/**
	 * Entry point: reassigns the stream to standard output on each call, overwriting any earlier
	 * value, then starts traversal at the given element, which may be any node rather than only a
	 * document; the traverser's result is discarded.
	 */
	public void write(RBElement element) {
		this.out = System.out;
		RuleBookTraverser traverser = new RuleBookTraverser(this);
		traverser.doSwitch(element);
	}
}
