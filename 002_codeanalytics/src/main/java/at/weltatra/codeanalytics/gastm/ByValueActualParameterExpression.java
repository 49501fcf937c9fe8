/*
 * Memberless ActualParameterExpression subtype, the counterpart of the by-reference variant.
 */
package at.weltatra.codeanalytics.gastm;

public interface ByValueActualParameterExpression extends ActualParameterExpression {
}
