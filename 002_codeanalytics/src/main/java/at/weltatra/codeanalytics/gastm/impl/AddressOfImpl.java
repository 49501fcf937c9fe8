/*
 * Concrete unary-operator model class with no features of its own; it only reports ADDRESS_OF as
 * its EMF metaclass and inherits the rest.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.AddressOf;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class AddressOfImpl extends UnaryOperatorImpl implements AddressOf {
	protected AddressOfImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.ADDRESS_OF;
	}
} //AddressOfImpl
