/*
 * Expression node for indexing into an array. It contains one expression for the array under
 * feature ID 5 and an ordered list of subscript expressions under ID 6; both are containment
 * features, so these child expressions have this node as their container. setArrayName keeps the
 * container links of the old and new expression in step and sends its notifications in one chain.
 * The reflective methods route IDs 5 and 6 to the accessors and pass others to ExpressionImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.ArrayAccess;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class ArrayAccessImpl extends ExpressionImpl implements ArrayAccess {
	protected Expression arrayName;

	/**
	 * Kept as a list so that several subscripts can be held in order; it stays null until
	 * getSubscripts first runs.
	 */
	protected EList<Expression> subscripts;

	protected ArrayAccessImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.ARRAY_ACCESS;
	}

	@Override
	public Expression getArrayName() {
		return arrayName;
	}

	/**
	 * Assigns the field and queues a SET event for ID 5 without touching container links; the
	 * caller owns the returned chain and must dispatch it.
	 */
	public NotificationChain basicSetArrayName(Expression newArrayName, NotificationChain msgs) {
		Expression oldArrayName = arrayName;
		arrayName = newArrayName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldArrayName, newArrayName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setArrayName(Expression newArrayName) {
		// Example: replacing expression E1 with E2 detaches E1, attaches E2 (EMF first pulls E2
		// out of any previous container), stores E2, and dispatches SET(5, E1, E2) together with
		// the inverse events. Setting the current expression again only notifies listeners, with
		// old and new both that expression.
		if (newArrayName != arrayName) {
			NotificationChain msgs = null;
			if (arrayName != null)
				msgs = ((InternalEObject)arrayName).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newArrayName != null)
				msgs = ((InternalEObject)newArrayName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetArrayName(newArrayName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newArrayName, newArrayName));
	}

	@Override
	public EList<Expression> getSubscripts() {
		if (subscripts == null) {
			// The 6 matches the case 6 branches below, which rely on this ID for inverse removals
			// and notifications.
			subscripts = new EObjectContainmentEList<Expression>(Expression.class, this, 6);
		}
		return subscripts;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				// The array expression is detaching itself, so the field is cleared directly; the
				// setter would call back into it.
				return basicSetArrayName(null, msgs);
			case 6:
				return ((InternalEList<?>)getSubscripts()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getArrayName();
			case 6:
				return getSubscripts();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setArrayName((Expression)newValue);
				return;
			case 6:
				// Subscripts are replaced as a whole: the old ones are detached by clear, then the
				// collection's elements are attached in order.
				getSubscripts().clear();
				getSubscripts().addAll((Collection<? extends Expression>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setArrayName((Expression)null);
				return;
			case 6:
				getSubscripts().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return arrayName != null;
			case 6:
				// Empty and never-created subscript lists both count as unset.
				return subscripts != null && !subscripts.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} //ArrayAccessImpl
