/*
 * Actual parameter with a name, a value and a passing mode; getValue simply forwards to
 * getValue_2, whose setter is setValue.
 */
package at.weltatra.codeanalytics.gastm;

public interface ActualParameterExpression extends ActualParameter {

	Name getName();

	void setName(Name value);

	Expression getValue_2();

	void setValue(Expression value);

	default Expression getValue() { return getValue_2(); }

	PassingMode getParameterPassing();

	void setParameterPassing(PassingMode value);
}
