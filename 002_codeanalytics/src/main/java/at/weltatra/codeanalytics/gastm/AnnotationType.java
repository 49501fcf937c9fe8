/*
 * Memberless AggregateType subtype, so it inherits members and an opened scope.
 */
package at.weltatra.codeanalytics.gastm;

public interface AnnotationType extends AggregateType {
}
