/*
 * Models a dimension as a pair of expression references, a low bound and a high bound, each of
 * which may hold a proxy until it is read. The get methods resolve a proxy on access and store the
 * result, the basicGet methods return the field untouched, and eGet chooses between them by its
 * resolve flag. Setters and eUnset send SET notifications to attached listeners. Feature IDs other
 * than 0 and 1 fall through to EObjectImpl.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBDimension;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class RBDimensionImpl extends EObjectImpl implements RBDimension {
	// Feature IDs: 0 = lowBound, 1 = highBound
	protected RBExpression lowBound;
	protected RBExpression highBound;

	protected RBDimensionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_DIMENSION;
	}

	@Override
	public RBExpression getLowBound() {
		// Resolution writes the resolved object back into the field; a RESOLVE notification is
		// sent only if resolving produced a different object, such as a proxy turned into the
		// loaded expression.
		if (lowBound != null && lowBound.eIsProxy()) {
			InternalEObject oldLowBound = (InternalEObject)lowBound;
			lowBound = (RBExpression)eResolveProxy(oldLowBound);
			if (lowBound != oldLowBound) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldLowBound, lowBound));
			}
		}
		return lowBound;
	}

	public RBExpression basicGetLowBound() {
		return lowBound;
	}

	@Override
	public void setLowBound(RBExpression newLowBound) {
		RBExpression oldLowBound = lowBound;
		lowBound = newLowBound;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldLowBound, lowBound));
	}

	@Override
	public RBExpression getHighBound() {
		// Same lazy resolution as the low bound, reported under feature 1.
		if (highBound != null && highBound.eIsProxy()) {
			InternalEObject oldHighBound = (InternalEObject)highBound;
			highBound = (RBExpression)eResolveProxy(oldHighBound);
			if (highBound != oldHighBound) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldHighBound, highBound));
			}
		}
		return highBound;
	}

	public RBExpression basicGetHighBound() {
		return highBound;
	}

	@Override
	public void setHighBound(RBExpression newHighBound) {
		RBExpression oldHighBound = highBound;
		highBound = newHighBound;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldHighBound, highBound));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				// With resolve false, the stored value, possibly still a proxy, is returned
				// without being resolved.
				if (resolve) return getLowBound();
				return basicGetLowBound();
			case 1:
				if (resolve) return getHighBound();
				return basicGetHighBound();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setLowBound((RBExpression)newValue);
				return;
			case 1:
				setHighBound((RBExpression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting clears the reference to null, matching the null test in eIsSet.
				setLowBound((RBExpression)null);
				return;
			case 1:
				setHighBound((RBExpression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return lowBound != null;
			case 1:
				return highBound != null;
		}
		return super.eIsSet(featureID);
	}
}
