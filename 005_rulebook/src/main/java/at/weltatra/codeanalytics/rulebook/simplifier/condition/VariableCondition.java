/*
 * Accepts a substitution only when the expression bound to its name is a symbol reference, so
 * literals and compound expressions fail; toString reads "<name> is variable".
 */
package at.weltatra.codeanalytics.rulebook.simplifier.condition;

import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;

public class VariableCondition extends UnaryCondition {

	public VariableCondition(String name) {
		super(name);
	}

	@Override
	public boolean accept(RBExpression expr) {
		return expr instanceof RBSymbolReference;
	}

	@Override
	public String toString() {
		return getName() + " is variable";
	}
	
}
