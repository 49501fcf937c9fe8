/*
 * Data type with a list of MemberObject members and the AggregateScope it opens.
 */
package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

public interface AggregateType extends DataType {

	EList<MemberObject> getMembers();

	AggregateScope getOpensScope();

	void setOpensScope(AggregateScope value);
}
