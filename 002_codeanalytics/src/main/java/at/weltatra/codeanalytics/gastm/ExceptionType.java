/*
 * A DataType subtype with no members of its own; the type alone distinguishes it.
 */
package at.weltatra.codeanalytics.gastm;

public interface ExceptionType extends DataType {
}
