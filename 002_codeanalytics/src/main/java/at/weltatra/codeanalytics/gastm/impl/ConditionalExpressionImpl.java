/*
 * Conditional (ternary) expression node that owns three child expressions: the condition (feature
 * 5), the operand used when it holds (6) and the one used otherwise (7). Each child has a basicSet
 * method that only swaps the field and queues a notification. A public setter detaches the old
 * child, attaches the new one and calls basicSet, then dispatches everything at once.
 * eInverseRemove clears the matching field when a child moves away. The reflective eGet, eSet,
 * eUnset and eIsSet methods map the three IDs onto these accessors.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.ConditionalExpression;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ConditionalExpressionImpl extends ExpressionImpl implements ConditionalExpression {
	/**
	 * Tested expression; contained by this node and null until set.
	 */
	protected Expression condition;

	/**
	 * Operand chosen when the condition holds; contained and null until set.
	 */
	protected Expression onTrueOperand;

	/**
	 * Operand chosen when the condition fails; contained and null until set.
	 */
	protected Expression onFalseOperand;

	protected ConditionalExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.CONDITIONAL_EXPRESSION;
	}

	@Override
	public Expression getCondition() {
		return condition;
	}

	/**
	 * Changes only the condition field and adds a SET notification to msgs, creating the chain
	 * when msgs is null. It is used by setCondition and by eInverseRemove, neither of which wants
	 * containment touched here.
	 */
	public NotificationChain basicSetCondition(Expression newCondition, NotificationChain msgs) {
		Expression oldCondition = condition;
		condition = newCondition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldCondition, newCondition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setCondition(Expression newCondition) {
		// Reference identity decides the path: a new object runs the full swap, the same object
		// only sends a touch notification.
		if (newCondition != condition) {
			NotificationChain msgs = null;
			// Releases the old condition, clearing its container; EOPPOSITE_FEATURE_BASE - 5 names
			// feature 5 as the containing feature.
			if (condition != null)
				msgs = ((InternalEObject)condition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			// Adopting the new condition removes it from any earlier parent, which clears its own
			// field through eInverseRemove.
			if (newCondition != null)
				msgs = ((InternalEObject)newCondition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			// The field is written only after both ends are updated, and its notification joins
			// the same chain.
			msgs = basicSetCondition(newCondition, msgs);
			// Single dispatch so listeners see the old child gone, the new one attached and the
			// field changed as one step.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newCondition, newCondition));
	}

	@Override
	public Expression getOnTrueOperand() {
		return onTrueOperand;
	}

	/**
	 * Same low-level swap as basicSetCondition, for feature 6.
	 */
	public NotificationChain basicSetOnTrueOperand(Expression newOnTrueOperand, NotificationChain msgs) {
		Expression oldOnTrueOperand = onTrueOperand;
		onTrueOperand = newOnTrueOperand;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldOnTrueOperand, newOnTrueOperand);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setOnTrueOperand(Expression newOnTrueOperand) {
		// Same identity check and containment swap as setCondition, using EOPPOSITE_FEATURE_BASE -
		// 6 for the true operand.
		if (newOnTrueOperand != onTrueOperand) {
			NotificationChain msgs = null;
			if (onTrueOperand != null)
				msgs = ((InternalEObject)onTrueOperand).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newOnTrueOperand != null)
				msgs = ((InternalEObject)newOnTrueOperand).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetOnTrueOperand(newOnTrueOperand, msgs);
			// Example: replacing operand X with Y notifies X's removal, Y's new container and this
			// node's SET from X to Y, all in one dispatch.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newOnTrueOperand, newOnTrueOperand));
	}

	@Override
	public Expression getOnFalseOperand() {
		return onFalseOperand;
	}

	/**
	 * Same low-level swap as basicSetCondition, for feature 7.
	 */
	public NotificationChain basicSetOnFalseOperand(Expression newOnFalseOperand, NotificationChain msgs) {
		Expression oldOnFalseOperand = onFalseOperand;
		onFalseOperand = newOnFalseOperand;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldOnFalseOperand, newOnFalseOperand);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setOnFalseOperand(Expression newOnFalseOperand) {
		// Same identity check and containment swap as setCondition, using EOPPOSITE_FEATURE_BASE -
		// 7 for the false operand.
		if (newOnFalseOperand != onFalseOperand) {
			NotificationChain msgs = null;
			if (onFalseOperand != null)
				msgs = ((InternalEObject)onFalseOperand).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newOnFalseOperand != null)
				msgs = ((InternalEObject)newOnFalseOperand).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			msgs = basicSetOnFalseOperand(newOnFalseOperand, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newOnFalseOperand, newOnFalseOperand));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Each case handles a child that was moved to another container, so only the matching
		// field is nulled here and no call goes back to the child.
		switch (featureID) {
			case 5:
				return basicSetCondition(null, msgs);
			case 6:
				return basicSetOnTrueOperand(null, msgs);
			case 7:
				return basicSetOnFalseOperand(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getCondition();
			case 6:
				return getOnTrueOperand();
			case 7:
				return getOnFalseOperand();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				// Each reflective set casts to Expression and goes through the public setter, so
				// containment and notifications behave as in a direct call.
				setCondition((Expression)newValue);
				return;
			case 6:
				setOnTrueOperand((Expression)newValue);
				return;
			case 7:
				setOnFalseOperand((Expression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				// Unset passes null to the full setter, detaching the child and notifying
				// listeners rather than just clearing the field.
				setCondition((Expression)null);
				return;
			case 6:
				setOnTrueOperand((Expression)null);
				return;
			case 7:
				setOnFalseOperand((Expression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				// References have no default, so each child counts as set exactly when its field
				// is non-null.
				return condition != null;
			case 6:
				return onTrueOperand != null;
			case 7:
				return onFalseOperand != null;
		}
		return super.eIsSet(featureID);
	}
} //ConditionalExpressionImpl
