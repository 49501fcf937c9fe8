/*
 * Models a folder as a named resource that holds a containment list of child resources under
 * feature ID 2. getChildren creates the list lazily, and all reflective access to feature 2 goes
 * through that getter, so the list exists before any use. Because the list owns its elements,
 * adding a resource here takes it out of any previous container.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.sastm.ASFolder;
import at.weltatra.codeanalytics.sastm.ASResource;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>ASFolder</b></em>'.
 */
public class ASFolderImpl extends ASResourceImpl implements ASFolder {
	protected EList<ASResource> children;

	protected ASFolderImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SASTMPackage.Literals.AS_FOLDER;
	}

	@Override
	public EList<ASResource> getChildren() {
		if (children == null) {
			children = new EObjectContainmentEList<ASResource>(ASResource.class, this, 2);
		}
		return children;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				// Called when a child leaves this folder for another container; basicRemove drops
				// it from the list without sending the inverse update back to the child.
				return ((InternalEList<?>)getChildren()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getChildren();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				// Replaces the whole content. The list is cleared before the cast, so a value that
				// is not a Collection leaves the folder empty and then throws ClassCastException.
				getChildren().clear();
				getChildren().addAll((Collection<? extends ASResource>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				getChildren().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return children != null && !children.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ASFolderImpl
