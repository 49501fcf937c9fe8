/*
 * A model object that adds no state to StorageSpecificationImpl and only reports
 * GastmPackage.Literals.EXTERNAL as its EClass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.External;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class ExternalImpl extends StorageSpecificationImpl implements External {
	protected ExternalImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.EXTERNAL;
	}
} //ExternalImpl
