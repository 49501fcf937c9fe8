/*
 * Root of the model's object hierarchy: each instance carries a metaData map from String keys to
 * EObject values, stored as contained map entries under feature 0. The map is built on first
 * access. The reflective methods reach it through getMetaData, except eIsSet, which reads the
 * field so that a check does not create the map.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

public class GASTMObjectImpl extends MinimalEObjectImpl.Container implements GASTMObject {
	/**
	 * Null until getMetaData is first called; an empty map counts as unset.
	 */
	protected EMap<String, EObject> metaData;

	protected GASTMObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.GASTM_OBJECT;
	}

	@Override
	public EMap<String, EObject> getMetaData() {
		if (metaData == null) {
			metaData = new EcoreEMap<String, EObject>(GastmPackage.Literals.ESTRING_TO_EOBJECT_MAP_ENTRY, EStringToEObjectMapEntryImpl.class, this, 0);
		}
		return metaData;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// Drops a map entry that is leaving this object without calling back into it.
				return ((InternalEList<?>)getMetaData()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				// Callers asking for the core type get the EMap of entry objects; the others get a
				// java.util.Map view of the same entries.
				if (coreType) return getMetaData();
				else return getMetaData().map();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				((EStructuralFeature.Setting)getMetaData()).set(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getMetaData().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return metaData != null && !metaData.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} //GASTMObjectImpl
