/*
 * EMF model node for an enum literal; all state lives in LiteralImpl, and it only supplies its own
 * EClass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.EnumLiteral;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class EnumLiteralImpl extends LiteralImpl implements EnumLiteral {
	protected EnumLiteralImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.ENUM_LITERAL;
	}
} //EnumLiteralImpl
