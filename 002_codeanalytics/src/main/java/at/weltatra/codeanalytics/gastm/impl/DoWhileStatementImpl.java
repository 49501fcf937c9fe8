/*
 * EMF model node for a do-while loop; all its state comes from LoopStatementImpl, and it only
 * overrides which EClass reflection reports.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.DoWhileStatement;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class DoWhileStatementImpl extends LoopStatementImpl implements DoWhileStatement {
	protected DoWhileStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.DO_WHILE_STATEMENT;
	}
} //DoWhileStatementImpl
