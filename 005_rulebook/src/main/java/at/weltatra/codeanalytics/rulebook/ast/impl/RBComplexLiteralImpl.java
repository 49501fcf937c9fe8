/*
 * Complex-number literal node holding two expression references: the real part on feature ID 3 and
 * the imaginary part on ID 4. Each getter resolves a proxy in place before returning, while the
 * basicGet variants return the stored reference untouched. eGet picks between the two by its
 * resolve flag. Setters and eUnset send SET notifications, and eIsSet counts a part as set only
 * when it is non-null.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBComplexLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class RBComplexLiteralImpl extends RBExpressionImpl implements RBComplexLiteral {
	/**
	 * Plain references, not containment: the setters only write the field, so assigning an
	 * expression here does not change its container.
	 */
	protected RBExpression realPart;
	protected RBExpression imagPart;

	protected RBComplexLiteralImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_COMPLEX_LITERAL;
	}

	@Override
	public RBExpression getRealPart() {
		// Only a proxy needs work. Resolution swaps the field for the loaded object, so later
		// calls skip this branch. If the same proxy comes back, no RESOLVE event is sent.
		if (realPart != null && realPart.eIsProxy()) {
			InternalEObject oldRealPart = (InternalEObject) realPart;
			realPart = (RBExpression) eResolveProxy(oldRealPart);
			if (realPart != oldRealPart) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldRealPart, realPart));
			}
		}
		return realPart;
	}

	/**
	 * Returns the field as stored, possibly still a proxy; eGet uses it when resolve is false, so
	 * no referenced resource is loaded.
	 */
	public RBExpression basicGetRealPart() {
		return realPart;
	}

	@Override
	public void setRealPart(RBExpression newRealPart) {
		RBExpression oldRealPart = realPart;
		realPart = newRealPart;
		// Sends a SET event carrying the old and new value on ID 3; no check skips the event when
		// the value is unchanged.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldRealPart, realPart));
	}

	@Override
	public RBExpression getImagPart() {
		// Same resolve-in-place path as getRealPart, reporting RESOLVE on ID 4.
		if (imagPart != null && imagPart.eIsProxy()) {
			InternalEObject oldImagPart = (InternalEObject) imagPart;
			imagPart = (RBExpression) eResolveProxy(oldImagPart);
			if (imagPart != oldImagPart) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldImagPart, imagPart));
			}
		}
		return imagPart;
	}

	public RBExpression basicGetImagPart() {
		return imagPart;
	}

	@Override
	public void setImagPart(RBExpression newImagPart) {
		RBExpression oldImagPart = imagPart;
		imagPart = newImagPart;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldImagPart, imagPart));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				// resolve=true goes through getRealPart and may replace a proxy in the field;
				// resolve=false returns whatever is stored.
				if (resolve)
					return getRealPart();
				return basicGetRealPart();
			case 4:
				if (resolve)
					return getImagPart();
				return basicGetImagPart();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				setRealPart((RBExpression) newValue);
				return;
			case 4:
				setImagPart((RBExpression) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				// Unsetting means assigning null, which is also the only state eIsSet reports as
				// unset.
				setRealPart((RBExpression) null);
				return;
			case 4:
				setImagPart((RBExpression) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				return realPart != null;
			case 4:
				return imagPart != null;
		}
		return super.eIsSet(featureID);
	}

}
