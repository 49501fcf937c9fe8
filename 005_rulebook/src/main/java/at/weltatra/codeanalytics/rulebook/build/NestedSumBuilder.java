/*
 * Rewrites a formula assigned inside the given loop so that its summed term becomes a call of the
 * configured function. The call's arguments record the loop: the term itself, the loop's first
 * init statement wrapped as a formula expression, and the loop condition when there is one. Init
 * and condition are translated through the shared document builder, and the candidate is edited in
 * place.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.gastm.ForCheckBeforeStatement;
import at.weltatra.codeanalytics.rulebook.IFormulaBuilder;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;

import org.eclipse.emf.ecore.EObject;

/**
 * Adapts formula assigning sum to result.
 */
public class NestedSumBuilder extends RBDocumentBuilderFragment implements IFormulaBuilder {
	private final ForCheckBeforeStatement doLoop;
	private final RBFunction function;

	public NestedSumBuilder(ForCheckBeforeStatement loop, RBDocumentScope scope, RBDocumentBuilder documentBuilder, RBFunction function){
		super(documentBuilder);
		doLoop = loop;
		this.function = function;
	}

	@Override
	public boolean accept(RBFormula candidate) {
		return false;
	}

	@Override
	public RBFormula build(RBFormula candidate) {
		RBFunctionExpression result = RulebookFactory.eINSTANCE.createRBFunctionExpression();
		result.setFunction(function);
		result.setCalledFunction("__EMPTY__");
		result.setCalledFunctionSymbol(RuleBook.createSymbolReference("__EMPTY__"));
		RBBinaryExpression prefixOp = null;
		RBExpression base = candidate.getRightHandSide();
		// For a binary right-hand side only the right operand is wrapped, so "s = s + a[i]" keeps
		// "s +" and becomes "s = s + f(a[i], init, condition)". Any other expression is wrapped
		// whole.
		if(base instanceof RBBinaryExpression){
			prefixOp = (RBBinaryExpression) base;
			base = prefixOp.getRightOperand();
		}
		result.getArguments().add(RuleBook.createParameter(base));
		// add do-loop init and condition
		RBFormula init = (RBFormula) doSwitch((EObject) doLoop.getInitBody().get(0));
		// add line 1
		RBFormulaExpression initExpr = RulebookFactory.eINSTANCE.createRBFormulaExpression();
		initExpr.setFormula(init);
		result.getArguments().add(RuleBook.createParameter(initExpr));
		// add line 2
		if(doLoop.getCondition() != null){
			RBExpression toExpr = (RBExpression) doSwitch(doLoop.getCondition());
			result.getArguments().add(RuleBook.createParameter(toExpr));
		}
		// prefixOp is the original binary node, which now holds the new call as its right operand.
		if(prefixOp != null){
			prefixOp.setRightOperand(result);
			candidate.setRightHandSide(prefixOp);
		}else {
			candidate.setRightHandSide(result);
		}
		return candidate;
	}
}
