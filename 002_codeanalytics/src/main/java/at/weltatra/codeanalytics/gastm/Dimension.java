/*
 * One array rank, given by low and high bound expressions; ArrayType lists these ranks.
 */
package at.weltatra.codeanalytics.gastm;

public interface Dimension extends MinorSyntaxObject {

	Expression getLowBound();

	void setLowBound(Expression value);

	Expression getHighBound();

	void setHighBound(Expression value);
}
