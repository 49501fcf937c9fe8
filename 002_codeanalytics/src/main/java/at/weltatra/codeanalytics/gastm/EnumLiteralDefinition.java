/*
 * Definition with a value expression that is read by getValue_2 and written by setValue.
 */
package at.weltatra.codeanalytics.gastm;

public interface EnumLiteralDefinition extends Definition {

	Expression getValue_2();

	void setValue(Expression value);
}
