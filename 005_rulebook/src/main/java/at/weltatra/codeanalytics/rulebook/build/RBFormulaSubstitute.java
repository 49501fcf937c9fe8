/*
 * Rewrites a rulebook formula's expression tree in place, replacing symbol references with
 * expressions from a FormulaTable when the IFormulaExtractionStrategy accepts the reference's
 * identifier. Each composite case visits its children through doSwitch and stores the returned
 * node back into the parent, so a table entry returned for a reference takes that reference's
 * place. The strategy and table are fixed at construction and shared by every visit.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.rulebook.api.IFormulaExtractionStrategy;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

/**
 * Utility to substitute cell references with their formula respectively value
 * depending on the given {@link IFormulaExtractionStrategy}.
 */
public class RBFormulaSubstitute extends RulebookSwitch<RBExpression> {

	private final IFormulaExtractionStrategy strategy;
	private final FormulaTable formulaTable;

	public RBFormulaSubstitute(IFormulaExtractionStrategy strategy, FormulaTable formulaTable) {
		this.strategy = strategy;
		this.formulaTable = formulaTable;
	}

	@Override
	public RBExpression caseRBFormula(RBFormula object) {
		// The right-hand side is replaced by whatever the walk returns, which is the same node
		// unless it is itself a substitutable reference.
		object.setRightHandSide(doSwitch(object.getRightHandSide()));
		return super.caseRBFormula(object);
	}

	@Override
	public RBExpression caseRBExpression(RBExpression object) {
		// Fallback for node kinds without their own case: returning the node makes the parent's
		// setter store it back unchanged.
		return object;
	}

	@Override
	public RBExpression caseRBFunctionExpression(RBFunctionExpression object) {
		// For SUM only the first argument is visited, so references in its other arguments are
		// never substituted.
		if (object.getFunction() == RBFunction.SUM) {
			RBParameter firstArgument = object.getArguments().get(0);
			doSwitch(firstArgument);
		} else {
			for (RBParameter e : object.getArguments()) {
				doSwitch(e);
			}
		}
		return object;
	}

	@Override
	public RBExpression caseRBParameter(RBParameter object) {
		object.setValue(doSwitch(object.getValue()));
		return super.caseRBParameter(object);
	}

	@Override
	public RBExpression caseRBBinaryExpression(RBBinaryExpression object) {
		object.setLeftOperand(doSwitch(object.getLeftOperand()));
		object.setRightOperand(doSwitch(object.getRightOperand()));
		return object;
	}

	@Override
	public RBExpression caseRBUnaryExpression(RBUnaryExpression object) {
		object.setArgument(doSwitch(object.getArgument()));
		return object;
	}

	@Override
	public RBExpression caseRBSymbolReference(RBSymbolReference object) {
		// do ident -> identifier name
		// do symbolString -> is symbol for cell address
		String ident = object.getSymbolName().getIdentifier();
		if (isSubstitute(ident)) {
			String key = object.getSymbolName().getSymbolString();
			// A null symbol string, or one missing from the table, leaves the reference in place;
			// an accepted identifier whose symbol string B3 is in the table yields the table's
			// expression for B3.
			if (key != null && formulaTable.containsKey(key)) {
				return formulaTable.get(key);
			}
		}
		return object;
	}

	private boolean isSubstitute(String ident) {
		return strategy.doSubstitute(ident);
	}

}
