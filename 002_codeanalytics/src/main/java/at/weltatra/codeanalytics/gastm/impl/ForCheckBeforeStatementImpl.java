/*
 * A concrete ForStatementImpl that adds no fields or behaviour of its own and only reports
 * GastmPackage.Literals.FOR_CHECK_BEFORE_STATEMENT as its EClass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.ForCheckBeforeStatement;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class ForCheckBeforeStatementImpl extends ForStatementImpl implements ForCheckBeforeStatement {
	protected ForCheckBeforeStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.FOR_CHECK_BEFORE_STATEMENT;
	}
} //ForCheckBeforeStatementImpl
