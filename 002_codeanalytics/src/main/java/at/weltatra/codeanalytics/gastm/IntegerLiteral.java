package at.weltatra.codeanalytics.gastm;

/**
 * This is a literal for Integer it consists
 * of just the Literal attribute string literal.
 * 
 */
public interface IntegerLiteral extends Literal {
}
