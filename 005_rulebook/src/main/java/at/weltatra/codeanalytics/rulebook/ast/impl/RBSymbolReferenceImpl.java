/*
 * Models an expression node that points at a symbol through three features: a link to the RBSymbol
 * it refers to (ID 3), a link to an RBSymbolName (ID 4) and an integer array dimension (ID 5).
 * Neither link owns its target, because the setters never touch the target's container. The plain
 * getters resolve an EMF proxy on first access and report it with a RESOLVE notification, while
 * the basicGet variants return the stored object untouched. The reflective eGet, eSet, eUnset and
 * eIsSet route IDs 3 to 5 to these accessors and hand every other ID to RBExpressionImpl.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolName;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class RBSymbolReferenceImpl extends RBExpressionImpl implements RBSymbolReference {
	// Feature IDs: 3 = refersTo, 4 = symbolName, 5 = arrayDimension
	protected RBSymbol refersTo;
	protected RBSymbolName symbolName;
	/**
	 * Default for arrayDimension; eUnset writes it back, and eIsSet treats a stored 0 as unset.
	 */
	protected static final int ARRAY_DIMENSION_EDEFAULT = 0;
	protected int arrayDimension = ARRAY_DIMENSION_EDEFAULT;

	protected RBSymbolReferenceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_SYMBOL_REFERENCE;
	}

	@Override
	public RBSymbol getRefersTo() {
		// Only a proxy is resolved; if eResolveProxy returns the same object (for example when it
		// cannot be loaded), the field keeps the proxy and no notification is sent.
		if (refersTo != null && refersTo.eIsProxy()) {
			InternalEObject oldRefersTo = (InternalEObject)refersTo;
			refersTo = (RBSymbol)eResolveProxy(oldRefersTo);
			if (refersTo != oldRefersTo) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldRefersTo, refersTo));
			}
		}
		return refersTo;
	}

	/**
	 * Returns the stored reference without resolving, so a proxy can be inspected without loading
	 * its resource.
	 */
	public RBSymbol basicGetRefersTo() {
		return refersTo;
	}

	@Override
	public void setRefersTo(RBSymbol newRefersTo) {
		// There is no equality check, so assigning the current symbol again still sends a SET
		// notification with equal old and new values.
		RBSymbol oldRefersTo = refersTo;
		refersTo = newRefersTo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldRefersTo, refersTo));
	}

	@Override
	public RBSymbolName getSymbolName() {
		if (symbolName != null && symbolName.eIsProxy()) {
			InternalEObject oldSymbolName = (InternalEObject)symbolName;
			symbolName = (RBSymbolName)eResolveProxy(oldSymbolName);
			if (symbolName != oldSymbolName) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldSymbolName, symbolName));
			}
		}
		return symbolName;
	}

	public RBSymbolName basicGetSymbolName() {
		return symbolName;
	}

	@Override
	public void setSymbolName(RBSymbolName newSymbolName) {
		RBSymbolName oldSymbolName = symbolName;
		symbolName = newSymbolName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSymbolName, symbolName));
	}

	@Override
	public int getArrayDimension() {
		return arrayDimension;
	}

	@Override
	public void setArrayDimension(int newArrayDimension) {
		int oldArrayDimension = arrayDimension;
		arrayDimension = newArrayDimension;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldArrayDimension, arrayDimension));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				// When resolve is false the stored value comes back as is, proxy included.
				if (resolve) return getRefersTo();
				return basicGetRefersTo();
			case 4:
				if (resolve) return getSymbolName();
				return basicGetSymbolName();
			case 5:
				// The int is boxed to Integer for the Object return.
				return getArrayDimension();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				setRefersTo((RBSymbol)newValue);
				return;
			case 4:
				setSymbolName((RBSymbolName)newValue);
				return;
			case 5:
				// Unboxing a null newValue throws NullPointerException; eUnset is the route back
				// to 0.
				setArrayDimension((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				setRefersTo((RBSymbol)null);
				return;
			case 4:
				setSymbolName((RBSymbolName)null);
				return;
			case 5:
				setArrayDimension(ARRAY_DIMENSION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				return refersTo != null;
			case 4:
				return symbolName != null;
			case 5:
				// Only the value is compared, so an explicitly set dimension of 0 reads as unset.
				return arrayDimension != ARRAY_DIMENSION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text; otherwise " (arrayDimension: 2)" is appended
		// for a dimension of 2.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (arrayDimension: ");
		result.append(arrayDimension);
		result.append(')');
		return result.toString();
	}
}
