/*
 * One decision-table entry: an expression paired with a condition, kept as two non-containment
 * references on feature IDs 2 and 3. The getters resolve proxies in place and report RESOLVE
 * notifications, while the basicGet variants return the raw field. eGet chooses between the two by
 * its resolve flag. All writes go through the two setters, which send SET notifications. IDs other
 * than 2 and 3 go to RBElementImpl.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBCondition;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class RBDecisionTableEntryImpl extends RBElementImpl implements RBDecisionTableEntry {
	/**
	 * Both references start null, which eIsSet reports as unset.
	 */
	protected RBExpression	expression;
	protected RBCondition	condition;

	protected RBDecisionTableEntryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_DECISION_TABLE_ENTRY;
	}

	@Override
	public RBExpression getExpression() {
		// A proxy expression is replaced in the field by its resolved object, so resolution
		// happens once; RESOLVE is sent only if the object changed and someone is listening.
		if (expression != null && expression.eIsProxy()) {
			InternalEObject oldExpression = (InternalEObject) expression;
			expression = (RBExpression) eResolveProxy(oldExpression);
			if (expression != oldExpression) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldExpression, expression));
			}
		}
		return expression;
	}

	/**
	 * Returns the stored reference, proxy or not, without triggering a resource load.
	 */
	public RBExpression basicGetExpression() {
		return expression;
	}

	@Override
	public void setExpression(RBExpression newExpression) {
		// The old value is captured before the write so the SET notification carries both values;
		// equal values are not filtered out.
		RBExpression oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldExpression, expression));
	}

	@Override
	public RBCondition getCondition() {
		// Same resolve-in-place pattern as getExpression, reporting on ID 3.
		if (condition != null && condition.eIsProxy()) {
			InternalEObject oldCondition = (InternalEObject) condition;
			condition = (RBCondition) eResolveProxy(oldCondition);
			if (condition != oldCondition) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldCondition, condition));
			}
		}
		return condition;
	}

	public RBCondition basicGetCondition() {
		return condition;
	}

	@Override
	public void setCondition(RBCondition newCondition) {
		RBCondition oldCondition = condition;
		condition = newCondition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldCondition, condition));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				// With resolve=false any stored proxy is returned as is, so reflective traversal
				// can avoid loading referenced resources.
				if (resolve)
					return getExpression();
				return basicGetExpression();
			case 3:
				if (resolve)
					return getCondition();
				return basicGetCondition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setExpression((RBExpression) newValue);
				return;
			case 3:
				// The cast needs an RBCondition or null; any other type fails before the field is
				// touched.
				setCondition((RBCondition) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				// Unset is a null assignment through the setter, so it notifies like any other
				// set.
				setExpression((RBExpression) null);
				return;
			case 3:
				setCondition((RBCondition) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				// Set means non-null; an unresolved proxy also counts as set.
				return expression != null;
			case 3:
				return condition != null;
		}
		return super.eIsSet(featureID);
	}

}
