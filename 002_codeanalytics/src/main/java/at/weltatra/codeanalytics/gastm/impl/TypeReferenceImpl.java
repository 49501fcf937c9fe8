/*
 * Abstract layer between TypeImpl and the concrete type references; it reports its own EClass and
 * adds no features.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.TypeReference;

import org.eclipse.emf.ecore.EClass;

public abstract class TypeReferenceImpl extends TypeImpl implements TypeReference {
	protected TypeReferenceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.TYPE_REFERENCE;
	}
} //TypeReferenceImpl
