/*
 * Finds a compilation unit scope by qualified type name or by unit.
 */
package at.weltatra.codeanalytics.scope;

import at.weltatra.codeanalytics.gastm.CompilationUnit;

public interface ICompilationUnitFinder {
	CompilationUnitScope unitScopeForQualifiedType(String qualifiedTypeName);
	CompilationUnitScope findScope(CompilationUnit unit);
}
