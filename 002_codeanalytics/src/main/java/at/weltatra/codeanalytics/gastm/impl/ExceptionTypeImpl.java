/*
 * A model object that adds nothing to DataTypeImpl except reporting
 * GastmPackage.Literals.EXCEPTION_TYPE as its EClass for reflective access.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.ExceptionType;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class ExceptionTypeImpl extends DataTypeImpl implements ExceptionType {
	protected ExceptionTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.EXCEPTION_TYPE;
	}
} //ExceptionTypeImpl
