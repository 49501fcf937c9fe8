/*
 * EMF model class for the protected-internal access kind; it has no features of its own and only
 * returns its EClass for reflective model access.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.ProtectedInternal;

import org.eclipse.emf.ecore.EClass;

public class ProtectedInternalImpl extends AccessKindImpl implements ProtectedInternal {
	protected ProtectedInternalImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.PROTECTED_INTERNAL;
	}
} //ProtectedInternalImpl
