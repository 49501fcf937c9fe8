/*
 * Per-language hook, bound to one compilation unit scope, that tells whether a class has a default
 * constructor.
 */
package at.weltatra.codeanalytics.scope;

import at.weltatra.codeanalytics.gastm.ClassType;

public interface ICompilationUnitScopeExtension extends ILanguageSpecificService {
	void setCompilationUnitScope(CompilationUnitScope compilationUnitScope);
	boolean hasDefaultConstructor (ClassType classType, String typeName);
}
