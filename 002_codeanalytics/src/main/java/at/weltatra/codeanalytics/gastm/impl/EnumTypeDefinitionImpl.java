/*
 * EMF model node for an enum type definition that contains one EnumType under feature ID 5.
 * setDefinitionType moves containment from the old type to the new one, stores it with
 * basicSetDefinitionType and dispatches the chained notifications once. The reflective eGet, eSet,
 * eUnset, eIsSet and eInverseRemove switches route ID 5 here and pass all other IDs to
 * TypeDefinitionImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.EnumType;
import at.weltatra.codeanalytics.gastm.EnumTypeDefinition;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class EnumTypeDefinitionImpl extends TypeDefinitionImpl implements EnumTypeDefinition {
	/**
	 * Contained enum type; null means unset, as eIsSet reports.
	 */
	protected EnumType definitionType;

	protected EnumTypeDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.ENUM_TYPE_DEFINITION;
	}

	@Override
	public EnumType getDefinitionType() {
		return definitionType;
	}

	/**
	 * Sets the field without containment bookkeeping and queues a feature-5 SET notification;
	 * callers must dispatch the returned chain.
	 */
	public NotificationChain basicSetDefinitionType(EnumType newDefinitionType, NotificationChain msgs) {
		EnumType oldDefinitionType = definitionType;
		definitionType = newDefinitionType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldDefinitionType, newDefinitionType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDefinitionType(EnumType newDefinitionType) {
		// Example: giving an EnumType that already belongs to another definition first removes it
		// there, then makes this object its container, then notifies a SET from the old to the new
		// type.
		if (newDefinitionType != definitionType) {
			NotificationChain msgs = null;
			if (definitionType != null)
				msgs = ((InternalEObject)definitionType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newDefinitionType != null)
				msgs = ((InternalEObject)newDefinitionType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetDefinitionType(newDefinitionType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newDefinitionType, newDefinitionType));
	}

	/**
	 * Runs when the contained type is taken by another container; it only clears the local field.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				return basicSetDefinitionType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getDefinitionType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setDefinitionType((EnumType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setDefinitionType((EnumType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return definitionType != null;
		}
		return super.eIsSet(featureID);
	}
} //EnumTypeDefinitionImpl
