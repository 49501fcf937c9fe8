package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

/**
 * The GASTM version of a code project or program.
 * 
 * This object defines the boundaries of the fact analysis for a static analysis computation.
 * Each {@link Project} object has a simple composition of a list of files it analyzes.
 * This is only defined based on the extension, programming language and physical specifications
 * are not made. This is a description of existing program and its data in and of itself without further
 * transformation based on programming language keywords and defined paths, etc.
 * 
 * This basic setup can be enriched by additional configuration objects, which can have
 * the following aspects:
 *  - Additional mapping and identification configuration of some element, etc.
 *  - Namespace paths configuration, e.g. `using` statements were namespaces are defined, but not instantiated into code.
 *  - Physical path and file location semantic representation, for example in OSGi manifest.mf files or XML configuration files.
 * 
 */
public interface Project extends GASTMSemanticObject {

    /**
     * The multi-valued property representing all files that need to be
     * considered into the static analysis.
     * 
     * In the calculation, all files are regarded on the relation level, so a main
     * construction could be the most used mapping paths for example.
     * 
     * @return the list of files
     */
    EList<CompilationUnit> getFiles();

    /**
     * The project context definition globally on the top level. All the global name table and namespace
     * system elements are defined in here.
     * 
     * Each of the {@link CompilationUnit} objects defines a new {@link ProgramScope}, whereas a project must
     * marry this scope with the existing global scope system.
     * 
     * @return the global scope of the project
     * @see GlobalScope
     */
    GlobalScope getOuterScope();

    /**
     * Sets the global scope - see {@link Project#getOuterScope()}.
     * The expectation is that the existing file definitions are resolved in global
     * scope and all the custom configuration is appropriately entered too.
     * 
     * @param value the global scope
     */
    void setOuterScope(GlobalScope value);

    /**
     * The list of configurations which have been given additionally to the file content.
     * 
     * This can be for example a project, configuration or manifest file. In these {@link GASTMObject} objects
     * can be defined, which have impact on analysis of the files in the project. Generally here we identify
     * namespace paths and mapping structure definitions and constructs.
     * 
     * This property here just collects all these constructs from configuration files of various
     * types. See: {@link Project}.
     *
     * @return list of configuration files
     */
    EList<GASTMObject> getConfigurations();

}
