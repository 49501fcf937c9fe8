/*
 * Integer-literal node with no fields of its own; it only reports RB_INTEGER_LITERAL as its
 * EClass, so EMF reflection identifies it as that type.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBIntegerLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.ecore.EClass;

public class RBIntegerLiteralImpl extends RBLiteralImpl implements RBIntegerLiteral {
	protected RBIntegerLiteralImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_INTEGER_LITERAL;
	}
}
