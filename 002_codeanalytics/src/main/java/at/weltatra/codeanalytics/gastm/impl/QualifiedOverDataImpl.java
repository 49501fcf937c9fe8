/*
 * Concrete subclass of QualifiedIdentifierReferenceImpl with no added features; it only changes
 * the reported metaclass to GastmPackage.Literals.QUALIFIED_OVER_DATA.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.QualifiedOverData;

import org.eclipse.emf.ecore.EClass;

public class QualifiedOverDataImpl extends QualifiedIdentifierReferenceImpl implements QualifiedOverData {
	protected QualifiedOverDataImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.QUALIFIED_OVER_DATA;
	}
} //QualifiedOverDataImpl
