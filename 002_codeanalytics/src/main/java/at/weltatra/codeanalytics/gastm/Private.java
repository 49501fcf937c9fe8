package at.weltatra.codeanalytics.gastm;

/**
 * The access kind (access level) given to scope members which are conform one
 * of the following:
 * 
 * - local elements.
 * 
 * - available only in the given code section. This can be the enclosing scope
 * of the definition or the definition of global code scope.
 * 
 * Note that the non-static fields in OOP are localized to the implementing
 * class and the all static elements are globally defined. But if global code or
 * namespace is used the the according scope is the full definition.
 * 
 */
public interface Private extends AccessKind {

}
