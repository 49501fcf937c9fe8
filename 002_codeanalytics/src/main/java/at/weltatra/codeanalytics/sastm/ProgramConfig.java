/*
 * A definition that ties a name and a task string to a FunctionCallExpression, held as three
 * settable properties.
 */
package at.weltatra.codeanalytics.sastm;

import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;

public interface ProgramConfig extends DefinitionObject 
{
	String getName();

	void setName(String value);

	/**
	 * The task is held as a plain string and not as a Task object, so a caller must resolve it by
	 * name.
	 */
	String getTask();

	void setTask(String value);

	FunctionCallExpression getCall();

	void setCall(FunctionCallExpression value);
}
