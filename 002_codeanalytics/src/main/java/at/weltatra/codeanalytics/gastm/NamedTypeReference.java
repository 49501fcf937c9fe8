package at.weltatra.codeanalytics.gastm;

/**
 * The {@link NamedTypeReference} represents the custom-defined type occurrence objects.
 * 
 * In programming languages, where each type can be created and used
 * on various locations. These uses are represented by this element class.
 * As each of this may be different based on programming language mechanism,
 * the representation within the GASTM is as follows.
 * 
 * The {@link NamedTypeReference} represents a reference to definition of the type.
 * The main reference, which is used usually in type of variables / functions etc. list,
 * is identified by the {@link NamedTypeReference#getTypeName()} referencing the definition name of this type.
 * 
 * @see NamedType
 * @see NamedTypeDefinition
 */
public interface NamedTypeReference extends TypeReference {

    /**
     * The single-valued property describing the {@link Name} of the type that is referenced.
     * 
     * @return the GASTM {@link Name} representing the name of the type to resolve in appropriate name space
     */
    Name getTypeName();

    /**
     * Sets the {@link Name} of the type - see {@link NamedTypeReference#getTypeName()}.
     * 
     * @param value the GASTM {@link Name} representing the custom defined type
     */
    void setTypeName(Name value);
    
    /**
     * The reference (link) to the {@link TypeDefinition} which this element
     * represents reference to. Used commonly to resolve and dynamically access
     * programming language defined type information.
     * 
     * This information is optional.
     * 
     * @return the resolved definition
     */
    TypeDefinition getType();

    /**
     * Sets the reference {@link TypeDefinition} - see
     * {@link NamedTypeReference#getType()}.
     * 
     * @param value the referenced identifier definition
     */
    void setType(TypeDefinition value);

}
