/*
 * Implements a binary expression holding left and right operand references and an operator.
 * Operand getters resolve proxies lazily, and every setter notifies observers of the old and new
 * value when notification is required. The generic eGet, eSet, eUnset and eIsSet dispatch feature
 * IDs 3 to 5 to these accessors and pass all other IDs to the superclass.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

// Feature IDs: 3 = leftOperand, 4 = rightOperand, 5 = operator
public class RBBinaryExpressionImpl extends RBExpressionImpl implements RBBinaryExpression {

	protected RBExpression leftOperand;
	protected RBExpression rightOperand;
	/**
	 * ADD is the default, so a fresh expression already carries an operator and never holds null.
	 */
	protected static final RBBinaryOperator OPERATOR_EDEFAULT = RBBinaryOperator.ADD;
	protected RBBinaryOperator operator = OPERATOR_EDEFAULT;

	
	protected RBBinaryExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_BINARY_EXPRESSION;
	}

	/**
	 * A proxy operand is swapped for its resolved object on first access, and RESOLVE is reported
	 * only when the object actually changes.
	 */
	public RBExpression getLeftOperand() {
		if (leftOperand != null && leftOperand.eIsProxy()) {
			InternalEObject oldLeftOperand = (InternalEObject)leftOperand;
			leftOperand = (RBExpression)eResolveProxy(oldLeftOperand);
			if (leftOperand != oldLeftOperand) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldLeftOperand, leftOperand));
			}
		}
		return leftOperand;
	}

	/**
	 * Gives the stored operand without resolving it; eGet uses this when the caller asks for no
	 * resolution.
	 */
	public RBExpression basicGetLeftOperand() {
		return leftOperand;
	}

	public void setLeftOperand(RBExpression newLeftOperand) {
		RBExpression oldLeftOperand = leftOperand;
		leftOperand = newLeftOperand;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldLeftOperand, leftOperand));
	}

	public RBExpression getRightOperand() {
		if (rightOperand != null && rightOperand.eIsProxy()) {
			InternalEObject oldRightOperand = (InternalEObject)rightOperand;
			rightOperand = (RBExpression)eResolveProxy(oldRightOperand);
			if (rightOperand != oldRightOperand) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldRightOperand, rightOperand));
			}
		}
		return rightOperand;
	}

	public RBExpression basicGetRightOperand() {
		return rightOperand;
	}

	/**
	 * Like the left operand, this is a plain reference, and setting it does no containment
	 * bookkeeping.
	 */
	public void setRightOperand(RBExpression newRightOperand) {
		RBExpression oldRightOperand = rightOperand;
		rightOperand = newRightOperand;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldRightOperand, rightOperand));
	}

	public RBBinaryOperator getOperator() {
		return operator;
	}

	public void setOperator(RBBinaryOperator newOperator) {
		RBBinaryOperator oldOperator = operator;
		// Null is replaced by ADD, so setOperator(null) followed by getOperator() returns ADD.
		operator = newOperator == null ? OPERATOR_EDEFAULT : newOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldOperator, operator));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				if (resolve) return getLeftOperand();
				return basicGetLeftOperand();
			case 4:
				if (resolve) return getRightOperand();
				return basicGetRightOperand();
			case 5:
				return getOperator();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				setLeftOperand((RBExpression)newValue);
				return;
			case 4:
				setRightOperand((RBExpression)newValue);
				return;
			case 5:
				setOperator((RBBinaryOperator)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting the operator stores ADD again, while the operands go back to null.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				setLeftOperand((RBExpression)null);
				return;
			case 4:
				setRightOperand((RBExpression)null);
				return;
			case 5:
				setOperator(OPERATOR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				return leftOperand != null;
			case 4:
				return rightOperand != null;
			case 5:
				// The check is by identity against ADD, so an expression whose operator was
				// explicitly set to ADD reports feature 5 as not set, just as if it had never been
				// set.
				return operator != OPERATOR_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Shows only the operator, for example "... (operator: ADD)", using the operator's own
	 * toString; operands are not printed.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (operator: ");
		result.append(operator);
		result.append(')');
		return result.toString();
	}

}
