package at.weltatra.codeanalytics.gastm;

/**
 * The {@link NamedTypeDefinition} annotates the definitions of custom-defined types.
 * 
 * In programming languages, each type has a type definition how it maps to other types / structure of memory, etc.
 * As each of this may be different based on programming language mechanism, the representation within the GASTM is as
 * follows.
 * 
 * The main part is a attribute wrapper. This holds for example the {@link NameSpaceDefinition} where the type is defined,
 * or the source location where this information can be extracted from source files, and flag if this is generic definition.
 * 
 * The main part is the {@link NamedType} element within this annotation object, represented by the property {@link NamedTypeDefinition#getDefinitionType()}.
 * Each defined type in a programming language will have an internal body / body that this type
 * represents - it may for example be a aggregate, etc.
 * 
 * The type can be used in a programming language in various other definitions such as variable definitions,
 * subscribe type or standalone type definition to extend or hide previous type. This is done by the {@link NamedType}
 * element also used in this more usage / mentions occurrence. See: {@link NamedTypeDefinition#getDefinitionType()}.
 * 
 * @see NamedType
 */
public interface NamedTypeDefinition extends TypeDefinition {

    /**
     * The single-valued property describing the actual {@link NamedType} defined by this {@link NamedTypeDefinition}.
     * 
     * @return the GASTM {@link NamedType} representing the custom defined type
     */
    NamedType getDefinitionType();

    /**
     * Sets the {@link NamedType} - see {@link NamedTypeDefinition#getDefinitionType()}.
     * 
     * @param value the GASTM {@link NamedType} representing the custom defined type
     */
    void setDefinitionType(NamedType value);

}
