/*
 * Implements the Not unary operator node, inheriting all state from UnaryOperatorImpl and
 * reporting only its EClass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Not;

import org.eclipse.emf.ecore.EClass;

public class NotImpl extends UnaryOperatorImpl implements Not {
	protected NotImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.NOT;
	}
} //NotImpl
