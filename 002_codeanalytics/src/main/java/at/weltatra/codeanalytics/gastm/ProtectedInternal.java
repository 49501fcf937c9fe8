package at.weltatra.codeanalytics.gastm;

/**
 * The access kind (access level) given to scope members which are conform
 * to one of the following:
 * 
 * - available in all subdefinitions. These may be naked method extensions or
 * any other inherited defined elements.
 * 
 * - available in the same package, project or namespace. This depends here of
 * the programming language settings.
 * 
 */
public interface ProtectedInternal extends AccessKind {

}
