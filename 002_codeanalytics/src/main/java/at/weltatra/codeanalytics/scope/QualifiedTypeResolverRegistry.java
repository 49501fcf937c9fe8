/*
 * Typed registry of per-language IQualifiedTypeResolver services, adding nothing to its base.
 */
package at.weltatra.codeanalytics.scope;

public class QualifiedTypeResolverRegistry extends LanguageSpecificServiceRegistry<IQualifiedTypeResolver> {
}
