package at.weltatra.codeanalytics.gastm;

/**
 * Model element representing a programming language custom-defined (named)
 * data type. 
 * 
 * These types are created by users, and generally are in programming languages
 * mapped behind an appropriate type name. In some languages, they are only a
 * type alias (and their internal body has different name that is for example
 * repeated out of a macro) or they represent a totally new and unique type.
 * 
 * Usually they can also be generic type, however this must be handled by the use
 * of a {@link GenericTypeDeclaration} on surrounding body element.
 * 
 */
public interface NamedType extends DataType {

    /**
     * The single-valued property describing the body type of this type.
     * 
     * Each type should (as in the underlying programming language) have a representation of data type
     * it defines.
     * 
     * @return the internal type structure
     */
    Type getBody();

    /**
     * Sets internal type structure.  See {@link NamedType#getBody()}.
     * 
     * @param value the internal type
     */
    void setBody(Type value);

    /**
     * The single-valued property giving the {@link Name} of the type
     * that it is accessible under.
     * 
     * This information is required for type declarations to proper map correctly.
     * 
     * @return the type name
     */
    Name getName();

    /**
     * Sets the {@link Name} corresponding to this defined type. See: {@link NamedType#getName()}.
     * 
     * @param value the type name
     */
    void setName(Name value);

    /**
     * The helper operation to simplify access to the name string of the type without
     * the need to custom transform the {@link Name} object.
     * 
     * @return the name of the type as a string
     */
    String getNameString();

}
