/*
 * Binary operator node with no fields of its own; it only reports GastmPackage.Literals.LESS as
 * its metaclass for reflective access.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Less;

import org.eclipse.emf.ecore.EClass;

public class LessImpl extends BinaryOperatorImpl implements Less {
	protected LessImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.LESS;
	}
} //LessImpl
