/*
 * Marks a folder kind that adds nothing beyond ASFolder's list of children.
 */
package at.weltatra.codeanalytics.sastm;

public interface ASLibrary extends ASFolder{

	
}
