/*
 * A model object that adds no state or behaviour to BinaryOperatorImpl and only reports
 * GastmPackage.Literals.EQUAL as its EClass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.Equal;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class EqualImpl extends BinaryOperatorImpl implements Equal {
	protected EqualImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.EQUAL;
	}
} //EqualImpl
