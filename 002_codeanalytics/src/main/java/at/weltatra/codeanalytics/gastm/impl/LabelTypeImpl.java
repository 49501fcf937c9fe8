/*
 * EMF model class for the label type: it adds no features of its own and only returns its EClass
 * for reflective access.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.LabelType;

import org.eclipse.emf.ecore.EClass;

public class LabelTypeImpl extends TypeImpl implements LabelType {
	protected LabelTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.LABEL_TYPE;
	}
} //LabelTypeImpl
