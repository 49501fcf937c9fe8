/*
 * Abstract layer with no features of its own: it only names GASTM_SEMANTIC_OBJECT as its EClass
 * and inherits the metaData map and reflective access unchanged.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GASTMSemanticObject;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public abstract class GASTMSemanticObjectImpl extends GASTMObjectImpl implements GASTMSemanticObject {
	protected GASTMSemanticObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.GASTM_SEMANTIC_OBJECT;
	}
} //GASTMSemanticObjectImpl
