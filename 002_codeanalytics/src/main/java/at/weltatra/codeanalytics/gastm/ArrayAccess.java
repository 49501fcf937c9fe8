/*
 * Expression made of an array operand plus an ordered list of subscript expressions.
 */
package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

public interface ArrayAccess extends Expression {

	Expression getArrayName();

	void setArrayName(Expression value);

	EList<Expression> getSubscripts();
}
