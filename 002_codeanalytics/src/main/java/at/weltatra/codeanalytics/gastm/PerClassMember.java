package at.weltatra.codeanalytics.gastm;

/**
 * The storage specification for definitions of class fields and methods.
 * 
 * This is used for everything else in classes than elements which are globally static
 * or constant (please use NoDef for this).
 * 
 */
public interface PerClassMember extends StorageSpecification {

}
