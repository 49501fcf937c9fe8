package at.weltatra.codeanalytics.gastm;

/**
 * A special construct which reduces the use of {@link UnnamedTypeReference} in
 * definitions or typed elements.
 * 
 * As the definitions mostly show if a defined type is aliased only to some
 * other constructed type, we can perform here the assimilation as if a given
 * type with a name already stands on the spot of the definition itself.
 * 
 * This symbol of substitution. If defined inside namespace 'n1' a type name
 * 'natural' as a Double, this is represented by this definition the following
 * way: <code>
 *  definitions -> (n1 = [definitions -> (natural = [definedType -> (DoubleType = [isSigned -> True, numberPrecision -> None, size -> None])])])
 * </code>
 * 
 */
public interface UniversalTypeDefinition extends TypeDefinition {

    /**
     * The values holding the sealed definition type object. This can be caught by
     * everywhere properly and directly.
     * 
     * @return the values of the represented type
     */
    Type getDefinedType();

    /**
     * Sets the defined type - see {@link #getDefinedType()}
     * 
     * @param value the type defined here
     */
    void setDefinedType(Type value);

}
