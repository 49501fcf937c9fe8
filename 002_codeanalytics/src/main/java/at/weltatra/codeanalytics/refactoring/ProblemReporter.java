/*
 * Formats inlining problems into messages naming the function and its line, then passes each to
 * handle, which a subclass supplies.
 */
package at.weltatra.codeanalytics.refactoring;

/**
 * Receives the problems found by the refactorings.
 *
 */
public abstract class ProblemReporter {

	public ProblemReporter() {
	}

	protected abstract void handle(String msg);

	public void functionNotFound(String functionName, int line) {
		handle(String.format("Cannot inline function %s in line %d: function definition not found", functionName, line));
	}

	public void cannotInline(String functionName, String reason, int line) {
		handle(String.format("Cannot inline function %s in line %d: %s", functionName, line, reason));
	}

	/**
	 * Uses the same prefix as the other two messages, so only the trailing reason text marks a
	 * recursive function.
	 */
	public void recursiveInline(String functionName, int line) {
		handle(String.format("Cannot inline function %s in line %d: function is recursive", functionName, line));
	}
}
