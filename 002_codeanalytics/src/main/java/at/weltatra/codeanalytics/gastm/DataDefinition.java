/*
 * Definition with an initial value expression and a mutability flag typed as java.lang.Boolean.
 */
package at.weltatra.codeanalytics.gastm;

public interface DataDefinition extends Definition {

	Expression getInitialValue();

	void setInitialValue(Expression value);

	java.lang.Boolean getIsMutable();

	void setIsMutable(java.lang.Boolean value);
}
