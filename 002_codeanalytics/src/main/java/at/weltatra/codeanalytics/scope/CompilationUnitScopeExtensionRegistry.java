/*
 * Registry mapping each language to its compilation-unit scope extension.
 */
package at.weltatra.codeanalytics.scope;

public class CompilationUnitScopeExtensionRegistry
		extends LanguageSpecificServiceRegistry<ICompilationUnitScopeExtension> {
}
