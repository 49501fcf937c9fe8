/*
 * Expression that holds an ordered EMF list of element expressions.
 */
package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

public interface CollectionExpression extends Expression {

	EList<Expression> getExpressionList();
}
