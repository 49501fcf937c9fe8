package at.weltatra.codeanalytics.gastm;

/**
 * This is a static file-local variable, so it is local except for class and object member functions.
 * 
 */
public interface FileLocal extends StorageSpecification {
}
