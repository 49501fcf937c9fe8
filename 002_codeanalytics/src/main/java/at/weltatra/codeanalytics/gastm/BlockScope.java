/*
 * Memberless Scope subtype; BlockStatement uses it as the scope it opens.
 */
package at.weltatra.codeanalytics.gastm;

public interface BlockScope extends Scope {
}
