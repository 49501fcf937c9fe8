/*
 * Aggregate type with base-class entries, modifiers, an interface flag and an access kind;
 * java.lang.Boolean is written out to avoid the package's own Boolean.
 */
package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

public interface ClassType extends AggregateType {

	EList<DerivesFrom> getDerivesFrom();

	EList<ModifierMode> getModifiers();

	java.lang.Boolean getIsInterface();

	void setIsInterface(java.lang.Boolean value);

	AccessKind getAccessKind();

	void setAccessKind(AccessKind value);
}
