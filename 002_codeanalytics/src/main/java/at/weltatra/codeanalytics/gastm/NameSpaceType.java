package at.weltatra.codeanalytics.gastm;

/**
 * Model element which represents a single namespace.
 * 
 * These are very bespoke to programming languages, as they can be
 * modules, packages, program-unfiare namespaces, etc.
 * 
 * This information is in most of the programming languages not needed
 * for the static analysis scope, so this is created as a helper
 * element in name qualification elements and just contains the
 * language string representation of the namespace.
 * 
 * @see NameSpaceDefinition
 * @see Name
 */
public interface NameSpaceType extends Type {

}
