/*
 * Binary operator node that adds no features to BinaryOperatorImpl; it only reports the AND
 * metaclass to reflection.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.And;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class AndImpl extends BinaryOperatorImpl implements And {
	protected AndImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.AND;
	}
} //AndImpl
