/*
 * Abstract layer that adds no features: it only reports GASTM_SOURCE_OBJECT as its EClass, and
 * everything else comes from GASTMObjectImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GASTMSourceObject;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public abstract class GASTMSourceObjectImpl extends GASTMObjectImpl implements GASTMSourceObject {
	protected GASTMSourceObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.GASTM_SOURCE_OBJECT;
	}
} //GASTMSourceObjectImpl
