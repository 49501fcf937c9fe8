package at.weltatra.codeanalytics.gastm;

/**
 * The syntax objects used in the GASTM to mark preprocessing
 * areas, e.g. some aggregation or sorting objects. These carry only little in
 * themselves for the analyses purpose, however they are helpful to explicitly
 * know about their existence for debugging and fact analyses sets.
 * 
 * The main use of these is in the structure were the model element objects link
 * together everything in a tree scenario and we need to mark that a specific
 * methodology or construct was used for the aggregation or relation definition.
 * 
 */
public interface PreprocessorElement extends GASTMSyntaxObject {

}
