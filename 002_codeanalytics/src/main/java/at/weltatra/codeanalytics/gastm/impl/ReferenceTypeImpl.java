/*
 * EMF model class for a reference type node; it inherits all constructed-type features and only
 * overrides the metaclass it reports to reflective code.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.ReferenceType;

import org.eclipse.emf.ecore.EClass;

public class ReferenceTypeImpl extends ConstructedTypeImpl implements ReferenceType {
	protected ReferenceTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.REFERENCE_TYPE;
	}
} //ReferenceTypeImpl
