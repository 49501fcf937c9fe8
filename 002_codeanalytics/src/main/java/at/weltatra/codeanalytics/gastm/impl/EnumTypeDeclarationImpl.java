/*
 * EMF model node for an enum type declaration; it adds no features to TypeDeclarationImpl and only
 * returns its EClass literal for reflection.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.EnumTypeDeclaration;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class EnumTypeDeclarationImpl extends TypeDeclarationImpl implements EnumTypeDeclaration {
	protected EnumTypeDeclarationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.ENUM_TYPE_DECLARATION;
	}
} //EnumTypeDeclarationImpl
