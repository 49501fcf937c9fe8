/*
 * Pairs a name expression with an ordered list of ActualParameter arguments.
 */
package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

public interface ConstructorChainInitializer extends MinorSyntaxObject {

	Expression getName();

	void setName(Expression value);

	EList<ActualParameter> getActualParameters();
}
