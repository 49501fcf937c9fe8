/*
 * A model object that adds no state to StorageSpecificationImpl and only reports
 * GastmPackage.Literals.FILE_LOCAL as its EClass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.FileLocal;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class FileLocalImpl extends StorageSpecificationImpl implements FileLocal {
	protected FileLocalImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.FILE_LOCAL;
	}
} //FileLocalImpl
