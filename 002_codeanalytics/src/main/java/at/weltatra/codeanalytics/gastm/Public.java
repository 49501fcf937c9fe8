package at.weltatra.codeanalytics.gastm;

/**
 * The access kind (access level) given to all scope members.
 * 
 * All elements are avaiable without instance, and also with this, if the
 * enclosing namespace, program, module or paackage is accessible at all. So the
 * members themselves have no higher protection state.
 * 
 */
public interface Public extends AccessKind {

}
