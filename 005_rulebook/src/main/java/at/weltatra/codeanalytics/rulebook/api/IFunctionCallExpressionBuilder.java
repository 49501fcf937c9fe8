package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.rulebook.build.RBDocumentBuilder;

/**
 * Function call expression builder which allows to override the creation process of the
 * {@link RBDocumentBuilder} for a specific function.
 *
 */
public interface IFunctionCallExpressionBuilder {

	/**
	 * Create an RB-expression, statement or sequence from a function call or just an
	 * expression.
	 * 
	 * @param documentBuilder
	 * @param object
	 * @return
	 */
	Object apply(RBDocumentBuilder documentBuilder, FunctionCallExpression object);

}
