/*
 * Continue statement node with no state of its own: it reports RB_CONTINUE_STATEMENT as its EClass
 * and takes every feature from RBStatementImpl.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBContinueStatement;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.ecore.EClass;

public class RBContinueStatementImpl extends RBStatementImpl implements RBContinueStatement {
	protected RBContinueStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_CONTINUE_STATEMENT;
	}

}
