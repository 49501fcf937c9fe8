/*
 * Base statement node of the rulebook model. It adds no state to RBElementImpl and only reports
 * RB_STATEMENT as its class, which subclasses such as RBSwitchStatementImpl build on.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBStatement;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.ecore.EClass;

public class RBStatementImpl extends RBElementImpl implements RBStatement {

    protected RBStatementImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return RulebookPackage.Literals.RB_STATEMENT;
    }

} //RBStatementImpl
