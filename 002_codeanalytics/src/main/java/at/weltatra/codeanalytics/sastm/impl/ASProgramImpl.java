/*
 * Models a program as a folder that also owns a list of entry points under feature ID 3, while
 * name (ID 1) and children (ID 2) stay with the superclasses. getEntryPoints creates the entry
 * point list lazily. The list owns its elements, so adding an entry point detaches it from any
 * other container.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.sastm.ASProgram;
import at.weltatra.codeanalytics.sastm.ASProgramEntryPoint;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>ASProgram</b></em>'.
 */
public class ASProgramImpl extends ASFolderImpl implements ASProgram {
	protected EList<ASProgramEntryPoint> entryPoints;

	protected ASProgramImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SASTMPackage.Literals.AS_PROGRAM;
	}

	@Override
	public EList<ASProgramEntryPoint> getEntryPoints() {
		if (entryPoints == null) {
			// Feature ID 3 ties list notifications and inverse removals to this feature; it must
			// match the IDs used in the reflective switches below.
			entryPoints = new EObjectContainmentEList<ASProgramEntryPoint>(ASProgramEntryPoint.class, this, 3);
		}
		return entryPoints;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3:
				// Reached when a contained entry point is moved elsewhere; basicRemove takes it
				// out of the list without calling back into it.
				return ((InternalEList<?>)getEntryPoints()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				return getEntryPoints();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				getEntryPoints().clear();
				getEntryPoints().addAll((Collection<? extends ASProgramEntryPoint>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				getEntryPoints().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				// A list that was never created or has been emptied counts as unset, so a program
				// without entry points reports the feature as unset.
				return entryPoints != null && !entryPoints.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ASProgramImpl
