/*
 * Implements the NotLess binary operator node with no extra features, returning the NOT_LESS
 * EClass for reflection.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.NotLess;

import org.eclipse.emf.ecore.EClass;

public class NotLessImpl extends BinaryOperatorImpl implements NotLess {
	protected NotLessImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.NOT_LESS;
	}
} //NotLessImpl
