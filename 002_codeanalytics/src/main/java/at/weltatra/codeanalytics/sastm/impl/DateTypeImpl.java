/*
 * Model object for the date primitive type: all behaviour comes from PrimitiveTypeImpl, and only
 * the metaclass differs.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.impl.PrimitiveTypeImpl;
import at.weltatra.codeanalytics.sastm.DateType;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>DateType</b></em>'.
 */
public class DateTypeImpl extends PrimitiveTypeImpl implements DateType {
	protected DateTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// DATE_TYPE is what reflection and switches over the metaclass see for this object.
		return SASTMPackage.Literals.DATE_TYPE;
	}

} //DateTypeImpl
