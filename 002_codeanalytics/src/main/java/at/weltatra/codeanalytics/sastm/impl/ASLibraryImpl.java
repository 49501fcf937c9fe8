/*
 * A folder typed as a library; only the reported metaclass differs, while name and children come
 * unchanged from the folder implementation.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.sastm.ASLibrary;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>ASLibrary</b></em>'.
 */
public class ASLibraryImpl extends ASFolderImpl implements ASLibrary {
	protected ASLibraryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SASTMPackage.Literals.AS_LIBRARY;
	}

} //ASLibraryImpl
