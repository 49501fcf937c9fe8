/*
 * Real literal node with no features of its own; overriding eStaticClass gives it its own model
 * class, so reflection can tell it apart from other literals.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBRealLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.ecore.EClass;

public class RBRealLiteralImpl extends RBLiteralImpl implements RBRealLiteral {
	protected RBRealLiteralImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_REAL_LITERAL;
	}
}
