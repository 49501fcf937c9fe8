/*
 * Memberless MinorSyntaxObject subtype, used for access kinds by ClassType and declarations.
 */
package at.weltatra.codeanalytics.gastm;

public interface AccessKind extends MinorSyntaxObject {
}
