/*
 * Character number type with no extra state; the interface is fully qualified because plain
 * Character would mean java.lang.Character.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class CharacterImpl extends NumberTypeImpl implements at.weltatra.codeanalytics.gastm.Character {
	protected CharacterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.CHARACTER;
	}
} //CharacterImpl
