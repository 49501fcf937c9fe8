package at.weltatra.codeanalytics.gastm;

/**
 * This is a general object of the context-sensitive model.
 * 
 */
public interface GASTMSemanticObject extends GASTMObject {
}
