package at.weltatra.codeanalytics.gastm;

/**
 * The program scope is i.a. the programming language concept of a file, package
 * or module in which this concept is exist.
 * 
 * The scope is not defined here, as it is the file and cluster name which is
 * stored in the GASTM parent {@link Project} inside of a Global Scope.
 * 
 * The {@link ProgramScope} is as such a connector which is used in connection
 * with a given file in both the files and project scope. So the {@link Project}
 * links this new scope over location of the program definition (for explicatory
 * source files based languages) or an additional configuration specifier. For
 * three file languages this scope is basically not used and the other scope
 * types are used as full scope types.
 * 
 * @see Project
 */
public interface ProgramScope extends Scope {

}
