/*
 * Implements the NoDef storage specification node, adding no fields and only reporting its own
 * EClass from the package literals.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.NoDef;

import org.eclipse.emf.ecore.EClass;

public class NoDefImpl extends StorageSpecificationImpl implements NoDef {
	protected NoDefImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.NO_DEF;
	}
} //NoDefImpl
