/*
 * Extends DefinitionImpl with two features: a contained Expression as the initial value under
 * feature ID 9, and a nullable Boolean mutability flag under ID 10. setInitialValue runs the
 * initial value through the container handshake. The flag is a plain attribute that its setter
 * just stores and announces. eUnset resets the flag to IS_MUTABLE_EDEFAULT and eIsSet compares
 * against that default, so the two must change together.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.DataDefinition;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public abstract class DataDefinitionImpl extends DefinitionImpl implements DataDefinition {
	protected Expression initialValue;

	/**
	 * The default is null, so the flag has three states: true, false and never set.
	 */
	protected static final java.lang.Boolean IS_MUTABLE_EDEFAULT = null;

	protected java.lang.Boolean isMutable = IS_MUTABLE_EDEFAULT;

	protected DataDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.DATA_DEFINITION;
	}

	@Override
	public Expression getInitialValue() {
		return initialValue;
	}

	public NotificationChain basicSetInitialValue(Expression newInitialValue, NotificationChain msgs) {
		Expression oldInitialValue = initialValue;
		initialValue = newInitialValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldInitialValue, newInitialValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setInitialValue(Expression newInitialValue) {
		if (newInitialValue != initialValue) {
			NotificationChain msgs = null;
			// The old initial value loses this container and the new one gains it before the field
			// is stored.
			if (initialValue != null)
				msgs = ((InternalEObject)initialValue).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			if (newInitialValue != null)
				msgs = ((InternalEObject)newInitialValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			msgs = basicSetInitialValue(newInitialValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newInitialValue, newInitialValue));
	}

	@Override
	public java.lang.Boolean getIsMutable() {
		return isMutable;
	}

	/**
	 * Unlike setInitialValue, this has no identity check: storing the same value still fires a SET
	 * notification with equal old and new values.
	 */
	@Override
	public void setIsMutable(java.lang.Boolean newIsMutable) {
		java.lang.Boolean oldIsMutable = isMutable;
		isMutable = newIsMutable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldIsMutable, isMutable));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 9:
				// When another container takes over the contained initial value, the field is
				// cleared here without calling back into it.
				return basicSetInitialValue(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getInitialValue();
			case 10:
				return getIsMutable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setInitialValue((Expression)newValue);
				return;
			case 10:
				setIsMutable((java.lang.Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setInitialValue((Expression)null);
				return;
			case 10:
				setIsMutable(IS_MUTABLE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				return initialValue != null;
			case 10:
				// With a null default this reduces to isMutable != null, so an explicit false
				// counts as set while null does not.
				return IS_MUTABLE_EDEFAULT == null ? isMutable != null : !IS_MUTABLE_EDEFAULT.equals(isMutable);
		}
		return super.eIsSet(featureID);
	}
} //DataDefinitionImpl
