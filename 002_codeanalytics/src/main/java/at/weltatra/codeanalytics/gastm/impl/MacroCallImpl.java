/*
 * Preprocessor node with a plain, non-containment reference to a macro definition under feature 4.
 * getRefersTo resolves a proxy when it is read and keeps the resolved object in place of the
 * proxy, while basicGetRefersTo returns whatever is stored. Because the reference does not own its
 * target, setRefersTo only swaps the field and notifies, without touching any container link.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.MacroCall;
import at.weltatra.codeanalytics.gastm.MacroDefinition;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class MacroCallImpl extends PreprocessorElementImpl implements MacroCall {
	/**
	 * May hold an unresolved proxy until getRefersTo is called.
	 */
	protected MacroDefinition refersTo;

	protected MacroCallImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.MACRO_CALL;
	}

	@Override
	public MacroDefinition getRefersTo() {
		// If the target cannot be loaded, eResolveProxy returns the same proxy, the field does not
		// change and no RESOLVE notification is sent.
		if (refersTo != null && refersTo.eIsProxy()) {
			InternalEObject oldRefersTo = (InternalEObject)refersTo;
			refersTo = (MacroDefinition)eResolveProxy(oldRefersTo);
			if (refersTo != oldRefersTo) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldRefersTo, refersTo));
			}
		}
		return refersTo;
	}

	public MacroDefinition basicGetRefersTo() {
		return refersTo;
	}

	@Override
	public void setRefersTo(MacroDefinition newRefersTo) {
		MacroDefinition oldRefersTo = refersTo;
		refersTo = newRefersTo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldRefersTo, refersTo));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				// With resolve false, callers can inspect the link without loading the target's
				// resource.
				if (resolve) return getRefersTo();
				return basicGetRefersTo();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setRefersTo((MacroDefinition)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setRefersTo((MacroDefinition)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				// A stored proxy also counts as set, because only null is checked.
				return refersTo != null;
		}
		return super.eIsSet(featureID);
	}
} //MacroCallImpl
