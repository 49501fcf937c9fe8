package at.weltatra.codeanalytics.gastm;

/**
 * This is a GASTM source meta object, that is, an object that also contains the syntactical source information.
 * 
 */
public interface GASTMSourceObject extends GASTMObject {
}
