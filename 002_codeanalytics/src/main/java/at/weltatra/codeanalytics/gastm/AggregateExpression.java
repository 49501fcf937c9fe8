/*
 * Expression that holds only an ordered EMF list of sub-expressions.
 */
package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

public interface AggregateExpression extends Expression {

	EList<Expression> getSubExpressions();
}
