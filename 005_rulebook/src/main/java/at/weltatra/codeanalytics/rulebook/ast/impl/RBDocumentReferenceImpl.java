/*
 * Models a reference to a document with a flag marking it external, a hyperlink string and a
 * condition expression that may be a proxy. Attribute setters and the condition setter store the
 * new value and send a SET notification when listeners are attached. getCondition resolves a proxy
 * on access and keeps the result, basicGetCondition does not, and eGet chooses between them by its
 * resolve flag. Feature IDs beyond 0 to 2 are handed to EObjectImpl.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBDocumentReference;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class RBDocumentReferenceImpl extends EObjectImpl implements RBDocumentReference {
	// Feature IDs: 0 = external, 1 = hlink, 2 = condition
	protected static final boolean EXTERNAL_EDEFAULT = false;
	protected boolean external = EXTERNAL_EDEFAULT;
	protected static final String HLINK_EDEFAULT = null;
	protected String hlink = HLINK_EDEFAULT;
	protected RBExpression condition;

	protected RBDocumentReferenceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_DOCUMENT_REFERENCE;
	}

	@Override
	public boolean isExternal() {
		return external;
	}

	@Override
	public void setExternal(boolean newExternal) {
		boolean oldExternal = external;
		external = newExternal;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldExternal, external));
	}

	@Override
	public String getHlink() {
		return hlink;
	}

	@Override
	public void setHlink(String newHlink) {
		String oldHlink = hlink;
		hlink = newHlink;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldHlink, hlink));
	}

	@Override
	public RBExpression getCondition() {
		// A RESOLVE notification goes out only when resolution replaced the stored proxy with a
		// different object; otherwise the field keeps the same reference.
		if (condition != null && condition.eIsProxy()) {
			InternalEObject oldCondition = (InternalEObject)condition;
			condition = (RBExpression)eResolveProxy(oldCondition);
			if (condition != oldCondition) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldCondition, condition));
			}
		}
		return condition;
	}

	public RBExpression basicGetCondition() {
		return condition;
	}

	@Override
	public void setCondition(RBExpression newCondition) {
		RBExpression oldCondition = condition;
		condition = newCondition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldCondition, condition));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return isExternal();
			case 1:
				return getHlink();
			case 2:
				if (resolve) return getCondition();
				return basicGetCondition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// newValue must be a non-null Boolean, since unboxing null throws
				// NullPointerException.
				setExternal((Boolean)newValue);
				return;
			case 1:
				setHlink((String)newValue);
				return;
			case 2:
				setCondition((RBExpression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setExternal(EXTERNAL_EDEFAULT);
				return;
			case 1:
				setHlink(HLINK_EDEFAULT);
				return;
			case 2:
				setCondition((RBExpression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// external counts as set only when true, since its default is false.
				return external != EXTERNAL_EDEFAULT;
			case 1:
				return HLINK_EDEFAULT == null ? hlink != null : !HLINK_EDEFAULT.equals(hlink);
			case 2:
				// A condition counts as set whenever the field is non-null, even if it still holds
				// an unresolved proxy.
				return condition != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the base description; otherwise external and hlink are appended and
		// the condition is left out, for example (external: true, hlink: null).
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (external: ");
		result.append(external);
		result.append(", hlink: ");
		result.append(hlink);
		result.append(')');
		return result.toString();
	}
}
