/*
 * Memberless MinorSyntaxObject subtype; ConstructorChainInitializer lists its arguments with this
 * type.
 */
package at.weltatra.codeanalytics.gastm;

public interface ActualParameter extends MinorSyntaxObject {
}
