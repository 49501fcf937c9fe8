/*
 * Implements the NotGreater binary operator node; it inherits all features from BinaryOperatorImpl
 * and only supplies its EClass literal.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.NotGreater;

import org.eclipse.emf.ecore.EClass;

public class NotGreaterImpl extends BinaryOperatorImpl implements NotGreater {
	protected NotGreaterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.NOT_GREATER;
	}
} //NotGreaterImpl
