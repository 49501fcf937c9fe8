/*
 * Loop statement kind that adds nothing to RBLoopStatement.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBRepeatStatement extends RBLoopStatement {
}
