/*
 * Walks rulebook elements with the EMF-style switch and assigns symbols to the sections they
 * appear under. Each case visits its node's child expressions through doSwitchSave. Every
 * reachable symbol reference therefore ends in collectSymbol, which adds its target to the most
 * recent section and to the most recent level-1 section. Section nodes only move those two
 * markers, and in buildFromSymbols they also spread a given symbol list over the sections by start
 * line. The markers stay set between calls.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.rulebook.ast.RBAnnotationExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBCaseBlock;
import at.weltatra.codeanalytics.rulebook.ast.RBCondition;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBForStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBIfStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBLoopStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.RBSection;
import at.weltatra.codeanalytics.rulebook.ast.RBSwitchStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Builds the local symbol table for formulas and decision tables.
 */
public class LocalSymbolTableBuilder extends RulebookSwitch<Object> {
	/**
	 * Most recent section visited at any level; it is null until the first one is visited and is
	 * not reset between build calls.
	 */
	private RBSection current;

	/**
	 * Adds the resolved target of a reference to the current section and to the current level-1
	 * section. A reference with no target, or one visited before any section, adds nothing.
	 */
	private void collectSymbol(RBSymbolReference ref){
		if(current != null){
			RBSymbol sy = ref.getRefersTo();
			if(sy != null)
				current.getSymbols().add(sy);
		}
		if(section != null){
			RBSymbol sy = ref.getRefersTo();
			if(sy != null)
				section.getSymbols().add(sy);
		}
	}

	/**
	 * Elements are visited in list order, and the order matters: a section only collects
	 * references visited after it.
	 */
	public void build(Collection<RBElement> content, RBRule rule){
		for(RBElement e : content){
			doSwitch(e);
		}
	}
	
	/**
	 * Same walk, with a symbol list that caseRBSection spreads over sections by start line. The
	 * field is reset to null afterwards, so a later build call does no spreading.
	 */
	public void buildFromSymbols(Collection<RBElement> content, List<RBSymbol> symbols, RBRule rule){
		this.symbols = symbols;
		for(RBElement e : content){
			doSwitch(e);
		}
		this.symbols = null;
	}

	/**
	 * Null guard for optional children such as a missing precondition or operand.
	 */
	private void doSwitchSave(EObject object){
		if(object != null){
			doSwitch(object);
		}
	}


	@Override
	public Object caseRBFormula(RBFormula object) {
		doSwitchSave(object.getLeftHandSide());
		doSwitchSave(object.getRightHandSide());
		doSwitchSave(object.getPreCondition());
		return super.caseRBFormula(object);
	}

	@Override
	public Object caseRBFormulaExpression(RBFormulaExpression object) {
		doSwitchSave(object.getFormula());
		return super.caseRBFormulaExpression(object);
	}

	@Override
	public Object caseRBAnnotationExpression(RBAnnotationExpression object) {
		doSwitchSave(object.getInnerExpression());
		return super.caseRBAnnotationExpression(object);
	}

	@Override
	public Object caseRBBinaryExpression(RBBinaryExpression object) {
		doSwitchSave(object.getLeftOperand());
		doSwitchSave(object.getRightOperand());
		return super.caseRBBinaryExpression(object);
	}

	@Override
	public Object caseRBUnaryExpression(RBUnaryExpression object) {
		doSwitchSave(object.getArgument());
		return super.caseRBUnaryExpression(object);
	}

	@Override
	public Object caseRBSymbolReference(RBSymbolReference object) {
		collectSymbol(object);
		return super.caseRBSymbolReference(object);
	}

	/**
	 * Most recent level-1 section; it collects references from all nested sections until the next
	 * level-1 section is visited.
	 */
	private RBSection section;
	/**
	 * Non-null only during buildFromSymbols; fillSymbols does nothing while it is null.
	 */
	private List<RBSymbol> symbols;

	@Override
	public Object caseRBSection(RBSection object) {
		// Symbols move from the previous section to this one before the marker advances. This case
		// visits none of the section's children.
		fillSymbols(current, object);
		current = object;
		if(object.getLevel() == 1){
			fillSymbols(section, object);
			section = object;
		}
		return super.caseRBSection(object);
	}

	private void fillSymbols(RBSection last, RBSection current) {
		if(symbols == null)
			return;
		int start = last ==null ? 0 : last.getLocationInfo().getStartLine();
		int currentStart = current == null ? 0 : current.getLocationInfo().getStartLine();
		for(RBSymbol rbSymbol : symbols){
			if(rbSymbol.getLocation() != null){
				if(rbSymbol.getLocation().getStartLine() >= currentStart){
					current.getSymbols().add(rbSymbol);
					if(last != null)
						last.getSymbols().remove(rbSymbol);
				}
			}

		}
	}


	/**
	 * Each argument goes through caseRBParameter, which visits its value if one is present.
	 */
	@Override
	public Object caseRBFunctionExpression(RBFunctionExpression object) {
		for(RBParameter p :object.getArguments())
			doSwitch(p);
		return super.caseRBFunctionExpression(object);
	}

	@Override
	public Object caseRBParameter(RBParameter object) {
		if(object.getValue() != null)
			doSwitch(object.getValue());
		return super.caseRBParameter(object);
	}


	@Override
	public Object caseRBLoopStatement(RBLoopStatement object) {
		doSwitchSave(object.getCondition());
		for(RBElement e : object.getBody())
			doSwitch(e);
		return super.caseRBLoopStatement(object);
	}

	/**
	 * Only the init expression and the upper bound are visited here, and null is returned directly
	 * instead of the super result.
	 */
	@Override
	public Object caseRBForStatement(RBForStatement object) {
		doSwitchSave(object.getInitExpression());
		doSwitchSave(object.getUpperBound());
		return null;
	}


	@Override
	public Object caseRBDecisionTableExpression(RBDecisionTableExpression object) {
		for(RBDecisionTableEntry e : object.getEntries())
			doSwitchSave(e);
		return super.caseRBDecisionTableExpression(object);
	}

	@Override
	public Object caseRBDecisionTableEntry(RBDecisionTableEntry object) {
		doSwitchSave(object.getExpression());
		doSwitchSave(object.getCondition());
		return super.caseRBDecisionTableEntry(object);
	}

	@Override
	public Object caseRBCondition(RBCondition object) {
		doSwitchSave(object.getLeftOperand());
		doSwitchSave(object.getRightOperand());
		return super.caseRBCondition(object);
	}

	@Override
	public Object caseRBCaseBlock(RBCaseBlock object) {
		for(RBExpression e : object.getCaseExpressions()){
			doSwitch(e);
		}
		for(RBElement s : object.getBody()){
			doSwitch(s);
		}
		return super.caseRBCaseBlock(object);
	}

	@Override
	public Object caseRBIfStatement(RBIfStatement object) {
		doSwitchSave(object.getCondition());
		for(RBElement e : object.getThenBody())
			doSwitch(e);
		for(RBElement e : object.getElseBody())
			doSwitch(e);
		return super.caseRBIfStatement(object);
	}

	@Override
	public Object caseRBSwitchStatement(RBSwitchStatement object) {
		// Visits the switched expression, then the default case, then each case block with its
		// labels and body.
		doSwitchSave(object.getSwitchExpression());
		doSwitchSave(object.getDefaultCase());
		for(RBCaseBlock block : object.getCases()){
			doSwitch(block);
		}
		return super.caseRBSwitchStatement(object);
	}
}
