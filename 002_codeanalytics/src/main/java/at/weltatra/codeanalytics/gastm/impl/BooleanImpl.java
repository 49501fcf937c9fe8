/*
 * Primitive type node with no features beyond PrimitiveTypeImpl; it only reports the BOOLEAN
 * metaclass to reflection.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * Qualified name is needed because an unqualified Boolean here would mean java.lang.Boolean, which
 * Java imports implicitly.
 */
public class BooleanImpl extends PrimitiveTypeImpl implements at.weltatra.codeanalytics.gastm.Boolean {
	protected BooleanImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.BOOLEAN;
	}
} //BooleanImpl
