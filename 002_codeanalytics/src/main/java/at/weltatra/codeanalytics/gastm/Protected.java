package at.weltatra.codeanalytics.gastm;

/**
 * The access kind (access level) given to scope members which are conform
 * to all the following:
 * 
 * - available in all subdefinitions. These may be naked method extensions or
 * any other inherited defined elements. An instance or access from the same
 * type is not possible.
 * 
 * - available in the same package, project or namespace. This depends here of
 * the programming language settings.
 * 
 */
public interface Protected extends AccessKind {

}
