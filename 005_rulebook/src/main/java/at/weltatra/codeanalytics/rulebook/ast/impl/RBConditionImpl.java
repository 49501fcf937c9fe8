/*
 * Models a comparison condition: a left expression, a right expression and an operator from
 * RBConditionOperator. Its features are numbered 0 to 2 (left operand 0, right operand 1, operator
 * 2), and the reflective switches handle just these before handing off to EObjectImpl. Operand
 * getters resolve proxies in place; the basicGet variants do not. Every write path, typed or
 * reflective, ends in a setter that sends a SET notification.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBCondition;
import at.weltatra.codeanalytics.rulebook.ast.RBConditionOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class RBConditionImpl extends EObjectImpl implements RBCondition {
	/**
	 * Both operands are non-containment references; null means the operand is absent, and eIsSet
	 * reports it as unset.
	 */
	protected RBExpression				leftOperand;
	protected RBExpression				rightOperand;
	/**
	 * EQUAL is the default operator: a new condition starts with it, eUnset restores it and eIsSet
	 * compares against it.
	 */
	protected static final RBConditionOperator	OPERATOR_EDEFAULT	= RBConditionOperator.EQUAL;
	protected RBConditionOperator				operator			= OPERATOR_EDEFAULT;

	protected RBConditionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_CONDITION;
	}

	@Override
	public RBExpression getLeftOperand() {
		// Resolves a proxy operand in place, so later calls return the loaded object directly; a
		// RESOLVE event goes out only when the object actually changed.
		if (leftOperand != null && leftOperand.eIsProxy()) {
			InternalEObject oldLeftOperand = (InternalEObject) leftOperand;
			leftOperand = (RBExpression) eResolveProxy(oldLeftOperand);
			if (leftOperand != oldLeftOperand) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldLeftOperand, leftOperand));
			}
		}
		return leftOperand;
	}

	/**
	 * Raw field access without proxy resolution, used by eGet when resolve is false.
	 */
	public RBExpression basicGetLeftOperand() {
		return leftOperand;
	}

	@Override
	public void setLeftOperand(RBExpression newLeftOperand) {
		RBExpression oldLeftOperand = leftOperand;
		leftOperand = newLeftOperand;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldLeftOperand, leftOperand));
	}

	@Override
	public RBExpression getRightOperand() {
		// Mirrors getLeftOperand for the right operand, notifying on ID 1.
		if (rightOperand != null && rightOperand.eIsProxy()) {
			InternalEObject oldRightOperand = (InternalEObject) rightOperand;
			rightOperand = (RBExpression) eResolveProxy(oldRightOperand);
			if (rightOperand != oldRightOperand) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldRightOperand, rightOperand));
			}
		}
		return rightOperand;
	}

	public RBExpression basicGetRightOperand() {
		return rightOperand;
	}

	@Override
	public void setRightOperand(RBExpression newRightOperand) {
		RBExpression oldRightOperand = rightOperand;
		rightOperand = newRightOperand;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldRightOperand, rightOperand));
	}

	@Override
	public RBConditionOperator getOperator() {
		return operator;
	}

	@Override
	public void setOperator(RBConditionOperator newOperator) {
		RBConditionOperator oldOperator = operator;
		// Null is mapped to EQUAL, so these methods never leave operator null: setOperator(null)
		// stores EQUAL and eIsSet(2) then returns false.
		operator = newOperator == null ? OPERATOR_EDEFAULT : newOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldOperator, operator));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				// Both paths return the current operand; only the resolving path may replace a
				// proxy in the field.
				if (resolve)
					return getLeftOperand();
				return basicGetLeftOperand();
			case 1:
				if (resolve)
					return getRightOperand();
				return basicGetRightOperand();
			case 2:
				// The operator is a plain attribute value, so there is no resolve step.
				return getOperator();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setLeftOperand((RBExpression) newValue);
				return;
			case 1:
				setRightOperand((RBExpression) newValue);
				return;
			case 2:
				// The cast expects an RBConditionOperator; a null value ends up as EQUAL through
				// setOperator.
				setOperator((RBConditionOperator) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setLeftOperand((RBExpression) null);
				return;
			case 1:
				setRightOperand((RBExpression) null);
				return;
			case 2:
				// Resets to the default rather than to null, matching what eIsSet treats as unset.
				setOperator(OPERATOR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return leftOperand != null;
			case 1:
				return rightOperand != null;
			case 2:
				// Compared by reference against EQUAL, so any other operator counts as set, and
				// explicitly setting EQUAL reads as unset.
				return operator != OPERATOR_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text. Otherwise the operator's string form is
		// appended in parentheses; the operands are never printed.
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (operator: ");
		result.append(operator);
		result.append(')');
		return result.toString();
	}

}
