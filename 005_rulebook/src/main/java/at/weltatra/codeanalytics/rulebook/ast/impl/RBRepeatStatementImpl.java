/*
 * Repeat statement node adding no features beyond RBLoopStatementImpl; its eStaticClass override
 * is what gives instances a distinct model class.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBRepeatStatement;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.ecore.EClass;

public class RBRepeatStatementImpl extends RBLoopStatementImpl implements RBRepeatStatement {
	protected RBRepeatStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_REPEAT_STATEMENT;
	}
}
