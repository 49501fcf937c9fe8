/*
 * Model object for the ExitStatement element, a statement that adds no features to StatementImpl
 * and differs only in the metaclass it reports.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.impl.StatementImpl;
import at.weltatra.codeanalytics.sastm.ExitStatement;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>ExitStatement</b></em>'.
 */
public class ExitStatementImpl extends StatementImpl implements ExitStatement {
	protected ExitStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returns EXIT_STATEMENT so reflective lookups use this statement kind's feature set.
		return SASTMPackage.Literals.EXIT_STATEMENT;
	}

} //ExitStatementImpl
