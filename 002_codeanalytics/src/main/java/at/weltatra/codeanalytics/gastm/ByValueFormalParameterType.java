/*
 * Memberless FormalParameterType subtype, the counterpart of the by-reference formal type.
 */
package at.weltatra.codeanalytics.gastm;

public interface ByValueFormalParameterType extends FormalParameterType {
}
