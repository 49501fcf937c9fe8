/*
 * Implements the Or binary operator node, which adds nothing to BinaryOperatorImpl except its
 * EClass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Or;

import org.eclipse.emf.ecore.EClass;

public class OrImpl extends BinaryOperatorImpl implements Or {
	protected OrImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.OR;
	}
} //OrImpl
