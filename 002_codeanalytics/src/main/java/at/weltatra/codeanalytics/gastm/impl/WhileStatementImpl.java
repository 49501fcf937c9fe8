/*
 * While-loop node with no fields of its own. All state and reflective access come from
 * LoopStatementImpl, and eStaticClass reports WHILE_STATEMENT.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.WhileStatement;

import org.eclipse.emf.ecore.EClass;

public class WhileStatementImpl extends LoopStatementImpl implements WhileStatement {
	protected WhileStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.WHILE_STATEMENT;
	}
} //WhileStatementImpl
