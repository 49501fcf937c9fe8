/*
 * Expression node with a contained operator (feature ID 5) and contained left and right operands
 * (IDs 6 and 7). Each of the three single references has its own set of basicSet and set methods.
 * The setter detaches the old child, attaches the new one, stores it through basicSet, and
 * dispatches the collected notifications once. The reflective eGet, eSet, eUnset and eIsSet map
 * IDs 5 to 7 onto these accessors and send any other ID to ExpressionImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BinaryOperator;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class BinaryExpressionImpl extends ExpressionImpl implements BinaryExpression {
	/**
	 * Contained like the operands: a BinaryOperator stored here has this expression as its
	 * container, so one operator object cannot serve two expressions at once.
	 */
	protected BinaryOperator operator;

	protected Expression leftOperand;

	protected Expression rightOperand;

	protected BinaryExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.BINARY_EXPRESSION;
	}

	@Override
	public BinaryOperator getOperator() {
		return operator;
	}

	/**
	 * Assigns the field and queues a SET event for ID 5, starting a new chain when msgs is null;
	 * it leaves container links alone, so callers must keep them consistent and dispatch the
	 * result.
	 */
	public NotificationChain basicSetOperator(BinaryOperator newOperator, NotificationChain msgs) {
		BinaryOperator oldOperator = operator;
		operator = newOperator;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldOperator, newOperator);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setOperator(BinaryOperator newOperator) {
		// Old operator is detached before the new one is attached; EMF's eInverseAdd removes the
		// new operator from any expression that held it, so moving an operator clears that
		// expression's field through its eInverseRemove. Setting the same instance again changes
		// nothing and only sends a SET event with equal old and new values.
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
	public Expression getLeftOperand() {
		return leftOperand;
	}

	/**
	 * Same pattern for the left operand under ID 6: field update plus a queued event, no container
	 * changes.
	 */
	public NotificationChain basicSetLeftOperand(Expression newLeftOperand, NotificationChain msgs) {
		Expression oldLeftOperand = leftOperand;
		leftOperand = newLeftOperand;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldLeftOperand, newLeftOperand);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setLeftOperand(Expression newLeftOperand) {
		// Example: with left operand L1, setLeftOperand(L2) detaches L1, attaches L2, stores it,
		// and dispatches SET(6, L1, L2) together with the inverse events; L1 ends up with no
		// container.
		if (newLeftOperand != leftOperand) {
			NotificationChain msgs = null;
			if (leftOperand != null)
				msgs = ((InternalEObject)leftOperand).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newLeftOperand != null)
				msgs = ((InternalEObject)newLeftOperand).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetLeftOperand(newLeftOperand, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newLeftOperand, newLeftOperand));
	}

	@Override
	public Expression getRightOperand() {
		return rightOperand;
	}

	/**
	 * Right-operand counterpart under ID 7; it only updates the field and queues the event.
	 */
	public NotificationChain basicSetRightOperand(Expression newRightOperand, NotificationChain msgs) {
		Expression oldRightOperand = rightOperand;
		rightOperand = newRightOperand;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldRightOperand, newRightOperand);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setRightOperand(Expression newRightOperand) {
		// The negated offset EOPPOSITE_FEATURE_BASE - 7 tells the child that its container holds
		// it through feature 7, so a later removal from its side is routed to case 7 of
		// eInverseRemove.
		if (newRightOperand != rightOperand) {
			NotificationChain msgs = null;
			if (rightOperand != null)
				msgs = ((InternalEObject)rightOperand).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newRightOperand != null)
				msgs = ((InternalEObject)newRightOperand).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			msgs = basicSetRightOperand(newRightOperand, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newRightOperand, newRightOperand));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Each case clears one field directly, because the child is already leaving this container
		// and calling the setter would call back into it.
		switch (featureID) {
			case 5:
				return basicSetOperator(null, msgs);
			case 6:
				return basicSetLeftOperand(null, msgs);
			case 7:
				return basicSetRightOperand(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getOperator();
			case 6:
				return getLeftOperand();
			case 7:
				return getRightOperand();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				// eSet and eUnset go through the full setters so that reflective changes relink
				// containers exactly as the typed setters do.
				setOperator((BinaryOperator)newValue);
				return;
			case 6:
				setLeftOperand((Expression)newValue);
				return;
			case 7:
				setRightOperand((Expression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setOperator((BinaryOperator)null);
				return;
			case 6:
				setLeftOperand((Expression)null);
				return;
			case 7:
				setRightOperand((Expression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				// Each single reference counts as set exactly when its field is non-null.
				return operator != null;
			case 6:
				return leftOperand != null;
			case 7:
				return rightOperand != null;
		}
		return super.eIsSet(featureID);
	}
} //BinaryExpressionImpl
