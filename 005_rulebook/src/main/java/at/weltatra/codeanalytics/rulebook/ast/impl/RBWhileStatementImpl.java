/*
 * Concrete while-statement node: it takes all loop state and behaviour from RBLoopStatementImpl
 * and only reports its own metaclass.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBWhileStatement;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.ecore.EClass;

public class RBWhileStatementImpl extends RBLoopStatementImpl implements RBWhileStatement {
	/**
	 * Protected, so code outside subclasses gets instances through
	 * RulebookFactoryImpl.createRBWhileStatement, which shares this package.
	 */
	protected RBWhileStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returning this literal gives the object its while-statement metaclass, so EMF dispatch
		// such as RulebookSwitch treats it as a while loop rather than a generic loop statement.
		return RulebookPackage.Literals.RB_WHILE_STATEMENT;
	}
}
