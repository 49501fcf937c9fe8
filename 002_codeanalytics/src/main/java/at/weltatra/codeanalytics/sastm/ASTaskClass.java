package at.weltatra.codeanalytics.sastm;

import at.weltatra.codeanalytics.gastm.GASTMObject;

import org.eclipse.emf.common.util.EList;

/**
 * The task class of an AS configuration, holding a list of tasks.
 */
public interface ASTaskClass extends GASTMObject {

	/**
	 * Method to get a list of tasks.
	 * @return tasks
	 */
    EList<ASTask> getTasks();

    /**
     * Method to get the name of the task class.
     * @return name
     */
    String getName();

    /**
     * Method to set the name of the task class.
     * @param value - the name
     */
	void setName(String value);
}
