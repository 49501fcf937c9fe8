/*
 * Marks a type declaration as an enumeration declaration, adding no members beyond
 * TypeDeclaration.
 */
package at.weltatra.codeanalytics.gastm;

public interface EnumTypeDeclaration extends TypeDeclaration {
}
