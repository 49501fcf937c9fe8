/*
 * Models a named tab that owns an ordered list of RBElement children (feature 2) and carries a
 * name (3) and a default flag (4), on top of whatever RBElementImpl supplies. The elements list is
 * a containment list created on first access, so adding an element makes this tab its container
 * and takes it out of any previous one. eInverseRemove is the hook EMF calls on this side when a
 * child leaves. Reflective access maps IDs 2 to 4 onto the typed accessors and passes any other ID
 * to the superclass.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBTab;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class RBTabImpl extends RBElementImpl implements RBTab {
	// Feature IDs: 2 = elements, 3 = name, 4 = default
	protected EList<RBElement> elements;
	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;
	protected static final boolean DEFAULT_EDEFAULT = false;
	/**
	 * False unless setDefault changes it; eIsSet reports it set only while it is true.
	 */
	protected boolean default_ = DEFAULT_EDEFAULT;

	protected RBTabImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_TAB;
	}

	@Override
	public EList<RBElement> getElements() {
		if (elements == null) {
			// Created lazily with feature ID 2, the number EMF uses to route a departing child
			// back to case 2 of eInverseRemove.
			elements = new EObjectContainmentEList<RBElement>(RBElement.class, this, 2);
		}
		return elements;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldName, name));
	}

	@Override
	public boolean isDefault() {
		return default_;
	}

	@Override
	public void setDefault(boolean newDefault) {
		boolean oldDefault = default_;
		default_ = newDefault;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldDefault, default_));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				// basicRemove takes the child out of the list without calling back into it, since
				// the child's side is already changing, and adds its notification to msgs.
				return ((InternalEList<?>)getElements()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getElements();
			case 3:
				return getName();
			case 4:
				// The boolean is boxed to Boolean.
				return isDefault();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				// Clearing detaches every current child before the new ones are added, so a child
				// present both before and after is removed and then re-added.
				getElements().clear();
				getElements().addAll((Collection<? extends RBElement>)newValue);
				return;
			case 3:
				setName((String)newValue);
				return;
			case 4:
				// A null value throws NullPointerException on unboxing.
				setDefault((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				getElements().clear();
				return;
			case 3:
				setName(NAME_EDEFAULT);
				return;
			case 4:
				setDefault(DEFAULT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return elements != null && !elements.isEmpty();
			case 3:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 4:
				// Since the default is false, this is true exactly when the tab is marked default.
				return default_ != DEFAULT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// For example, a tab named Main marked default appends " (name: Main, default: true)"
		// after the superclass text.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", default: ");
		result.append(default_);
		result.append(')');
		return result.toString();
	}
}
