/*
 * Models a for loop as three expressions on top of RBLoopStatementImpl: a start expression and an
 * upper bound that are referenced, not owned, and an increment that this statement contains. The
 * referenced pair are stored as given and may be proxies, which the getters resolve lazily and
 * replace in place. The increment is owned, so setting it moves the new expression under this
 * statement and detaches the old one, with all resulting notifications gathered into one chain.
 * The reflective methods route feature IDs to these accessors and fall back to the superclass.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBForStatement;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class RBForStatementImpl extends RBLoopStatementImpl implements RBForStatement {
	protected RBForStatementImpl() {
		super();
	}
	
	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_FOR_STATEMENT;
	}
	
	// Feature IDs: 4 = initExpression, 5 = upperBound, 6 = increment
	protected RBExpression initExpression;
	protected RBExpression upperBound;
	protected RBExpression increment;
	
	@Override
	public RBExpression getInitExpression() {
		// A proxy is replaced by its resolved object; if resolution fails, eResolveProxy returns
		// the same proxy, so the field stays unchanged and no RESOLVE notification is sent.
		if (initExpression != null && initExpression.eIsProxy()) {
			InternalEObject oldInitExpression = (InternalEObject)initExpression;
			initExpression = (RBExpression)eResolveProxy(oldInitExpression);
			if (initExpression != oldInitExpression) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldInitExpression, initExpression));
			}
		}
		return initExpression;
	}

	/**
	 * Returns the stored value without resolving, so a caller may get a proxy; eGet uses it when
	 * resolve is false.
	 */
	public RBExpression basicGetInitExpression() {
		return initExpression;
	}

	@Override
	public void setInitExpression(RBExpression newInitExpression) {
		RBExpression oldInitExpression = initExpression;
		initExpression = newInitExpression;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldInitExpression, initExpression));
	}

	@Override
	public RBExpression getUpperBound() {
		if (upperBound != null && upperBound.eIsProxy()) {
			InternalEObject oldUpperBound = (InternalEObject)upperBound;
			upperBound = (RBExpression)eResolveProxy(oldUpperBound);
			if (upperBound != oldUpperBound) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 5, oldUpperBound, upperBound));
			}
		}
		return upperBound;
	}

	public RBExpression basicGetUpperBound() {
		return upperBound;
	}

	@Override
	public void setUpperBound(RBExpression newUpperBound) {
		RBExpression oldUpperBound = upperBound;
		upperBound = newUpperBound;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldUpperBound, upperBound));
	}
	
	@Override
	public RBExpression getIncrement() {
		return increment;
	}

	/**
	 * Only swaps the field and queues a SET notification onto msgs, creating the chain when msgs
	 * is null; it does not touch the containers of the old or new value, so callers must handle
	 * that first, as setIncrement does.
	 */
	public NotificationChain basicSetIncrement(RBExpression newIncrement, NotificationChain msgs) {
		RBExpression oldIncrement = increment;
		increment = newIncrement;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldIncrement, newIncrement);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setIncrement(RBExpression newIncrement) {
		// For a different expression, the old one is released from this container and the new one
		// is attached here, which also takes it out of any former container; then the field is set
		// and every queued notification is dispatched at once. Setting the same object again
		// changes nothing but still sends a SET notification with equal old and new values.
		if (newIncrement != increment) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE minus the feature ID marks a containment with no opposite
			// reference on the child expression.
			if (increment != null)
				msgs = ((InternalEObject)increment).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newIncrement != null)
				msgs = ((InternalEObject)newIncrement).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetIncrement(newIncrement, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newIncrement, newIncrement));
	}
	
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			// Runs when the increment is moved into another container; the field is cleared here
			// without calling back into the child.
			case 6:
				return basicSetIncrement(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				if (resolve) return getInitExpression();
				return basicGetInitExpression();
			case 5:
				if (resolve) return getUpperBound();
				return basicGetUpperBound();
			case 6:
				return getIncrement();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setInitExpression((RBExpression)newValue);
				return;
			case 5:
				setUpperBound((RBExpression)newValue);
				return;
			case 6:
				setIncrement((RBExpression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setInitExpression((RBExpression)null);
				return;
			case 5:
				setUpperBound((RBExpression)null);
				return;
			// Unsetting the increment goes through setIncrement, so the old expression is detached
			// from this statement.
			case 6:
				setIncrement((RBExpression)null);
				return;
		}
		super.eUnset(featureID);
	}
	
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				// Checks the raw fields without resolving, so an unresolved proxy counts as set.
				return initExpression != null;
			case 5:
				return upperBound != null;
			case 6:
				return increment != null;
		}
		return super.eIsSet(featureID);
	}
}
