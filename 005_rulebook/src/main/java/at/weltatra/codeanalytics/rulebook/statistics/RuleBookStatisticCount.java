/*
 * Tallies how often each kind of rulebook node occurs, keyed by the node's fully qualified class
 * name, in one HashMap of NodeStatistic counters. process hands this switch to a RuleBookTraverser
 * over the document, and each case method raises the counter for its own class and returns
 * BREAK_SWITCH. A few cases add derived keys: function expressions by function name, decision
 * tables by dimension and entry counts, and formulas and decision-table entries by how many symbol
 * references and literals they hold, found with a separate nested instance. Counts accumulate
 * across calls, and getResults exposes the map itself.
 */
package at.weltatra.codeanalytics.rulebook.statistics;

import at.weltatra.codeanalytics.commons.contracts.Contract;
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
import at.weltatra.codeanalytics.rulebook.dectab.DecisionTable;
import at.weltatra.codeanalytics.rulebook.dectab.DecisionTableBuilder;
import at.weltatra.codeanalytics.statistics.NodeStatistic;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

/**
 * Extends the generated rulebook switch, so the caseX method below is picked by the type of the
 * node being dispatched.
 */
public class RuleBookStatisticCount extends RulebookSwitch<Object> {

	/**
	 * Keys are class names or derived keys such as the SymbolCount and D/R keys; every case writes
	 * here and nothing clears it.
	 */
	final Map<String, NodeStatistic> counter;

	/**
	 * null is the generated EMF switch's signal to keep dispatching the same node to its supertype
	 * cases.
	 */
	final Object CONTINUE_SWITCH = null;
	/**
	 * Static marker shared with the nested instances; any non-null result tells the EMF switch the
	 * node is handled, so its supertype cases are not reached for it.
	 */
	private static Object BREAK_SWITCH = new Object();

	public RuleBookStatisticCount() {
		counter = new HashMap<>();
	}

	/**
	 * Processes all types and produces for each type their occurrence in an
	 * internal map. Use {@link #getResults()} to retrieve results.
	 */
	public void process(RBDocument document) {
		// A null document fails the contract check before any traversal starts.
		Contract.assertNotNull(document);

		// The traverser is built around this instance, so the case results feed this counter.
		RuleBookTraverser traverser = new RuleBookTraverser(this);
		traverser.doSwitch(document);
	}

	private void process(RBElement element, Class<?>... skipplist) {
		// Called only from the nested counters in the formula and entry cases; the extra classes
		// go to the traverser as its skipplist, and no null check is made here.
		RuleBookTraverser traverser = new RuleBookTraverser(this, skipplist);
		traverser.doSwitch(element);
	}

