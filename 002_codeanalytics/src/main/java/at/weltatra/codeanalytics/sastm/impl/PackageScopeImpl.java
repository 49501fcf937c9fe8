/*
 * EMF model object for a package scope that adds no fields and only overrides eStaticClass, so
 * every feature, its storage and its notifications come from ScopeImpl.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.impl.ScopeImpl;
import at.weltatra.codeanalytics.sastm.PackageScope;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>PackageScope</b></em>'.
 */
public class PackageScopeImpl extends ScopeImpl implements PackageScope {
	protected PackageScopeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SASTMPackage.Literals.PACKAGE_SCOPE;
	}

} //PackageScopeImpl
