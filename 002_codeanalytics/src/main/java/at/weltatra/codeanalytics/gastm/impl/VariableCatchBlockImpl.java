/*
 * Implements a catch block that owns a single exception variable, a DataDefinition kept as feature
 * 5. setExceptionVariable detaches the old variable and attaches the new one, gathers the
 * resulting notifications in one chain, stores the field through basicSetExceptionVariable, then
 * dispatches the chain once. The reflective eGet, eSet, eUnset, eIsSet and eInverseRemove handle
 * feature 5 here and pass every other feature ID to CatchBlockImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.DataDefinition;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.VariableCatchBlock;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class VariableCatchBlockImpl extends CatchBlockImpl implements VariableCatchBlock {
	/**
	 * The exception variable, or null when none is set; eIsSet reports feature 5 as set exactly
	 * when this is non-null.
	 */
	protected DataDefinition exceptionVariable;

	protected VariableCatchBlockImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.VARIABLE_CATCH_BLOCK;
	}

	@Override
	public DataDefinition getExceptionVariable() {
		return exceptionVariable;
	}

	/**
	 * Stores the new value without touching either object's container. If adapters are listening,
	 * it builds a SET notification and adds it to msgs, or starts the chain with it when msgs is
	 * null, instead of sending it. The caller must dispatch the returned chain.
	 */
	public NotificationChain basicSetExceptionVariable(DataDefinition newExceptionVariable, NotificationChain msgs) {
		DataDefinition oldExceptionVariable = exceptionVariable;
		exceptionVariable = newExceptionVariable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldExceptionVariable, newExceptionVariable);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setExceptionVariable(DataDefinition newExceptionVariable) {
		// The check is by reference. Passing the current value again still sends a SET
		// notification with equal old and new values when listeners exist, but no inverse calls
		// are made.
		if (newExceptionVariable != exceptionVariable) {
			NotificationChain msgs = null;
			// The EOPPOSITE_FEATURE_BASE - 5 form is EMF's encoding of a containment reference
			// with no opposite feature. The old variable is released from this block before the
			// new one is attached, and each step appends its notifications to msgs.
			if (exceptionVariable != null)
				msgs = ((InternalEObject)exceptionVariable).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newExceptionVariable != null)
				msgs = ((InternalEObject)newExceptionVariable).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetExceptionVariable(newExceptionVariable, msgs);
			// All notifications are delivered together here, after the field already holds the new
			// value.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newExceptionVariable, newExceptionVariable));
	}

	/**
	 * Called when the contained variable is taken from this block, for example when it is added to
	 * another container. Feature 5 only clears the field and does not reattach anything.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				return basicSetExceptionVariable(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getExceptionVariable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setExceptionVariable((DataDefinition)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setExceptionVariable((DataDefinition)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return exceptionVariable != null;
		}
		return super.eIsSet(featureID);
	}
} //VariableCatchBlockImpl
