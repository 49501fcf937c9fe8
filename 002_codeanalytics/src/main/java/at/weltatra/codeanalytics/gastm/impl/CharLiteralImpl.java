/*
 * Character literal node with no state of its own; it reuses the inherited literal features and
 * only reports its EClass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.CharLiteral;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class CharLiteralImpl extends LiteralImpl implements CharLiteral {
	protected CharLiteralImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.CHAR_LITERAL;
	}
} //CharLiteralImpl
