package at.weltatra.codeanalytics.gastm;

/**
 * The access kind (access level) given to scope members which are conform to
 * all the following:
 * 
 * - available only inside the package, in some little specialized languages the
 * project.
 * 
 * - available in all subdefinitions. These may be naked method extensions or
 * any other inherited defined elements.
 * 
 */
public interface PrivateProtected extends AccessKind {

}
