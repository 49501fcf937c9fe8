package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

/**
 * The properties are defined in some programming languages as an object
 * extension and in some other programming languages as an extension on data
 * definition in properties.
 * 
 * The {@link PropertyDefinition} is an extension on {@link DataDefinition}.
 * 
 * With this new identified object we define all the properties defined directly
 * on the declareable entity. In this case the property represents the following
 * objects:
 * 
 * - parameters, which are separated by comma.
 * 
 * - getters and setters for the data. In most languages only one getter and setter is
 * possible, however in some languages (like C#) multiple getters and setters
 * can be defined.
 * 
 * The property definition follows the following definition concepts:
 * 
 * - data definition, which is connected over the data and name properties (see: {@link DataDefinition#getData()}).
 * The access is the access kind, which is stored in the identifier
 * {@link DefinitionObject#getIdentifier()}. This definition may also have a final keyword.
 * 
 * @see DataDefinition
 */
public interface PropertyDefinition extends DataDefinition {

    /**
     * The composing type of the property, this is a general type and no
     * substitution for the {@link DataDefinition#getData()}.
     * 
     * The composing type is the one which is set in the data type property.
     * This is the one that is given in most of the languages in property
     * definition and in some languages also resolved with the property name
     * over the property definition structure ({@link DataDefinition}).
     * 
     * @return the type of the data
     */
    Type getType();

    /**
     * Sets the type of the property - see {@link PropertyDefinition#getType()}.
     * @param value the new type
     */
    void setType(Type value);

    /**
     * The parameters of the property definition represent all the indexes which
     * can be used on the property and also the value set of an setter.
     * 
     * These parameters can be any set of usually variable definitions, however
     * any other defined formal definitions from GASTM are also applicable.
     * 
     * @return the list of parameters
     */
    EList<FormalParameterDefinition> getFormalParameters();

    /**
     * This collection of functions (which are implemented by the getters and
     * setters) hold all the functions of the given property. These must be
     * definition objects, represented by the appropriate {@link FunctionDefinition}.
     * 
     * @return the accessor list definitions / method definitions
     */
    EList<FunctionDefinition> getAccessors();

}
