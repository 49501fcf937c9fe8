/*
 * Models an element that owns an ordered list of RBTab children under feature ID 2, alongside
 * whatever RBElementImpl contributes. The tabs list is a containment list built on first access.
 * Every reflective method except eIsSet goes through getTabs, so eGet, eSet and eUnset also create
 * it. When a tab is moved elsewhere, EMF calls eInverseRemove with ID 2, which drops the tab from
 * this list.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBTab;
import at.weltatra.codeanalytics.rulebook.ast.RBTabbedContainer;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class RBTabbedContainerImpl extends RBElementImpl implements RBTabbedContainer {
	// Feature IDs: 2 = tabs
	protected EList<RBTab> tabs;

	protected RBTabbedContainerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_TABBED_CONTAINER;
	}

	@Override
	public EList<RBTab> getTabs() {
		if (tabs == null) {
			// Containment: adding a tab makes this container its owner and takes it out of any
			// earlier container.
			tabs = new EObjectContainmentEList<RBTab>(RBTab.class, this, 2);
		}
		return tabs;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				// Removes the tab without calling back into it and returns the notification chain
				// for the caller to dispatch.
				return ((InternalEList<?>)getTabs()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getTabs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				// The whole list is replaced. A non-Collection newValue fails with
				// ClassCastException after the list has already been cleared.
				getTabs().clear();
				getTabs().addAll((Collection<? extends RBTab>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				getTabs().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				// An empty list counts as unset; reading the field avoids creating the list.
				return tabs != null && !tabs.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
