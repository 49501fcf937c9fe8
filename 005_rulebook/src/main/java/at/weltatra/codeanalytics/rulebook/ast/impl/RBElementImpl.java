/*
 * Base model element with two features on top of EMF's EObjectImpl: a reference to a source
 * location (feature 0) and a style string (feature 1). The typed setters store a value and emit a
 * SET notification when listeners are attached. eGet, eSet, eUnset and eIsSet map numeric feature
 * IDs onto those accessors and pass any other ID to the superclass, and subclasses in this package
 * chain their own IDs in front of these two. The location reference is resolved from a proxy
 * lazily, on the first resolving read.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBSourceLocation;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class RBElementImpl extends EObjectImpl implements RBElement {
	// Feature IDs: 0 = locationInfo, 1 = style
	protected RBSourceLocation locationInfo;
	/**
	 * The style default is null, so a fresh element has no style and eIsSet(1) reports false until
	 * a non-null string is stored.
	 */
	protected static final String STYLE_EDEFAULT = null;
	protected String style = STYLE_EDEFAULT;

	protected RBElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_ELEMENT;
	}

	@Override
	public RBSourceLocation getLocationInfo() {
		// If the stored reference is still an unresolved proxy, resolve it now and keep the result
		// in the field, so later reads skip resolution. A RESOLVE notification for ID 0 goes out
		// only when resolution produced a different object and someone is listening.
		if (locationInfo != null && locationInfo.eIsProxy()) {
			InternalEObject oldLocationInfo = (InternalEObject)locationInfo;
			locationInfo = (RBSourceLocation)eResolveProxy(oldLocationInfo);
			if (locationInfo != oldLocationInfo) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldLocationInfo, locationInfo));
			}
		}
		return locationInfo;
	}

	/**
	 * Returns the field as stored, possibly a proxy, without resolving it; eGet uses this when
	 * resolve is false.
	 */
	public RBSourceLocation basicGetLocationInfo() {
		return locationInfo;
	}

	@Override
	public void setLocationInfo(RBSourceLocation newLocationInfo) {
		RBSourceLocation oldLocationInfo = locationInfo;
		locationInfo = newLocationInfo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldLocationInfo, locationInfo));
	}

	@Override
	public String getStyle() {
		return style;
	}

	@Override
	public void setStyle(String newStyle) {
		String oldStyle = style;
		style = newStyle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldStyle, style));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				if (resolve) return getLocationInfo();
				return basicGetLocationInfo();
			case 1:
				return getStyle();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setLocationInfo((RBSourceLocation)newValue);
				return;
			case 1:
				setStyle((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setLocationInfo((RBSourceLocation)null);
				return;
			case 1:
				setStyle(STYLE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return locationInfo != null;
			case 1:
				// With a null default this reduces to style != null, so even an empty string
				// counts as set.
				return STYLE_EDEFAULT == null ? style != null : !STYLE_EDEFAULT.equals(style);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form. Otherwise the style is appended: style "bold"
		// adds " (style: bold)", and a null style prints as " (style: null)".
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (style: ");
		result.append(style);
		result.append(')');
		return result.toString();
	}
}
