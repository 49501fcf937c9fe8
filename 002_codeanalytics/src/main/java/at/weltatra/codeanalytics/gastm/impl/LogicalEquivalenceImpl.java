/*
 * Binary operator node with no fields of its own; it only reports
 * GastmPackage.Literals.LOGICAL_EQUIVALENCE as its metaclass for reflective access.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.LogicalEquivalence;

import org.eclipse.emf.ecore.EClass;

public class LogicalEquivalenceImpl extends BinaryOperatorImpl implements LogicalEquivalence {
	protected LogicalEquivalenceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.LOGICAL_EQUIVALENCE;
	}
} //LogicalEquivalenceImpl