	@Override
	public Object caseRBAlgorithm(RBAlgorithm object) {
		// The plain pattern repeated by the simpler cases below: one raiseCounter call under the
		// class name, then stop dispatch for this node.
		raiseCounter(RBAlgorithm.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBAnnotationExpression(RBAnnotationExpression object) {
		raiseCounter(RBAnnotationExpression.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBBinaryExpression(RBBinaryExpression object) {
		raiseCounter(RBBinaryExpression.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBBreakStatement(RBBreakStatement object) {
		raiseCounter(RBBreakStatement.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBCaseBlock(RBCaseBlock object) {
		raiseCounter(RBCaseBlock.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBCondition(RBCondition object) {
		raiseCounter(RBCondition.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBContinueStatement(RBContinueStatement object) {
		raiseCounter(RBContinueStatement.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBDecisionTableEntry(RBDecisionTableEntry object) {
		// Counted once as an entry, then examined further for its symbol count.
		raiseCounter(RBDecisionTableEntry.class.getName(), object);

		// we also want to obtain some information about occurrences of
		// symbol references!
		RuleBookStatisticCount count = new RuleBookStatisticCount();
		// A fresh counter keeps the nested tallies out of this one, with RBCondition as the
		// skipplist; only the derived key below is recorded here.
		count.process(object.getExpression(), RBCondition.class);
		final Map<String, NodeStatistic> results = count.getResults();

		// Symbol references and the four literal kinds are summed, with kinds never seen reading
		// as 0; e.g. 3 symbol references and 1 real literal give 4.
		int symbolCount = saveGet(results, RBSymbolReference.class.getName());

		symbolCount += saveGet(results, RBIntegerLiteral.class.getName());
		symbolCount += saveGet(results, RBRealLiteral.class.getName());
		symbolCount += saveGet(results, RBComplexLiteral.class.getName());
		symbolCount += saveGet(results, RBLiteral.class.getName());

		// Uses the RBFormula prefix, so entries and formulas with the same total share a key; a
		// total of 4 gives the key ending in RBFormula.SymbolCount.4.
		raiseCounter(RBFormula.class.getName() + ".SymbolCount." + symbolCount, object);

		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBDecisionTableExpression(RBDecisionTableExpression object) {
		raiseCounter(RBDecisionTableExpression.class.getName(), object);

		// The table is built from the expression just to read its shape.
		DecisionTableBuilder tableBuilder = new DecisionTableBuilder();
		final DecisionTable table = tableBuilder.build(object);
		// The key carries the dimension count, then the entry count: 2 dimensions and 6 entries
		// give the DecisionTable class name followed by .D.2.R.6.
		raiseCounter(DecisionTable.class.getName() + ".D." + table.getDimensions().size() + ".R." + table.getEntries().size(), object);

		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBDocument(RBDocument object) {
		raiseCounter(RBDocument.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBDimension(RBDimension object) {
		raiseCounter(RBDimension.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBElement(RBElement object) {
		raiseCounter(RBElement.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBExpression(RBExpression object) {
		raiseCounter(RBExpression.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBCollectionExpression(RBCollectionExpression object) {
		raiseCounter(RBCollectionExpression.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBMatrix(RBMatrix object) {
		raiseCounter(RBMatrix.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBFigure(RBFigure object) {
		raiseCounter(RBFigure.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBFormula(RBFormula object) {
		// Every formula gets the plain count, whatever its right-hand side.
		raiseCounter(RBFormula.class.getName(), object);

		// Formulas with a decision-table right-hand side stop here with only the plain count and
		// no SymbolCount key.
		if (object.getRightHandSide() instanceof RBDecisionTableExpression) {
			return BREAK_SWITCH;
		}

		// we also want to obtain some information about occurrences of symbol
		// references!
		RuleBookStatisticCount count = new RuleBookStatisticCount();
		// RBDecisionTableEntry joins RBCondition in the skipplist here, unlike the entry case,
		// which passes RBCondition alone.
		count.process(object.getRightHandSide(), RBCondition.class, RBDecisionTableEntry.class);
		final Map<String, NodeStatistic> results = count.getResults();

		int symbolCount = saveGet(results, RBSymbolReference.class.getName());

		symbolCount += saveGet(results, RBIntegerLiteral.class.getName());
		symbolCount += saveGet(results, RBRealLiteral.class.getName());
		symbolCount += saveGet(results, RBComplexLiteral.class.getName());
		symbolCount += saveGet(results, RBLiteral.class.getName());

		// Same key scheme as the entry case: a right-hand side with 2 symbol references and 1
		// integer literal gives the key ending in RBFormula.SymbolCount.3.
		raiseCounter(RBFormula.class.getName() + ".SymbolCount." + symbolCount, object);

		return BREAK_SWITCH;
	}

	private int saveGet(final Map<String, NodeStatistic> results, String name) {
		// Absent keys read as 0, because raiseCounter creates an entry only for a kind that
		// occurred.
		if (results.containsKey(name)) {
			return results.get(name).getCount();
		}

		return 0;
	}

	@Override
	public Object caseRBFormulaExpression(RBFormulaExpression object) {
		raiseCounter(RBFormulaExpression.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBForStatement(RBForStatement object) {
		raiseCounter(RBForStatement.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBFunctionExpression(RBFunctionExpression object) {
		raiseCounter(RBFunctionExpression.class.getName(), object);

		// A second key per function name is raised alongside the plain one, e.g. a call to a
		// function named max also adds to the key ending in RBFunctionExpression.max.
		raiseCounter(RBFunctionExpression.class.getName() + "." + object.getFunction().getName(), object);

		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBGotoStatement(RBGotoStatement object) {
		raiseCounter(RBGotoStatement.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBIfStatement(RBIfStatement object) {
		raiseCounter(RBIfStatement.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBInclude(RBInclude object) {
		raiseCounter(RBInclude.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBPlot(RBPlot object) {
		raiseCounter(RBPlot.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBIntegerLiteral(RBIntegerLiteral object) {
		// Integer, real and complex literals each have their own key; the SymbolCount sums read
		// all three plus RBLiteral.
		raiseCounter(RBIntegerLiteral.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBLiteral(RBLiteral object) {
		raiseCounter(RBLiteral.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBComplexLiteral(RBComplexLiteral object) {
		raiseCounter(RBComplexLiteral.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBLoopStatement(RBLoopStatement object) {
		raiseCounter(RBLoopStatement.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBParagraph(RBParagraph object) {
		raiseCounter(RBParagraph.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBParameter(RBParameter object) {
		raiseCounter(RBParameter.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBRangeExpression(RBRangeExpression object) {
		raiseCounter(RBRangeExpression.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBRealLiteral(RBRealLiteral object) {
		raiseCounter(RBRealLiteral.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBRepeatStatement(RBRepeatStatement object) {
		raiseCounter(RBRepeatStatement.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBReturnStatement(RBReturnStatement object) {
		raiseCounter(RBReturnStatement.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBRule(RBRule object) {
		raiseCounter(RBRule.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBStatement(RBStatement object) {
		raiseCounter(RBStatement.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBSwitchStatement(RBSwitchStatement object) {
		raiseCounter(RBSwitchStatement.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBSymbol(RBSymbol object) {
		raiseCounter(RBSymbol.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBSymbolName(RBSymbolName object) {
		raiseCounter(RBSymbolName.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBSymbolReference(RBSymbolReference object) {
		// This is the count the nested counters read back as the base of each SymbolCount sum.
		raiseCounter(RBSymbolReference.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBSymbolTable(RBSymbolTable object) {
		raiseCounter(RBSymbolTable.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBSymbolValue(RBSymbolValue object) {
		raiseCounter(RBSymbolValue.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBTableOfSymbols(RBTableOfSymbols object) {
		raiseCounter(RBTableOfSymbols.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBUnaryExpression(RBUnaryExpression object) {
		raiseCounter(RBUnaryExpression.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBUnit(RBUnit object) {
		raiseCounter(RBUnit.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBWhileStatement(RBWhileStatement object) {
		raiseCounter(RBWhileStatement.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBSourceLocation(RBSourceLocation object) {
		// Source locations get their own key just like syntax nodes.
		raiseCounter(RBSourceLocation.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBNewLine(RBNewLine object) {
		raiseCounter(RBNewLine.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBNewPage(RBNewPage object) {
		raiseCounter(RBNewPage.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBSection(RBSection object) {
		raiseCounter(RBSection.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBDiagram(RBDiagram object) {
		raiseCounter(RBDiagram.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBPlotParameter(RBPlotParameter object) {
		raiseCounter(RBPlotParameter.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBPlotValueParameter(RBPlotValueParameter object) {
		raiseCounter(RBPlotValueParameter.class.getName(), object);
		return BREAK_SWITCH;
	}

	@Override
	public Object caseRBPlotRangeParameter(RBPlotRangeParameter object) {
		// Range and value parameters are keyed under their own class names, separately from
		// RBPlotParameter.
		raiseCounter(RBPlotRangeParameter.class.getName(), object);
		return BREAK_SWITCH;
	}

	private void raiseCounter(String name, EObject object) {
		final String key = name;
		// The first sighting of a key creates its NodeStatistic, so the map holds only keys that
		// were raised; the object argument plays no part in the key.
		if (!counter.containsKey(key)) {
			counter.put(key, new NodeStatistic());
		}
		counter.get(key).raiseCount();
	}

	public Map<String, NodeStatistic> getResults() {
		// The map itself is returned, so later process calls on this instance keep adding to what
		// a caller already holds.
		return counter;
	}

}
