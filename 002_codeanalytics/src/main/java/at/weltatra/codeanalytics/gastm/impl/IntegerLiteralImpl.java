/*
 * Inherits all behaviour from LiteralImpl and overrides only eStaticClass, so reflective code sees
 * instances as GastmPackage.Literals.INTEGER_LITERAL instead of a generic literal.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.IntegerLiteral;

import org.eclipse.emf.ecore.EClass;

public class IntegerLiteralImpl extends LiteralImpl implements IntegerLiteral {
	protected IntegerLiteralImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.INTEGER_LITERAL;
	}
} //IntegerLiteralImpl
