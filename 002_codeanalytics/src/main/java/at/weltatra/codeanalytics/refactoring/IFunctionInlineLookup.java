package at.weltatra.codeanalytics.refactoring;

/**
 * Decides which function calls are inlined.
 *
 */
public interface IFunctionInlineLookup {

	/**
	 * @param lineNumberOfFunction source line of the function call
	 * @return true if the call in this line is marked to be inlined (e.g. by an <code>@inline</code> comment)
	 */
	boolean isInline(int lineNumberOfFunction);
}
