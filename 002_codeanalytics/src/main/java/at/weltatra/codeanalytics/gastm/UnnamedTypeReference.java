package at.weltatra.codeanalytics.gastm;

/**
 * Represent a reference to the locally defined type.
 * 
 * The {@link UnnamedTypeReference} is used if a StorageSpecification of the
 * {@link NamedType} was repeated and defined by local custom type definition.
 * 
 * Generally it is attempted that no reference in the type definition is made to
 * it to limit the unwanted disruptive resolving.
 * 
 */
public interface UnnamedTypeReference extends TypeReference {

    /**
     * The used and wrapped type itself. This can be any self defined type structure.
     * 
     * @return the exectly formed type of the reference definition in a location
     */
    Type getType();

    /**
     * Sets the defined type in a location - see {@link UnnamedTypeReference#getType()}.
     * 
     * @param value the type itself
     */
    void setType(Type value);

}
