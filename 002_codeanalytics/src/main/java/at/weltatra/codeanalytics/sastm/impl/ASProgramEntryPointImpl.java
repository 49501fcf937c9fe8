/*
 * Models a program entry point as a free-text kind (feature ID 1) plus a non-containing reference
 * to a definition object (feature ID 2). Each setter stores the new value and, when listeners are
 * attached, sends a SET notification with the old and new values. The reflective methods route IDs
 * 1 and 2 to the typed accessors and hand all other IDs to the superclass. toString adds the kind
 * to the superclass text.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.impl.GASTMObjectImpl;
import at.weltatra.codeanalytics.sastm.ASProgramEntryPoint;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ASProgramEntryPoint</b></em>'.
 */
public class ASProgramEntryPointImpl extends GASTMObjectImpl implements ASProgramEntryPoint {
	protected static final String KIND_EDEFAULT = null;
	/**
	 * Starts at the null default, so eIsSet reports the kind as unset until a non-null string is
	 * stored.
	 */
	protected String kind = KIND_EDEFAULT;

	protected DefinitionObject reference;

	protected ASProgramEntryPointImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SASTMPackage.Literals.AS_PROGRAM_ENTRY_POINT;
	}

	@Override
	public String getKind() {
		return kind;
	}

	@Override
	public void setKind(String newKind) {
		String oldKind = kind;
		kind = newKind;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldKind, kind));
	}

	@Override
	public DefinitionObject getReference() {
		if (reference != null && reference.eIsProxy()) {
			InternalEObject oldReference = (InternalEObject)reference;
			// Resolution happens lazily on read and replaces the stored proxy, so later reads
			// return the resolved object directly.
			reference = (DefinitionObject)eResolveProxy(oldReference);
			if (reference != oldReference) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldReference, reference));
			}
		}
		return reference;
	}

	public DefinitionObject basicGetReference() {
		return reference;
	}

	@Override
	public void setReference(DefinitionObject newReference) {
		DefinitionObject oldReference = reference;
		reference = newReference;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldReference, reference));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				return getKind();
			case 2:
				// When resolve is false, the stored value is returned and may still be a proxy;
				// when it is true, resolution runs through getReference.
				if (resolve) return getReference();
				return basicGetReference();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				setKind((String)newValue);
				return;
			case 2:
				setReference((DefinitionObject)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 1:
				setKind(KIND_EDEFAULT);
				return;
			case 2:
				// Unsetting clears the reference to null, which also makes eIsSet false for ID 2.
				setReference((DefinitionObject)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 1:
				return KIND_EDEFAULT == null ? kind != null : !KIND_EDEFAULT.equals(kind);
			case 2:
				return reference != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form; otherwise the output ends like " (kind: main)",
		// or " (kind: null)" when no kind is set.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (kind: ");
		result.append(kind);
		result.append(')');
		return result.toString();
	}

} //ASProgramEntryPointImpl
