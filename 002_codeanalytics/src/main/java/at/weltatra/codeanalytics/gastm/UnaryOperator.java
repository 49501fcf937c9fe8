package at.weltatra.codeanalytics.gastm;

/**
 * The common for {@link Expression} objects, which are acting on a 
 * single expression in a right binding linking fashion of an unary
 * operator also called unary operator.
 * 
 */
public interface UnaryOperator extends MinorSyntaxObject {

}
