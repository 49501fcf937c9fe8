package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

/**
 * The computer programs may have on the top level some starting point. This is
 * usually represented by main or run or other methods. In these generally it is
 * used that only one method may be the starting, so most of the times a common
 * main object is used.
 * 
 * The program definition defines this main function and creates here the
 * according program scope and definitions inside of it.
 * 
 * @see ProgramScope
 */
public interface ProgramDefinition extends Definition {

    /**
     * The single-valued property.
     * 
     * The {@link ProgramDefinition} itself is just a holder and defining object
     * for used elements.
     * 
     * @return the connecting definition element
     */
    FunctionDefinition getFunction();

    /**
     * The single-valued property representing the connecting object for the
     * single in class representable function and its definition. In this case
     * this is also the only defined element in a file.
     * 
     * @param value the connecting definition element
     */
    void setFunction(FunctionDefinition value);

    /**
     * The definition in the file. This can be more definition elements collected
     * inside of the file.
     * 
     * @return all file definitions
     */
    EList<DefinitionObject> getDefinitions();

    /**
     * The single valued property marks the scope object which has been created for
     * this definition.
     * 
     * @return the definition scope
     */
    ProgramScope getOpensScope();

    /**
     * Sets the program scope - see {@link ProgramDefinition#getOpensScope()}.
     * 
     * @param value the program scope
     */
    void setOpensScope(ProgramScope value);

}
