/*
 * EMF model node for an empty statement with no features of its own; only its EClass differs from
 * StatementImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.EmptyStatement;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class EmptyStatementImpl extends StatementImpl implements EmptyStatement {
	protected EmptyStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.EMPTY_STATEMENT;
	}
} //EmptyStatementImpl
