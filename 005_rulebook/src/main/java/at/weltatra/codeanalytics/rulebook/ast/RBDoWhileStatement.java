/*
 * Loop statement kind that adds no members to RBLoopStatement's condition and body.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBDoWhileStatement extends RBLoopStatement {
}
