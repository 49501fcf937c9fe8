/*
 * Literal kind with no members beyond RBLiteral's string value.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBIntegerLiteral extends RBLiteral {
}
