/*
 * Binary operator node with no fields of its own; it only reports
 * GastmPackage.Literals.LOGICAL_DEFINED_OR as its metaclass for reflective access.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.LogicalDefinedOr;

import org.eclipse.emf.ecore.EClass;

public class LogicalDefinedOrImpl extends BinaryOperatorImpl implements LogicalDefinedOr {
	protected LogicalDefinedOrImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.LOGICAL_DEFINED_OR;
	}
} //LogicalDefinedOrImpl
