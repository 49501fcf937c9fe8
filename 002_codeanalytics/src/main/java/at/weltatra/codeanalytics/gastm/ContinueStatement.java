/*
 * Statement whose only property is a LabelAccess target, like BreakStatement.
 */
package at.weltatra.codeanalytics.gastm;

public interface ContinueStatement extends Statement {

	LabelAccess getTarget();

	void setTarget(LabelAccess value);
}
