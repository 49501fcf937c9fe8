/*
 * Memberless Scope subtype; AggregateType uses it as the scope it opens.
 */
package at.weltatra.codeanalytics.gastm;

public interface AggregateScope extends Scope {
}
