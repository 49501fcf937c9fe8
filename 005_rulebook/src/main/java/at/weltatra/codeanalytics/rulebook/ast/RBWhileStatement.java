/*
 * Declares a loop statement kind that adds no members of its own.
 */
package at.weltatra.codeanalytics.rulebook.ast;

public interface RBWhileStatement extends RBLoopStatement {

}
