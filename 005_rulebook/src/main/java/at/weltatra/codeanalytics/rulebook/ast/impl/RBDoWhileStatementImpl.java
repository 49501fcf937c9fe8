/*
 * Marks a do-while loop as its own model class; all features and behavior come from
 * RBLoopStatementImpl, and only eStaticClass returns the do-while metaclass.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBDoWhileStatement;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.ecore.EClass;

public class RBDoWhileStatementImpl extends RBLoopStatementImpl implements RBDoWhileStatement {
	protected RBDoWhileStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_DO_WHILE_STATEMENT;
	}
}
