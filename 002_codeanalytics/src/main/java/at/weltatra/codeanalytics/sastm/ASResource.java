package at.weltatra.codeanalytics.sastm;

import at.weltatra.codeanalytics.gastm.GASTMObject;

/**
 * The resources of the AS information, e.g. project, folder, file.
 */
public interface ASResource extends GASTMObject {

	/**
	 * Method to get the name of the AS resource.
	 * @return name
	 */
	String getName();

	/**
	 * Method to set the name of the AS resource.
	 * @param value - the name
	 */
	void setName(String value);

}
