/*
 * Memberless Expression subtype; unlike DefaultBlock, it is not a SwitchCase.
 */
package at.weltatra.codeanalytics.gastm;

public interface CaseDefault extends Expression {
}
