/*
 * Java variant of the compilation-unit scope extension, adding nothing to its base.
 */
package at.weltatra.codeanalytics.frontend.java;

import at.weltatra.codeanalytics.scope.CompilationUnitScopeExtensionBase;

@SuppressWarnings("all")
public class JavaCompilationUnitScopeExtension extends CompilationUnitScopeExtensionBase {
}
