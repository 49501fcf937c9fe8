package at.weltatra.codeanalytics.rulebook.ast;

/**
 * An intermediate expression that contains a text or formulas.
 */
public interface RBAnnotationExpression extends RBExpression {
	
	String getText();
	void setText(String text);
	RBExpression getInnerExpression();
	void setInnerExpression(RBExpression value);

}
