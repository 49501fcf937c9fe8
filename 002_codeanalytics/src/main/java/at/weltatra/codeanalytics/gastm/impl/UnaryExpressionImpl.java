/*
 * Models a unary expression as two contained children: the operator under feature ID 5 and the
 * operand under ID 6. Both setters follow one sequence. They detach the previous child, attach the
 * new one with EOPPOSITE_FEATURE_BASE minus the feature ID, assign through the basicSet method and
 * dispatch the gathered notifications in one go. Reflective access maps IDs 5 and 6 to these
 * fields and passes any other ID to ExpressionImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.UnaryExpression;
import at.weltatra.codeanalytics.gastm.UnaryOperator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class UnaryExpressionImpl extends ExpressionImpl implements UnaryExpression {
	/**
	 * The operator is held by containment rather than as a plain reference, so one operator object
	 * can sit in only one expression at a time.
	 */
	protected UnaryOperator operator;

	protected Expression operand;

	protected UnaryExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.UNARY_EXPRESSION;
	}

	@Override
	public UnaryOperator getOperator() {
		return operator;
	}

	/**
	 * Assigns operator and, if listeners exist, queues a SET for ID 5 on msgs, or starts a chain
	 * when msgs is null. The caller dispatches it.
	 */
	public NotificationChain basicSetOperator(UnaryOperator newOperator, NotificationChain msgs) {
		UnaryOperator oldOperator = operator;
		operator = newOperator;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldOperator, newOperator);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setOperator(UnaryOperator newOperator) {
		// For example, moving a UnaryMinus from another expression into this one sends it
		// eInverseAdd, which detaches it from that expression; then the field is set and the chain
		// dispatched. Passing the current operator only sends a SET with equal values.
		if (newOperator != operator) {
			NotificationChain msgs = null;
			if (operator != null)
				msgs = ((InternalEObject)operator).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newOperator != null)
				msgs = ((InternalEObject)newOperator).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetOperator(newOperator, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newOperator, newOperator));
	}

	@Override
	public Expression getOperand() {
		return operand;
	}

	public NotificationChain basicSetOperand(Expression newOperand, NotificationChain msgs) {
		Expression oldOperand = operand;
		operand = newOperand;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldOperand, newOperand);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setOperand(Expression newOperand) {
		// Same sequence as setOperator but under ID 6, so the operand's container role and
		// notifications stay separate from the operator's.
		if (newOperand != operand) {
			NotificationChain msgs = null;
			if (operand != null)
				msgs = ((InternalEObject)operand).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newOperand != null)
				msgs = ((InternalEObject)newOperand).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetOperand(newOperand, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newOperand, newOperand));
	}

	/**
	 * Clears whichever field matches the ID, without any call back into the departing child.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				return basicSetOperator(null, msgs);
			case 6:
				return basicSetOperand(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getOperator();
			case 6:
				return getOperand();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setOperator((UnaryOperator)newValue);
				return;
			case 6:
				setOperand((Expression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setOperator((UnaryOperator)null);
				return;
			case 6:
				setOperand((Expression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return operator != null;
			case 6:
				return operand != null;
		}
		return super.eIsSet(featureID);
	}
} //UnaryExpressionImpl
