package at.weltatra.codeanalytics.gastm;

/**
 * This is used in Fortran to specify that a symbol is external (is its own global scope object).
 * 
 */
public interface External extends StorageSpecification {
}
