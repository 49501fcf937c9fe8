package at.weltatra.codeanalytics.rulebook.eval;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.RuleBookProblemReporter;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBCollectionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;
import at.weltatra.codeanalytics.rulebook.interpreter.RulebookInterpreter;
import at.weltatra.codeanalytics.rulebook.interpreter.RulebookLookup;
import at.weltatra.codeanalytics.rulebook.interpreter.Value;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * A switch performing the partial (or full) evaluation (= simplification) of an {@link RBFormula}. Binary, function
 * and decision table expressions are evaluated by a {@link RulebookInterpreter}; literals and collection expressions
 * are copied. If an expression cannot be evaluated or has missing parameter values, a problem is reported.
 * 
 *
 */
public class SimplifySwitch extends RulebookSwitch<Object> {

	private final RuleBookProblemReporter report;
	private RulebookInterpreter interpreter;
	
	/**
	 * Create a new {@link SimplifySwitch} using the given {@link RulebookLookup} and initialized with the 
	 * given {@link RuleBookProblemReporter}. 
	 * @param lookup
	 * 			A lookup providing access to functions (= other rulebook fragments)
	 * @param report
	 * 			Provides information of occurred problems 
	 */
	public SimplifySwitch(RulebookLookup lookup, RuleBookProblemReporter report) {
		this.interpreter = new RulebookInterpreter(lookup, report.getProblemList(), false);
		this.report = report;
	}
	
	/**
	 * Simplify the right hand side of a {@link RBFormula}. Returns a simplified copy of the formula, or the
	 * formula itself if it has no right hand side.
	 * @param formula
	 */
	public RBFormula simplify(RBFormula formula) {
		Contract.assertNotNull(formula);
		return (RBFormula) doSwitch(formula);
	}
	
	@Override
	public Object caseRBFormula(RBFormula formula) {
		// The switch works on a copy, so the input formula is never altered.
		RBFormula newFormula = EcoreUtil.copy(formula);
		
		RBExpression rhs = EcoreUtil.copy(newFormula.getRightHandSide());
		// Without a right-hand side, the input itself, not a copy, is returned.
		if(rhs == null) {
			return formula;
		}
		// The right-hand side becomes null when evaluation failed or values are missing, and the
		// problem has already been reported.
		newFormula.setRightHandSide((RBExpression) doSwitch(rhs));
	
		return newFormula;
	}
	
	@Override
	public Object caseRBDecisionTableExpression(RBDecisionTableExpression object) {
		// The interpreter works on a copy, leaving the caller's table untouched.
		RBDecisionTableExpression table = EcoreUtil.copy(object);
		return evaluate(table);
	}
	
	@Override
	public Object caseRBDecisionTableEntry(RBDecisionTableEntry object) {
		return doSwitch(object.getExpression());
	}
	
	@Override
	public Object caseRBLiteral(RBLiteral object) {
		// The literal is copied rather than returned as is, so setting it as the new right-hand
		// side does not detach it from its source tree.
		return EcoreUtil.copy(object);
	}
	
	@Override
	public Object caseRBCollectionExpression(RBCollectionExpression object) {
		return EcoreUtil.copy(object);
	}
	
	@Override
	public Object caseRBBinaryExpression(RBBinaryExpression object) {
		return evaluate(object);
	}
	
	@Override
	public Object caseRBFunctionExpression(RBFunctionExpression object) {
		return evaluate(object);
	}
	
	private RBExpression evaluate(RBExpression object) {
		Value result = this.interpreter.doSwitch(object);
		if(result == null) {
			report.tagEvaluateNotImplemented(RuleBook.toString(object), object);
			return null;
		} else if(result.getMissingSourceValues().size() > 0) {
			report.missingParameterValues(result.getMissingSourceValues());
			return null;
		}
		// This converts the interpreter's value back into an AST node.
		return result.toRBExpression();
	}
	
	
}
