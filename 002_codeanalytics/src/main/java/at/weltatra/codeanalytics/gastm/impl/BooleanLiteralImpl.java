/*
 * Literal node with no features beyond LiteralImpl; it only reports the BOOLEAN_LITERAL metaclass
 * to reflection.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.BooleanLiteral;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class BooleanLiteralImpl extends LiteralImpl implements BooleanLiteral {
	protected BooleanLiteralImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.BOOLEAN_LITERAL;
	}
} //BooleanLiteralImpl
