/*
 * EMF model node for one array dimension, containing a lower and an upper bound expression under
 * feature IDs 4 and 5. Each bound setter detaches the old expression from this container, attaches
 * the new one, stores it with the basic setter and dispatches a single notification chain. The
 * reflective eGet, eSet, eUnset, eIsSet and eInverseRemove switches dispatch IDs 4 and 5 to those
 * accessors and defer all other IDs to MinorSyntaxObjectImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.Dimension;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class DimensionImpl extends MinorSyntaxObjectImpl implements Dimension {
	/**
	 * Either bound may be null independently of the other; a null bound counts as unset in eIsSet.
	 */
	protected Expression lowBound;

	protected Expression highBound;

	protected DimensionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.DIMENSION;
	}

	@Override
	public Expression getLowBound() {
		return lowBound;
	}

	/**
	 * Swaps the low bound without containment bookkeeping and adds a feature-4 SET notification to
	 * msgs, or returns it as a new chain if msgs was null.
	 */
	public NotificationChain basicSetLowBound(Expression newLowBound, NotificationChain msgs) {
		Expression oldLowBound = lowBound;
		lowBound = newLowBound;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldLowBound, newLowBound);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setLowBound(Expression newLowBound) {
		// An expression can have only one container, so passing the object currently held in
		// highBound moves it here and the containment step nulls highBound through eInverseRemove.
		if (newLowBound != lowBound) {
			NotificationChain msgs = null;
			if (lowBound != null)
				msgs = ((InternalEObject)lowBound).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newLowBound != null)
				msgs = ((InternalEObject)newLowBound).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetLowBound(newLowBound, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newLowBound, newLowBound));
	}

	@Override
	public Expression getHighBound() {
		return highBound;
	}

	public NotificationChain basicSetHighBound(Expression newHighBound, NotificationChain msgs) {
		Expression oldHighBound = highBound;
		highBound = newHighBound;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldHighBound, newHighBound);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setHighBound(Expression newHighBound) {
		// Same sequence as setLowBound, using feature ID 5 for both the containment link and the
		// notification.
		if (newHighBound != highBound) {
			NotificationChain msgs = null;
			if (highBound != null)
				msgs = ((InternalEObject)highBound).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newHighBound != null)
				msgs = ((InternalEObject)newHighBound).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetHighBound(newHighBound, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newHighBound, newHighBound));
	}

	/**
	 * Reached when a bound expression is moved elsewhere; it nulls the matching field only,
	 * leaving containment to the caller.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				return basicSetLowBound(null, msgs);
			case 5:
				return basicSetHighBound(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getLowBound();
			case 5:
				return getHighBound();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * newValue must be an Expression or null, otherwise the cast throws ClassCastException.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setLowBound((Expression)newValue);
				return;
			case 5:
				setHighBound((Expression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setLowBound((Expression)null);
				return;
			case 5:
				setHighBound((Expression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return lowBound != null;
			case 5:
				return highBound != null;
		}
		return super.eIsSet(featureID);
	}
} //DimensionImpl
