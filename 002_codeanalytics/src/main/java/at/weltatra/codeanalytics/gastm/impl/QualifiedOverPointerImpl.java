/*
 * Concrete QualifiedIdentifierReferenceImpl subclass inheriting the qualifier and member children
 * unchanged; its one override reports GastmPackage.Literals.QUALIFIED_OVER_POINTER as metaclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.QualifiedOverPointer;

import org.eclipse.emf.ecore.EClass;

public class QualifiedOverPointerImpl extends QualifiedIdentifierReferenceImpl implements QualifiedOverPointer {
	protected QualifiedOverPointerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.QUALIFIED_OVER_POINTER;
	}
} //QualifiedOverPointerImpl
