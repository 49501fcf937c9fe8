package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

/**
 * Represents the namespace definition concept of a programming language.
 * 
 * In a project definition of a source code project all used global namespaces
 * need to be defined. This properties bundle together the name of such a
 * namespace (together with the helper {@link NameSpaceType} concept) and
 * blocks the body of the namespace. The body (comprised of a list of definition
 * objects) can represent more namespaces definitions or all the other code
 * definitions (such as functions, variables, types, etc.) applicable in a
 * namespace.
 * 
 * @see DefinitionObject
 */
public interface NameSpaceDefinition extends DefinitionObject {

    /**
     * The single-valued property describing the namespace name. This is usually
     * just a single top-level namespace name identifier, but can be in some
     * programming languages a sub-namespace name consisting of smaller parts.
     * 
     * @return the namespace name
     */
    Name getNameSpace();

    /**
     * Sets the {@link Name} corresponding to the namespace.
     * See: {@link NameSpaceDefinition#getNameSpace()}
     * 
     * @param value the namespace
     */
    void setNameSpace(Name value);

    /**
     * The multi-valued property defining all declaration and definitions types
     * supported inside this namespace.
     * 
     * In most of the programming languages these are sub-namespaces, functions,
     * types, variables and constants.
     * 
     * @return the objects body
     */
    EList<DefinitionObject> getBody();

    /**
     * The single-valued property describing the namespace type.
     * 
     * Use of this property is optional, as namespace types in most of the
     * programming languages are irrelevant and are just name qualifiers.
     * 
     * @return the namespace type
     */
    NameSpaceType getNameSpaceType();

    /**
     * Sets the {@link NameSpaceType} - see
     * {@link NameSpaceDefinition#getNameSpaceType()}.
     * 
     * @param value the namespace type
     */
    void setNameSpaceType(NameSpaceType value);

}
