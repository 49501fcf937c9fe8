package at.weltatra.codeanalytics.gastm;

/**
 * This is a Name reference to an identifier.
 * This is an expression used if an identifier name is used as expression.
 * Conversely, if a name references a type etc., a TypeReference will 
 * be used instead of a NameReference.
 * 
 */
public interface IdentifierReference extends NameReference {
}
