/*
 * Abstract base for minor syntax objects that adds no fields. Subclasses here, such as NameImpl
 * and MemberObjectImpl, start their own features at ID 4.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.MinorSyntaxObject;

import org.eclipse.emf.ecore.EClass;

public abstract class MinorSyntaxObjectImpl extends GASTMSyntaxObjectImpl implements MinorSyntaxObject {
	protected MinorSyntaxObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.MINOR_SYNTAX_OBJECT;
	}
} //MinorSyntaxObjectImpl
