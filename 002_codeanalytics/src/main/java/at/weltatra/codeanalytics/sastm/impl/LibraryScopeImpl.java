/*
 * Scope model object with no extra features; its only override returns the library-scope class
 * from the package literals, so reflective calls see it as that class.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.impl.ScopeImpl;
import at.weltatra.codeanalytics.sastm.LibraryScope;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LibraryScope</b></em>'.
 */
public class LibraryScopeImpl extends ScopeImpl implements LibraryScope {
	protected LibraryScopeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SASTMPackage.Literals.LIBRARY_SCOPE;
	}

} //LibraryScopeImpl
