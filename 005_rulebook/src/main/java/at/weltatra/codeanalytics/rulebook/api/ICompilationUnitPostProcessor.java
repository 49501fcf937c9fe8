package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.gastm.CompilationUnit;

/**
 * The interface for decorating a Program Tree after building the program tree.
 * 
 * 
 */
public interface ICompilationUnitPostProcessor {

	/**
	 * The decorate method to process the <i>ast</i>, the return value should be a
	 * processed tree.
	 * 
	 * @param ast
	 *            the AST to process
	 * @return the processed AST
	 */
	CompilationUnit postProcess(CompilationUnit ast);

	/**
	 * empties caches
	 */
	void cleanUp();
}
