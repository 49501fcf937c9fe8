package at.weltatra.codeanalytics.gastm;

/**
 * The storage specification for the non-class variables and functions.
 * 
 * This is usually used in case of defining the class or global constants
 * and functions. In defining them the following need to be done:
 *  - use of ClassFieldDefinition with `perClass = true` and one of:
 *      -- `storage = NoDef, kind = Public` for public CONST scenarios
 *      -- `storage = PerClassMember, kind = Private` for private CONST scenarios for class instances
 *      -- `storage = NoDef, kind = Private` for private CONST scenarios for all instances (protected)
 *  - use of FunctionDefinition with `perClass = true` and one of:
 *      -- `storage = NoDef, kind = Public` for static and public normal method
 *      -- `storage = NoDef, kind = Private` for private static or protected static method
 *      -- `storage = PerClassMember, kind = Public` for public normal method
 *      -- `storage = PerClassMember, kind = Private` for private normal or static protected method
 * 
 */
public interface NoDef extends StorageSpecification {

}
