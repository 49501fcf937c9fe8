/*
 * Adds to DataTypeImpl one containment list of EnumLiteralDefinition objects, reached reflectively
 * as feature ID 5. getEnumLiterals builds the list lazily, and eGet, eSet, eUnset, eIsSet and
 * eInverseRemove route ID 5 to it, passing every other ID up to DataTypeImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.EnumLiteralDefinition;
import at.weltatra.codeanalytics.gastm.EnumType;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class EnumTypeImpl extends DataTypeImpl implements EnumType {
	protected EList<EnumLiteralDefinition> enumLiterals;

	protected EnumTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.ENUM_TYPE;
	}

	@Override
	public EList<EnumLiteralDefinition> getEnumLiterals() {
		if (enumLiterals == null) {
			// Passing this object and ID 5 lets the EMF containment list record this object as the
			// container of each literal added to it.
			enumLiterals = new EObjectContainmentEList<EnumLiteralDefinition>(EnumLiteralDefinition.class, this, 5);
		}
		return enumLiterals;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				// Runs when a contained literal is detached from this side; basicRemove drops it
				// from the list without calling back into the literal.
				return ((InternalEList<?>)getEnumLiterals()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getEnumLiterals();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				// Clear-then-addAll replaces the whole contents; newValue must be a Collection, or
				// the cast throws ClassCastException.
				getEnumLiterals().clear();
				getEnumLiterals().addAll((Collection<? extends EnumLiteralDefinition>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				getEnumLiterals().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				// Reads the field, not the getter, so the check never creates the list; a list
				// that exists but is empty counts as unset.
				return enumLiterals != null && !enumLiterals.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} //EnumTypeImpl
