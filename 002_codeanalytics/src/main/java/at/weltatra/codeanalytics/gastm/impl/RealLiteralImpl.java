/*
 * EMF model object for a real-number literal node; it adds no state and only reports REAL_LITERAL
 * as its metaclass for reflective calls.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.RealLiteral;

import org.eclipse.emf.ecore.EClass;

public class RealLiteralImpl extends LiteralImpl implements RealLiteral {
	protected RealLiteralImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.REAL_LITERAL;
	}
} //RealLiteralImpl
