/*
 * Adds a contained Name under feature ID 7 and a contained TypeReference under ID 8 to
 * DeclarationOrDefinitionImpl. Each setter compares by identity, detaches the current child,
 * attaches the new one and stores it through its basicSet method. It then dispatches all resulting
 * notifications at once; setting the same object only sends a touch notification. eInverseRemove
 * clears a field when another container takes its child, and the reflective methods route IDs 7
 * and 8 here. DataDefinitionImpl builds on this class with IDs 9 and 10, so these numbers are
 * fixed.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.Definition;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.TypeReference;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public abstract class DefinitionImpl extends DeclarationOrDefinitionImpl implements Definition {
	/**
	 * This field is separate from the identifierName field of DeclarationImpl, which uses feature
	 * ID 8. Here the same name maps to ID 7.
	 */
	protected Name identifierName;

	protected TypeReference definitionType;

	protected DefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.DEFINITION;
	}

	@Override
	public Name getIdentifierName() {
		return identifierName;
	}

	/**
	 * Changes only this side and returns the chain. setIdentifierName and eInverseRemove call it;
	 * any other caller must dispatch the result itself.
	 */
	public NotificationChain basicSetIdentifierName(Name newIdentifierName, NotificationChain msgs) {
		Name oldIdentifierName = identifierName;
		identifierName = newIdentifierName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldIdentifierName, newIdentifierName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setIdentifierName(Name newIdentifierName) {
		if (newIdentifierName != identifierName) {
			NotificationChain msgs = null;
			// The old name gives up this container first. Then the new name leaves any previous
			// container and joins this one.
			if (identifierName != null)
				msgs = ((InternalEObject)identifierName).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newIdentifierName != null)
				msgs = ((InternalEObject)newIdentifierName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			msgs = basicSetIdentifierName(newIdentifierName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newIdentifierName, newIdentifierName));
	}

	@Override
	public TypeReference getDefinitionType() {
		return definitionType;
	}

	public NotificationChain basicSetDefinitionType(TypeReference newDefinitionType, NotificationChain msgs) {
		TypeReference oldDefinitionType = definitionType;
		definitionType = newDefinitionType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldDefinitionType, newDefinitionType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDefinitionType(TypeReference newDefinitionType) {
		if (newDefinitionType != definitionType) {
			NotificationChain msgs = null;
			if (definitionType != null)
				msgs = ((InternalEObject)definitionType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			if (newDefinitionType != null)
				msgs = ((InternalEObject)newDefinitionType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			msgs = basicSetDefinitionType(newDefinitionType, msgs);
			// Dispatching once at the end delivers the container changes of both children together
			// with this object's SET notification.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newDefinitionType, newDefinitionType));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 7:
				return basicSetIdentifierName(null, msgs);
			case 8:
				return basicSetDefinitionType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 7:
				return getIdentifierName();
			case 8:
				return getDefinitionType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 7:
				setIdentifierName((Name)newValue);
				return;
			case 8:
				setDefinitionType((TypeReference)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 7:
				setIdentifierName((Name)null);
				return;
			case 8:
				setDefinitionType((TypeReference)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			// Both features count as set exactly when their field is non-null, and eUnset clears
			// them by calling the setters with null.
			case 7:
				return identifierName != null;
			case 8:
				return definitionType != null;
		}
		return super.eIsSet(featureID);
	}
} //DefinitionImpl
