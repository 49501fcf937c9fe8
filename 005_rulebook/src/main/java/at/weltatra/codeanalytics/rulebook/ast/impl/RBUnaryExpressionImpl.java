/*
 * Models a unary expression: an operand held by reference and not owned (feature 3), and an
 * RBUnaryOperator (feature 4) that defaults to MINUS. The operand getter resolves an EMF proxy on
 * first access and reports a RESOLVE notification, while basicGetArgument returns the operand as
 * stored. The operator is never null because setOperator falls back to the default, so both eUnset
 * and a null value leave MINUS in place.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class RBUnaryExpressionImpl extends RBExpressionImpl implements RBUnaryExpression {
	// Feature IDs: 3 = argument, 4 = operator
	protected RBExpression argument;
	/**
	 * eIsSet reports the operator as unset whenever it equals MINUS, whether it got there by
	 * default or by an explicit call.
	 */
	protected static final RBUnaryOperator OPERATOR_EDEFAULT = RBUnaryOperator.MINUS;
	protected RBUnaryOperator operator = OPERATOR_EDEFAULT;

	protected RBUnaryExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_UNARY_EXPRESSION;
	}

	@Override
	public RBExpression getArgument() {
		// Only a proxy is resolved; if resolution returns the same object, nothing changes and no
		// notification goes out.
		if (argument != null && argument.eIsProxy()) {
			InternalEObject oldArgument = (InternalEObject)argument;
			argument = (RBExpression)eResolveProxy(oldArgument);
			if (argument != oldArgument) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldArgument, argument));
			}
		}
		return argument;
	}

	/**
	 * Returns the raw stored reference, which may be an unresolved proxy.
	 */
	public RBExpression basicGetArgument() {
		return argument;
	}

	@Override
	public void setArgument(RBExpression newArgument) {
		RBExpression oldArgument = argument;
		// The expression's container is not touched, so the operand stays wherever it is owned.
		argument = newArgument;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldArgument, argument));
	}

	@Override
	public RBUnaryOperator getOperator() {
		return operator;
	}

	@Override
	public void setOperator(RBUnaryOperator newOperator) {
		RBUnaryOperator oldOperator = operator;
		// Null maps to MINUS. For example, setOperator(null) on an expression that holds another
		// operator sends a SET from that operator to MINUS.
		operator = newOperator == null ? OPERATOR_EDEFAULT : newOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldOperator, operator));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				// With resolve false, a proxy operand is returned without being loaded.
				if (resolve) return getArgument();
				return basicGetArgument();
			case 4:
				return getOperator();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				setArgument((RBExpression)newValue);
				return;
			case 4:
				setOperator((RBUnaryOperator)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				setArgument((RBExpression)null);
				return;
			case 4:
				setOperator(OPERATOR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				return argument != null;
			case 4:
				return operator != OPERATOR_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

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
