/*
 * Implements a NotEqual binary operator node that carries no state of its own beyond
 * BinaryOperatorImpl, only identifying its EClass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.NotEqual;

import org.eclipse.emf.ecore.EClass;

public class NotEqualImpl extends BinaryOperatorImpl implements NotEqual {
	protected NotEqualImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.NOT_EQUAL;
	}
} //NotEqualImpl
