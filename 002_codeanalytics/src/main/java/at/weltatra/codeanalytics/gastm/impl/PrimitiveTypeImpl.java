/*
 * Abstract model class that adds no features beyond DataTypeImpl and only reports
 * GastmPackage.Literals.PRIMITIVE_TYPE as its metaclass; only subclasses can be instantiated.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.PrimitiveType;

import org.eclipse.emf.ecore.EClass;

public abstract class PrimitiveTypeImpl extends DataTypeImpl implements PrimitiveType {
	protected PrimitiveTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.PRIMITIVE_TYPE;
	}
} //PrimitiveTypeImpl
