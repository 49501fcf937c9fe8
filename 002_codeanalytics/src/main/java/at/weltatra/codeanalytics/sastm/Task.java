/*
 * A named DefinitionObject whose interval, single and priority settings are each held as an
 * Expression rather than as a fixed value.
 */
package at.weltatra.codeanalytics.sastm;

import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.Expression;

public interface Task extends DefinitionObject 
{
	String getName();

	void setName(String value);

	Expression getInterval();

	void setInterval(Expression value);

	Expression getSingle();

	void setSingle(Expression value);

	Expression getPriority();

	void setPriority(Expression value);
}
