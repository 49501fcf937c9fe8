/*
 * EMF model node for the element-of binary operator; it inherits both operands and only reports
 * its own EClass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.ElementOf;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class ElementOfImpl extends BinaryOperatorImpl implements ElementOf {
	protected ElementOfImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.ELEMENT_OF;
	}
} //ElementOfImpl
