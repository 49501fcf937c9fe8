/*
 * Binary operator node with no fields of its own; it only reports GastmPackage.Literals.MODULUS as
 * its metaclass for reflective access.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Modulus;

import org.eclipse.emf.ecore.EClass;

public class ModulusImpl extends BinaryOperatorImpl implements Modulus {
	protected ModulusImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.MODULUS;
	}
} //ModulusImpl
