/*
 * Declares a resource that holds an EList of child resources.
 */
package at.weltatra.codeanalytics.sastm;

import org.eclipse.emf.common.util.EList;

public interface ASFolder extends ASResource {
	
	EList<ASResource> getChildren();
}
