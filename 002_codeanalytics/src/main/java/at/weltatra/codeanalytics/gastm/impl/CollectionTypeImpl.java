/*
 * Collection type, a constructed type with no features of its own; it only reports its EClass so
 * reflection treats instances as that kind.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.CollectionType;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class CollectionTypeImpl extends ConstructedTypeImpl implements CollectionType {
	protected CollectionTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.COLLECTION_TYPE;
	}
} //CollectionTypeImpl
