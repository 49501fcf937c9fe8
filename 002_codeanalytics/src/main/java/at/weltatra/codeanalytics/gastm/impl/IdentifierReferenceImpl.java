/*
 * Inherits all state and behaviour from NameReferenceImpl and only overrides eStaticClass, so EMF
 * reflection sees instances as GastmPackage.Literals.IDENTIFIER_REFERENCE rather than the parent
 * class.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.IdentifierReference;

import org.eclipse.emf.ecore.EClass;

public class IdentifierReferenceImpl extends NameReferenceImpl implements IdentifierReference {
	protected IdentifierReferenceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.IDENTIFIER_REFERENCE;
	}
} //IdentifierReferenceImpl
