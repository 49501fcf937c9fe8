/*
 * Memberless TypeDeclaration subtype that adds nothing to its parent type.
 */
package at.weltatra.codeanalytics.gastm;

public interface AggregateTypeDeclaration extends TypeDeclaration {
}
