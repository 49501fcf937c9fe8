/*
 * Expression that pairs a target TypeReference with the operand expression being cast.
 */
package at.weltatra.codeanalytics.gastm;

public interface CastExpression extends Expression {

	TypeReference getCastType();

	void setCastType(TypeReference value);

	Expression getExpression();

	void setExpression(Expression value);
}
