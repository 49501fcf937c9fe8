/*
 * Adds nothing to BinaryOperatorImpl except reporting GastmPackage.Literals.GREATER as the EMF
 * class, so reflective code tells this operator apart from others.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Greater;

import org.eclipse.emf.ecore.EClass;

public class GreaterImpl extends BinaryOperatorImpl implements Greater {
	protected GreaterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.GREATER;
	}
} //GreaterImpl
