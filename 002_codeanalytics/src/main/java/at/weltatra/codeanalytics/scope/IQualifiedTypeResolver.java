/*
 * Per-language handling of type name strings: it spots primitive and wildcard types, splits type
 * parameters off and rebuilds names from a ParameterizedType. It also lists the qualified type
 * names in a compilation unit and resolves a type name to its qualified name, with a finder passed
 * along for that step.
 */
package at.weltatra.codeanalytics.scope;

import at.weltatra.codeanalytics.gastm.CompilationUnit;

import java.util.List;

public interface IQualifiedTypeResolver extends ILanguageSpecificService {
	boolean isPrimitiveType(String typeName);

	boolean isWildcardType(String typeName);

	String typeForWildcardType(String typeName);

	ParameterizedType toParameterizedType(String typeName);

	String toTypeName(ParameterizedType parameterizedType);

	List<String> qualifiedTypeNames(CompilationUnit root);
	String qualifiedTypeName(ICompilationUnitFinder finder, CompilationUnit root, String typeName);

	String getTypeName(String qualifiedTypeName);

	boolean containsTypeParameter(String typeName);

	String typeWithoutTypeParameters(String typeName);

	String typeParameters(String typeName);
}
