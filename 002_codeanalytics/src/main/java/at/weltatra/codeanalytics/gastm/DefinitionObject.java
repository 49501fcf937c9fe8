/*
 * Memberless GASTMSyntaxObject subtype; CompilationUnit lists its fragments with this type.
 */
package at.weltatra.codeanalytics.gastm;

public interface DefinitionObject extends GASTMSyntaxObject {
}
