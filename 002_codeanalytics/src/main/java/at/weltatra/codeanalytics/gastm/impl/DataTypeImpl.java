/*
 * Abstract layer between TypeImpl and concrete data types; it adds no features and only reports
 * the DATA_TYPE metaclass for reflection.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.DataType;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public abstract class DataTypeImpl extends TypeImpl implements DataType {
	protected DataTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.DATA_TYPE;
	}
} //DataTypeImpl
