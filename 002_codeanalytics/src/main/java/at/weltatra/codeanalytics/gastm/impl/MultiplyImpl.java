/*
 * Binary operator node with no fields of its own; it only reports GastmPackage.Literals.MULTIPLY
 * as its metaclass for reflective access.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Multiply;

import org.eclipse.emf.ecore.EClass;

public class MultiplyImpl extends BinaryOperatorImpl implements Multiply {
	protected MultiplyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.MULTIPLY;
	}
} //MultiplyImpl
