package at.weltatra.codeanalytics.gastm;

/**
 * The {@link DefinitionObject} that declares new type to be used at locations defined in sub-scopes.
 * 
 * This declares for a scope in which it is a new type reference, that can be used within some given size of the scope.
 * These types may often be defined, internally undefined yet types, to help compiler restrict segments.
 * 
 * This {@link TypeDeclaration} allows for the use of types as variables for normal data variables. You can create instances
 * of the given type for some temporary value for example of a template or others.
 * 
 * See: {@link TypeDefinition} / {@link TypePropertyDefinition} for definitions of types in code.
 * 
 * @see GenericTypeDeclaration
 */
public interface TypeDeclaration extends DefinitionObject {

    /**
     * The single-valued property describing the referenced type defines a type reference in the definition.
     * 
     * @return the reference to the type
     */
    TypeReference getTypeRef();

    /**
     * Sets the declared type - see {@link TypeDeclaration#getTypeRef()}.
     * 
     * @param value the entity reference defining the type
     */
    void setTypeRef(TypeReference value);

}
