/*
 * Walks a rulebook document down to its symbol references and, for each reference not yet bound to
 * a symbol, adds every document symbol with the same name string to the references of the rule
 * being visited. Traversal runs from caseRBDocument through each rule's content, formula
 * right-hand sides, function arguments, parameter values, binary operands and decision table
 * entries. Visiting must start at an RBDocument so the shared document and rule fields are set
 * before any reference is reached.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolTable;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

import org.eclipse.emf.ecore.EObject;

public class AddMissingSymbolsToRuleSymbols extends RulebookSwitch<Object> {

	/**
	 * Set when the document and each rule are entered; caseRBSymbolReference reads both.
	 */
	private RBDocument document;
	private RBRule rule;

	/**
	 * Skips absent children such as a missing operand or right-hand side, so callers need not
	 * check for null.
	 */
	private void saveDoSwitch(final EObject object) {
		if (object != null) {
			doSwitch(object);
		}
	}

	@Override
	public Object caseRBDocument(final RBDocument object) {
		document = object;
		for (RBRule fragment : object.getFragments()) {
			saveDoSwitch(fragment);
		}
		return null;
	}

	@Override
	public Object caseRBRule(final RBRule object) {
		// Overwritten per rule, so symbols found below go to the rule currently being walked.
		rule = object;
		for (RBElement element : object.getContent()) {
			saveDoSwitch(element);
		}
		return null;
	}

	@Override
	public Object caseRBFormula(final RBFormula object) {
		saveDoSwitch(object.getRightHandSide());
		return null;
	}

	@Override
	public Object caseRBFunctionExpression(final RBFunctionExpression object) {
		for (RBParameter parameter : object.getArguments()) {
			saveDoSwitch(parameter);
		}
		return null;
	}

	@Override
	public Object caseRBParameter(final RBParameter object) {
		saveDoSwitch(object.getValue());
		return null;
	}

	@Override
	public Object caseRBBinaryExpression(final RBBinaryExpression object) {
		saveDoSwitch(object.getLeftOperand());
		saveDoSwitch(object.getRightOperand());
		return null;
	}

	@Override
	public Object caseRBDecisionTableExpression(final RBDecisionTableExpression object) {
		for (RBDecisionTableEntry entry : object.getEntries()) {
			saveDoSwitch(entry);
		}
		return null;
	}

	@Override
	public Object caseRBDecisionTableEntry(final RBDecisionTableEntry object) {
		saveDoSwitch(object.getExpression());
		return null;
	}

	@Override
	public Object caseRBSymbolReference(final RBSymbolReference object) {
		// Already-resolved references are left alone; only unbound ones are matched by name.
		if (object.getRefersTo() == null) {
			String symbolCandidate = object.getSymbolName().getSymbolString();
			if (symbolCandidate != null) {
				RBSymbolTable symbolTable = document.getSymbols();
				// Matching is by exact string equality, and every matching entry is added, not
				// just the first.
				for(RBSymbol sy : symbolTable.getEntries()){
					if(symbolCandidate.equals(sy.getSymbolName().getSymbolString())){
						rule.getReferenes().add(sy);
					}
				}
			}
		}
		return null;
	}

}
