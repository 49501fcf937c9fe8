/*
 * A concrete ForStatementImpl that adds no fields or behaviour and only reports
 * GastmPackage.Literals.FOR_CHECK_AFTER_STATEMENT as its EClass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.ForCheckAfterStatement;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class ForCheckAfterStatementImpl extends ForStatementImpl implements ForCheckAfterStatement {
	protected ForCheckAfterStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.FOR_CHECK_AFTER_STATEMENT;
	}
} //ForCheckAfterStatementImpl
