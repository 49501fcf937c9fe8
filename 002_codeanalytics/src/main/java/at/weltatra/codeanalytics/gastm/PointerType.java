package at.weltatra.codeanalytics.gastm;

/**
 * The constructed type for a pointer to another type.
 * 
 * The pointer type in recent programming languages shares the same type as
 * integer and in this case is just size 64 bit unsigned. In this case the size
 * always needs to be set to NULL.
 * 
 * If the pointer is just a container of some storage without more knowledge
 * then only the size can be set and if the representation of the type signage
 * is wanted then the appropriate parameter can be filled.
 * 
 * If the pointer is a specific type but the code does not hold the type
 * information with the definition the general pointer can be used with the
 * Void/PointerIdentification type (se {@link Void}). If the definition holds
 * the type of the pointer then two possible methods a numerous.
 * 
 * Generally the usage is a size per type mapping of 1-1 without further
 * defining the size. Some number or special types (such as character and short) can have fit
 * problems. For strong systems etc. please use instead the type reference method
 * of just referencing the type for the target pointer. See: {@link TypeReference}.
 * In this case the type parameter does not need to be given.
 * 
 * In case of wanting to describe exactly some exotic type of combination a
 * NamedType should be used for the target type of pointer. See: {@link NamedType}.
 * 
 * In case that we know the target type of the pointer we should use one of the
 * predefined types and combine it with the constructed pointer type
 * - for structures and arrays the according definition element can be used.
 * 
 * @see Integer
 * @see NamedType
 * @see StructureType
 * @see ArrayType
 *
 */
public interface PointerType extends ConstructedType {

    /**
     * The single-valued property holding the size of the pointer type.
     * 
     * @return the size of the pointer
     */
    java.lang.Integer getSize();

    /**
     * The sets the size of the pointer type (see
     * {@link PointerType#getSize()})
     * 
     * @param value the parameter
     */
    void setSize(java.lang.Integer value);

}
