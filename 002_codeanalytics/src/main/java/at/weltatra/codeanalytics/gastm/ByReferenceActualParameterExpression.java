/*
 * Memberless ActualParameterExpression subtype, set apart from the by-value variant only by its
 * type.
 */
package at.weltatra.codeanalytics.gastm;

public interface ByReferenceActualParameterExpression extends ActualParameterExpression {
}
