/*
 * Abstract EMF base for storage specification nodes, a kind of minor syntax object; it holds no
 * state of its own and only supplies its metaclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.StorageSpecification;

import org.eclipse.emf.ecore.EClass;

public abstract class StorageSpecificationImpl extends MinorSyntaxObjectImpl implements StorageSpecification {
	protected StorageSpecificationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.STORAGE_SPECIFICATION;
	}
} //StorageSpecificationImpl
