package at.weltatra.codeanalytics.gastm;

/**
 * The {@link DefinitionObject} that defines new type to be used at some term
 * of a given program.
 * 
 * This object is dedicated to defining type definitions and representations.
 * Each of the type definitions and representations is performed and stored
 * using the appropriately selected substitution.
 * 
 * See: {@link NamedTypeDefinition} and {@link TypePropertyDefinition}.
 * 
 */
public interface TypeDefinition extends DefinitionObject {

    /**
     * The name which the given type uses.
     * 
     * see: {@link TypeDefinition#setTypeName(Name)}
     * 
     * @return the types identifier definition
     */
    Name getTypeName();

    /**
     * Sets the {@link Name} corresponding to a given definition.
     * See: {@link TypeDefinition#getTypeName()}
     * 
     * @param value the type definition name
     */
    void setTypeName(Name value);

}
