/*
 * EMF model class for the protected access kind; it carries no data and only returns its EClass
 * for reflective lookup.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Protected;

import org.eclipse.emf.ecore.EClass;

public class ProtectedImpl extends AccessKindImpl implements Protected {
	protected ProtectedImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.PROTECTED;
	}
} //ProtectedImpl
