/*
 * A folder typed as a package; only the reported metaclass differs, while name and children come
 * unchanged from the folder implementation.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.sastm.ASPackage;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>ASPackage</b></em>'.
 */
public class ASPackageImpl extends ASFolderImpl implements ASPackage {
	protected ASPackageImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SASTMPackage.Literals.AS_PACKAGE;
	}

} //ASPackageImpl
