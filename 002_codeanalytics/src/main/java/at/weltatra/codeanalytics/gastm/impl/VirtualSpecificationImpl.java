/*
 * Abstract base for virtual-specification nodes. It adds nothing to MinorSyntaxObjectImpl beyond
 * reporting VIRTUAL_SPECIFICATION, and concrete subclasses such as VirtualImpl replace that with
 * their own metaclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.VirtualSpecification;

import org.eclipse.emf.ecore.EClass;

public abstract class VirtualSpecificationImpl extends MinorSyntaxObjectImpl implements VirtualSpecification {
	protected VirtualSpecificationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.VIRTUAL_SPECIFICATION;
	}
} //VirtualSpecificationImpl
