/*
 * Type declaration node with no features beyond TypeDeclarationImpl; it only overrides
 * eStaticClass so that reflection reports the AGGREGATE_TYPE_DECLARATION metaclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.AggregateTypeDeclaration;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class AggregateTypeDeclarationImpl extends TypeDeclarationImpl implements AggregateTypeDeclaration {
	protected AggregateTypeDeclarationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.AGGREGATE_TYPE_DECLARATION;
	}
} //AggregateTypeDeclarationImpl
