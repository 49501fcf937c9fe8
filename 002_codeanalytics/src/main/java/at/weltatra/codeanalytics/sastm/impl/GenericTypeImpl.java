/*
 * Models a data type that owns a list of type references. The list is reachable through a typed
 * getter and through EMF's reflective methods keyed by feature ID. It is built lazily, so eGet,
 * eSet and eUnset all go through getAssignableFromTypes, while eIsSet reads the field directly so
 * that it never creates the list. Feature ID 5 marks this list in every switch, and any other ID
 * goes to the data type superclass.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.TypeReference;
import at.weltatra.codeanalytics.gastm.impl.DataTypeImpl;
import at.weltatra.codeanalytics.sastm.GenericType;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>GenericType</b></em>'.
 */
public class GenericTypeImpl extends DataTypeImpl implements GenericType {
	/**
	 * Stays null until first read; eIsSet treats a null list and an empty list alike as unset.
	 */
	protected EList<TypeReference> assignableFromTypes;

	protected GenericTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SASTMPackage.Literals.GENERIC_TYPE;
	}

	@Override
	public EList<TypeReference> getAssignableFromTypes() {
		if (assignableFromTypes == null) {
			// The containment list makes each added reference owned by this object under feature
			// ID 5, which must match the case labels in the switch methods below.
			assignableFromTypes = new EObjectContainmentEList<TypeReference>(TypeReference.class, this, 5);
		}
		return assignableFromTypes;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				// Runs when a contained reference is taken away by another container; basicRemove
				// drops it from this list without starting another inverse call.
				return ((InternalEList<?>)getAssignableFromTypes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getAssignableFromTypes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				getAssignableFromTypes().clear();
				getAssignableFromTypes().addAll((Collection<? extends TypeReference>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				getAssignableFromTypes().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return assignableFromTypes != null && !assignableFromTypes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //GenericTypeImpl
