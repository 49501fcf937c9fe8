package at.weltatra.codeanalytics.sastm;

import at.weltatra.codeanalytics.gastm.GASTMObject;

import org.eclipse.emf.common.util.EList;

/**
 * AS configuration, holding a list of task classes.
 */
public interface ASSWConfiguration extends GASTMObject {

	/**
	 * Method to get the name of the configuration.
	 * @return name
	 */
	String getName();

	/**
	 * Method to set the name of the configuration.
	 * @param value - the name of the configuration
	 */
	void setName(String value);

	/**
	 * Method to get the list of task classes.
	 * @return taskClasses
	 */
	EList<ASTaskClass> getTaskClasses();

}
