/*
 * EMF model node for the divide binary operator; it adds no features and only returns its EClass
 * literal.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.Divide;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class DivideImpl extends BinaryOperatorImpl implements Divide {
	protected DivideImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.DIVIDE;
	}
} //DivideImpl
