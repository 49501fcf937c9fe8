/*
 * Memberless FormalParameterType subtype, set apart from the by-value one only by its type.
 */
package at.weltatra.codeanalytics.gastm;

public interface ByReferenceFormalParameterType extends FormalParameterType {
}
