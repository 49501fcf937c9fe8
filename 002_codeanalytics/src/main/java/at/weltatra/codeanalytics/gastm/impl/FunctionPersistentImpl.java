/*
 * Adds no state of its own: it only names FUNCTION_PERSISTENT as its EClass, so all features and
 * reflective access come from StorageSpecificationImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.FunctionPersistent;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class FunctionPersistentImpl extends StorageSpecificationImpl implements FunctionPersistent {
	protected FunctionPersistentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.FUNCTION_PERSISTENT;
	}
} //FunctionPersistentImpl
