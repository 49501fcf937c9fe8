/*
 * Holds an actual parameter written as an expression: an optional name child, a value child
 * expression and a passing mode. The two children are containment references, so their setters run
 * EMF's inverse add/remove handshake on the child before recording the change. The passing mode is
 * a plain attribute that falls back to BY_VALUE. The reflective eGet, eSet, eUnset and eIsSet
 * switches route feature IDs 4, 5 and 6 to these accessors and pass every other ID to the
 * superclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.ActualParameterExpression;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.PassingMode;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public abstract class ActualParameterExpressionImpl extends ActualParameterImpl implements ActualParameterExpression {
	protected Name name;

	protected Expression value;

	/**
	 * Default mode: the initial state, a null set and eUnset all map to it, and eIsSet treats it
	 * as unset.
	 */
	protected static final PassingMode PARAMETER_PASSING_EDEFAULT = PassingMode.BY_VALUE;

	protected PassingMode parameterPassing = PARAMETER_PASSING_EDEFAULT;

	protected ActualParameterExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.ACTUAL_PARAMETER_EXPRESSION;
	}

	@Override
	public Name getName() {
		return name;
	}

	/**
	 * Swaps the field without touching the child's container link. The SET notification for
	 * feature 4 is appended to msgs, or starts the chain if msgs is null, and the caller must
	 * dispatch it.
	 */
	public NotificationChain basicSetName(Name newName, NotificationChain msgs) {
		Name oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldName, newName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setName(Name newName) {
		// Only a real change runs the handshake: the old child is detached, the new one attached,
		// and all resulting notifications dispatch together once the field is updated. Setting the
		// same object again still emits a SET notice.
		if (newName != name) {
			NotificationChain msgs = null;
			if (name != null)
				msgs = ((InternalEObject)name).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newName != null)
				msgs = ((InternalEObject)newName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetName(newName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newName, newName));
	}

	@Override
	public Expression getValue_2() {
		return value;
	}

	public NotificationChain basicSetValue(Expression newValue, NotificationChain msgs) {
		Expression oldValue = value;
		value = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldValue, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setValue(Expression newValue) {
		// Follows the same pattern as setName, for feature 5.
		if (newValue != value) {
			NotificationChain msgs = null;
			if (value != null)
				msgs = ((InternalEObject)value).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetValue(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newValue, newValue));
	}

	@Override
	public PassingMode getParameterPassing() {
		return parameterPassing;
	}

	@Override
	public void setParameterPassing(PassingMode newParameterPassing) {
		PassingMode oldParameterPassing = parameterPassing;
		// Null is coerced to BY_VALUE, so the field is never null, and the notification reports
		// the coerced value.
		parameterPassing = newParameterPassing == null ? PARAMETER_PASSING_EDEFAULT : newParameterPassing;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldParameterPassing, parameterPassing));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Reached when a contained name or value is detached from the child's side. The field is
		// cleared through the basic setter, without calling back into the child.
		switch (featureID) {
			case 4:
				return basicSetName(null, msgs);
			case 5:
				return basicSetValue(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getName();
			case 5:
				return getValue_2();
			case 6:
				return getParameterPassing();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setName((Name)newValue);
				return;
			case 5:
				setValue((Expression)newValue);
				return;
			case 6:
				setParameterPassing((PassingMode)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setName((Name)null);
				return;
			case 5:
				setValue((Expression)null);
				return;
			case 6:
				setParameterPassing(PARAMETER_PASSING_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return name != null;
			case 5:
				return value != null;
			case 6:
				// Compares identity against the default, so explicitly choosing BY_VALUE reads as
				// unset while BY_REFERENCE reads as set.
				return parameterPassing != PARAMETER_PASSING_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}
} //ActualParameterExpressionImpl
