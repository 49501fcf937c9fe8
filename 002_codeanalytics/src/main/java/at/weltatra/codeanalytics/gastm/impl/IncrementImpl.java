/*
 * Adds nothing to UnaryOperatorImpl but the eStaticClass override, so EMF reflection reports
 * GastmPackage.Literals.INCREMENT as this operator's class.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Increment;

import org.eclipse.emf.ecore.EClass;

public class IncrementImpl extends UnaryOperatorImpl implements Increment {
	protected IncrementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.INCREMENT;
	}
} //IncrementImpl
