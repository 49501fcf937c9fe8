/*
 * Data definition node for a bit field, adding one contained expression for the field's size under
 * feature ID 11 to DataDefinitionImpl. setBitFieldSize detaches the old size expression, attaches
 * the new one, stores it, and dispatches the collected notifications at once. The reflective
 * methods handle ID 11 and pass every other ID to DataDefinitionImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.BitFieldDefinition;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class BitFieldDefinitionImpl extends DataDefinitionImpl implements BitFieldDefinition {
	/**
	 * Held as an Expression rather than a number, so the size is whatever expression is stored; a
	 * stored expression has this definition as its container.
	 */
	protected Expression bitFieldSize;

	protected BitFieldDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.BIT_FIELD_DEFINITION;
	}

	@Override
	public Expression getBitFieldSize() {
		return bitFieldSize;
	}

	/**
	 * Updates only the field and queues a SET event for ID 11, starting a chain when msgs is null;
	 * the caller must dispatch the returned chain.
	 */
	public NotificationChain basicSetBitFieldSize(Expression newBitFieldSize, NotificationChain msgs) {
		Expression oldBitFieldSize = bitFieldSize;
		bitFieldSize = newBitFieldSize;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 11, oldBitFieldSize, newBitFieldSize);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setBitFieldSize(Expression newBitFieldSize) {
		// Example: replacing size expression S1 with S2 detaches S1, attaches S2 (removing it from
		// any earlier container), stores S2, and dispatches SET(11, S1, S2). Passing the current
		// expression again sends only a SET event with equal old and new values, and only if
		// listeners are present.
		if (newBitFieldSize != bitFieldSize) {
			NotificationChain msgs = null;
			if (bitFieldSize != null)
				msgs = ((InternalEObject)bitFieldSize).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			if (newBitFieldSize != null)
				msgs = ((InternalEObject)newBitFieldSize).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			msgs = basicSetBitFieldSize(newBitFieldSize, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, newBitFieldSize, newBitFieldSize));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 11:
				// The size expression is detaching itself, so only the field is cleared; the
				// setter would call back into it.
				return basicSetBitFieldSize(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 11:
				return getBitFieldSize();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 11:
				setBitFieldSize((Expression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 11:
				// Unset uses the setter so that the old size expression also loses this container.
				setBitFieldSize((Expression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 11:
				return bitFieldSize != null;
		}
		return super.eIsSet(featureID);
	}
} //BitFieldDefinitionImpl
