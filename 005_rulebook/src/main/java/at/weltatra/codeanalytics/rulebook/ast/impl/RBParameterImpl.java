/*
 * Parameter node that links to a value expression and carries a kind from the RBParameterKind
 * enum. value is a non-containment reference that is resolved from a proxy on read. setKind maps
 * null to UNDEFINED, so no call through the setters leaves kind null. The reflective methods
 * handle IDs 2 and 3 and hand others to RBElementImpl.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBParameter;
import at.weltatra.codeanalytics.rulebook.ast.RBParameterKind;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class RBParameterImpl extends RBElementImpl implements RBParameter {
	// Feature IDs: 2 = value, 3 = kind
	protected RBExpression value;
	protected static final RBParameterKind KIND_EDEFAULT = RBParameterKind.UNDEFINED;
	protected RBParameterKind kind = KIND_EDEFAULT;

	protected RBParameterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_PARAMETER;
	}

	@Override
	public RBExpression getValue() {
		// A proxy value is replaced by the resolved expression on read. A RESOLVE notification is
		// sent only if the object changed.
		if (value != null && value.eIsProxy()) {
			InternalEObject oldValue = (InternalEObject)value;
			value = (RBExpression)eResolveProxy(oldValue);
			if (value != oldValue) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldValue, value));
			}
		}
		return value;
	}

	public RBExpression basicGetValue() {
		return value;
	}

	@Override
	public void setValue(RBExpression newValue) {
		RBExpression oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldValue, value));
	}

	@Override
	public RBParameterKind getKind() {
		return kind;
	}

	@Override
	public void setKind(RBParameterKind newKind) {
		RBParameterKind oldKind = kind;
		// For example, setKind(null) stores UNDEFINED, and the notification reports UNDEFINED as
		// the new value.
		kind = newKind == null ? KIND_EDEFAULT : newKind;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldKind, kind));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				// With resolve false, the stored value is returned even if it is still an
				// unresolved proxy.
				if (resolve) return getValue();
				return basicGetValue();
			case 3:
				return getKind();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setValue((RBExpression)newValue);
				return;
			case 3:
				setKind((RBParameterKind)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setValue((RBExpression)null);
				return;
			case 3:
				setKind(KIND_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return value != null;
			case 3:
				// The default is UNDEFINED, so setting kind to UNDEFINED, or to null, which maps
				// to it, reads as unset.
				return kind != KIND_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Prints only the kind, e.g. " (kind: UNDEFINED)"; the value reference is omitted.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (kind: ");
		result.append(kind);
		result.append(')');
		return result.toString();
	}
}
