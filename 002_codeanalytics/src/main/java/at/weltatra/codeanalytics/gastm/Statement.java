package at.weltatra.codeanalytics.gastm;

/**
 * The top object which links all the syntax classes, being it data objects
 * elements or nodes in the control structure. This converts all data object
 * elements and gives them more informations (like type information for
 * variables) in evaluation / processing step.
 * 
 */
public interface Statement extends GASTMSyntaxObject {

}
