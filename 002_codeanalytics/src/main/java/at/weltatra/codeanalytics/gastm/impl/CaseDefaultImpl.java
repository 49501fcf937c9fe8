/*
 * Default label of a switch, modelled as an expression with no state of its own; only its EClass
 * tells it apart.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.CaseDefault;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class CaseDefaultImpl extends ExpressionImpl implements CaseDefault {
	protected CaseDefaultImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.CASE_DEFAULT;
	}
} //CaseDefaultImpl
