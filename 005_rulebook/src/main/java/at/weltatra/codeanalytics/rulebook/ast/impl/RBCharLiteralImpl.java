/*
 * Char literal node with no state of its own: it only reports RB_CHAR_LITERAL as its EClass and
 * inherits every feature from RBLiteralImpl.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBCharLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.ecore.EClass;

public class RBCharLiteralImpl extends RBLiteralImpl implements RBCharLiteral {
	protected RBCharLiteralImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_CHAR_LITERAL;
	}

}
