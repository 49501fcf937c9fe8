/*
 * Extends ExpressionImpl with two containment features: a single called-function Expression under
 * feature ID 5 and a list of ActualParameter objects under ID 6. setCalledFunction releases the
 * old expression, adopts the new one, stores it through basicSetCalledFunction and dispatches the
 * queued notifications, while the parameter list is created lazily and relies on the EMF
 * containment list for ownership. eInverseRemove clears the single slot or removes one list entry
 * when a child is detached, and the reflective methods map IDs 5 and 6 to these accessors, passing
 * the rest to ExpressionImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.ActualParameter;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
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

public class FunctionCallExpressionImpl extends ExpressionImpl implements FunctionCallExpression {
	protected Expression calledFunction;

	protected EList<ActualParameter> actualParams;

	protected FunctionCallExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.FUNCTION_CALL_EXPRESSION;
	}

	@Override
	public Expression getCalledFunction() {
		return calledFunction;
	}

	/**
	 * Stores the field and appends a SET notification for ID 5 to msgs when listeners exist; the
	 * child is not informed, so callers handle that side.
	 */
	public NotificationChain basicSetCalledFunction(Expression newCalledFunction, NotificationChain msgs) {
		Expression oldCalledFunction = calledFunction;
		calledFunction = newCalledFunction;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldCalledFunction, newCalledFunction);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setCalledFunction(Expression newCalledFunction) {
		// Reassigning the current expression skips the inverse calls but still produces a SET
		// notification with equal old and new values.
		if (newCalledFunction != calledFunction) {
			NotificationChain msgs = null;
			if (calledFunction != null)
				msgs = ((InternalEObject)calledFunction).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newCalledFunction != null)
				msgs = ((InternalEObject)newCalledFunction).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetCalledFunction(newCalledFunction, msgs);
			// The release, adoption and field-change notifications are sent together only after
			// the field holds the new value.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newCalledFunction, newCalledFunction));
	}

	@Override
	public EList<ActualParameter> getActualParams() {
		if (actualParams == null) {
			// Built on first access with this object as owner and ID 6, so each added parameter
			// gets this object as its container.
			actualParams = new EObjectContainmentEList<ActualParameter>(ActualParameter.class, this, 6);
		}
		return actualParams;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				// The called-function slot is cleared directly, while a detached parameter is
				// taken out of the list with basicRemove; neither calls back into the child.
				return basicSetCalledFunction(null, msgs);
			case 6:
				return ((InternalEList<?>)getActualParams()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getCalledFunction();
			case 6:
				return getActualParams();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setCalledFunction((Expression)newValue);
				return;
			case 6:
				// Clear-then-addAll replaces the parameters; newValue must be a Collection,
				// otherwise the cast throws ClassCastException.
				getActualParams().clear();
				getActualParams().addAll((Collection<? extends ActualParameter>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				// The single reference is unset through its setter, releasing the child, whereas
				// the list is only emptied.
				setCalledFunction((Expression)null);
				return;
			case 6:
				getActualParams().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return calledFunction != null;
			case 6:
				// Checks the field so the list is not created just to answer; an empty list counts
				// as unset.
				return actualParams != null && !actualParams.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} //FunctionCallExpressionImpl
