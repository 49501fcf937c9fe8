/*
 * Abstract EMF base class for statement nodes; it adds no features and only reports STATEMENT as
 * the metaclass for reflective lookups.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Statement;

import org.eclipse.emf.ecore.EClass;

public abstract class StatementImpl extends GASTMSyntaxObjectImpl implements Statement {
	protected StatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.STATEMENT;
	}
} //StatementImpl
