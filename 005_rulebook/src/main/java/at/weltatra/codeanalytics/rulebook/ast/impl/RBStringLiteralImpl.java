/*
 * String literal node that adds no fields or behaviour to RBLiteralImpl. It differs only in
 * returning RB_STRING_LITERAL as its EClass for reflective access.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBStringLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.ecore.EClass;

public class RBStringLiteralImpl extends RBLiteralImpl implements RBStringLiteral {

    protected RBStringLiteralImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return RulebookPackage.Literals.RB_STRING_LITERAL;
    }

} //RBStringLiteralImpl
