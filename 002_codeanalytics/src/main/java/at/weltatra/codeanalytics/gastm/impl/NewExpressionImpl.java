/*
 * Implements an expression node that contains a TypeReference (feature 5), an ordered list of
 * ActualParameter children (feature 6) and an optional initializer Expression (feature 7). The two
 * single children follow the detach, attach, basicSet and dispatch sequence. The list is created
 * lazily as a containment list that keeps parent links itself. The reflective methods dispatch on
 * IDs 5 to 7 and hand any other ID to ExpressionImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.ActualParameter;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.NewExpression;
import at.weltatra.codeanalytics.gastm.TypeReference;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class NewExpressionImpl extends ExpressionImpl implements NewExpression {
	protected TypeReference newType;

	/**
	 * Stays null until getActualParams is first called, so code reading the field directly may see
	 * null while the getter never returns null.
	 */
	protected EList<ActualParameter> actualParams;

	protected Expression initializer;

	protected NewExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.NEW_EXPRESSION;
	}

	@Override
	public TypeReference getNewType() {
		return newType;
	}

	public NotificationChain basicSetNewType(TypeReference newNewType, NotificationChain msgs) {
		TypeReference oldNewType = newType;
		newType = newNewType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldNewType, newNewType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setNewType(TypeReference newNewType) {
		// When the same reference is passed again nothing is detached; listeners still get a SET
		// notification with identical old and new values.
		if (newNewType != newType) {
			NotificationChain msgs = null;
			if (newType != null)
				msgs = ((InternalEObject)newType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newNewType != null)
				msgs = ((InternalEObject)newNewType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetNewType(newNewType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newNewType, newNewType));
	}

	@Override
	public EList<ActualParameter> getActualParams() {
		// The list is built with this object as owner and feature ID 6, so adding a parameter sets
		// its container here and removes it from any previous parent.
		if (actualParams == null) {
			actualParams = new EObjectContainmentEList<ActualParameter>(ActualParameter.class, this, 6);
		}
		return actualParams;
	}

	@Override
	public Expression getInitializer() {
		return initializer;
	}

	public NotificationChain basicSetInitializer(Expression newInitializer, NotificationChain msgs) {
		Expression oldInitializer = initializer;
		initializer = newInitializer;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldInitializer, newInitializer);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setInitializer(Expression newInitializer) {
		// The initializer is optional; passing null detaches the current one and leaves eIsSet(7)
		// false.
		if (newInitializer != initializer) {
			NotificationChain msgs = null;
			if (initializer != null)
				msgs = ((InternalEObject)initializer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newInitializer != null)
				msgs = ((InternalEObject)newInitializer).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			msgs = basicSetInitializer(newInitializer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newInitializer, newInitializer));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				return basicSetNewType(null, msgs);
			case 6:
				// A parameter leaving this node is removed from the list without a second inverse
				// call, returning whatever notifications the list produces.
				return ((InternalEList<?>)getActualParams()).basicRemove(otherEnd, msgs);
			case 7:
				return basicSetInitializer(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getNewType();
			case 6:
				return getActualParams();
			case 7:
				return getInitializer();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setNewType((TypeReference)newValue);
				return;
			case 6:
				// Replacing the list clears it first, which detaches every current parameter, then
				// adds the given collection in its iteration order.
				getActualParams().clear();
				getActualParams().addAll((Collection<? extends ActualParameter>)newValue);
				return;
			case 7:
				setInitializer((Expression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setNewType((TypeReference)null);
				return;
			case 6:
				getActualParams().clear();
				return;
			case 7:
				setInitializer((Expression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return newType != null;
			// An allocated but empty list counts as unset, matching the state after eUnset clears
			// it.
			case 6:
				return actualParams != null && !actualParams.isEmpty();
			case 7:
				return initializer != null;
		}
		return super.eIsSet(featureID);
	}
} //NewExpressionImpl
