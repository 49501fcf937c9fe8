/*
 * Void primitive-type node with no fields. It reports the VOID metaclass and writes the model's
 * Void interface fully qualified so it does not clash with java.lang.Void.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class VoidImpl extends PrimitiveTypeImpl implements at.weltatra.codeanalytics.gastm.Void {
	protected VoidImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.VOID;
	}
} //VoidImpl
