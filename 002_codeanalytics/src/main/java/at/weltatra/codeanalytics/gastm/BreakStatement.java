/*
 * Statement whose only property is a LabelAccess target, with a getter and a setter.
 */
package at.weltatra.codeanalytics.gastm;

public interface BreakStatement extends Statement {

	LabelAccess getTarget();

	void setTarget(LabelAccess value);
}
