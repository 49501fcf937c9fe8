/*
 * Another folder kind that inherits the list of children and adds nothing.
 */
package at.weltatra.codeanalytics.sastm;

public interface ASPackage extends ASFolder{

	
}
