/*
 * Concrete binary-operator model class with no features of its own; it only reports ADD as its EMF
 * metaclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.Add;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class AddImpl extends BinaryOperatorImpl implements Add {
	protected AddImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.ADD;
	}
} //AddImpl
