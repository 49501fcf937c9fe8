/*
 * EMF model class for a structure type, a kind of aggregate type; it adds no state and only
 * reports STRUCTURE_TYPE to reflective code.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.StructureType;

import org.eclipse.emf.ecore.EClass;

public class StructureTypeImpl extends AggregateTypeImpl implements StructureType {
	protected StructureTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.STRUCTURE_TYPE;
	}
} //StructureTypeImpl
