/*
 * EMF model class for a string literal node; it keeps only the inherited literal features and
 * reports STRING_LITERAL as its metaclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.StringLiteral;

import org.eclipse.emf.ecore.EClass;

public class StringLiteralImpl extends LiteralImpl implements StringLiteral {
	protected StringLiteralImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.STRING_LITERAL;
	}
} //StringLiteralImpl
