package at.weltatra.codeanalytics.sastm;

import at.weltatra.codeanalytics.gastm.GASTMObject;

/**
 * A task of an AS task class.
 */
public interface ASTask extends GASTMObject {

	/**
	 * Method to get the name of the task.
	 * @return name 
	 */
	String getName();

	/**
	 * Method to set the name of the task.
	 * @param value - the name of the task
	 */
	void setName(String value);

	/**
	 * Method to know the debugging status of the task.
	 * @return debugging 
	 */
	String getDebugging();

	/**
	 * Method to set the debugging status.
	 * @param value - enabling or disabling debugging
	 */
	void setDebugging(String value);

	/**
	 * Method to get the description of the task.
	 * @return description
	 */
	String getDescription();

	/**
	 * Method to set the description of a task.
	 * @param value - the description
	 */
	void setDescription(String value);

	/**
	 * Method to get the type of language of the task.
	 * @return language
	 */
	String getLanguage();

	/**
	 * Method to set the type of language used for the task.
	 * @param value - the language, e.g. ST
	 */
	void setLanguage(String value);

	/**
	 * Method to get the size of the allocated memory.
	 * @return memory
	 */
	String getMemory();

	/**
	 * Method to set the size of the allocated memory.
	 * @param value - size of allocated memory
	 */
	void setMemory(String value);

	/**
	 * Method to get the location of the source file.
	 * @return source
	 */
	String getSource();

	/**
	 * Method to set the location of the source file.
	 * @param value - the location of the source file
	 */
	void setSource(String value);

}
