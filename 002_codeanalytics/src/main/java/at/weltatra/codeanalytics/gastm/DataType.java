/*
 * Memberless Type subtype; the aggregate and constructed types extend it.
 */
package at.weltatra.codeanalytics.gastm;

public interface DataType extends Type {
}
