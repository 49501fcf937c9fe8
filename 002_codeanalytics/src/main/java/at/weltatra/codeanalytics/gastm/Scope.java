package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

/**
 * The scope element is collection of all defined structures and data elements
 * inside of a defined scope part of the program.
 * 
 * The collection holds all {@link DefinitionObject} objects mapped to the
 * according scope. The scope itself may also have a nesting inside of it. These
 * are managed in GASTM ad mixed code scopes with increased evaluation. For
 * maximal performance the original programming language crafted structures may
 * be used, again nested with keys as these identifying keys of any scope
 * element may be of incompatible or not convenient type.
 * 
 * @see DefinitionObject
 */
public interface Scope extends GASTMSemanticObject {

    /**
     * The list of all definitions inside of the current handled scope.
     * 
     * @return the definition objects
     */
    EList<DefinitionObject> getDefinitionObject();

    /**
     * The multi-valued property representing a collection of all scopes
     * nested directly in it.
     * 
     * @return all nested scopes
     */
    EList<Scope> getChildScope();

}
