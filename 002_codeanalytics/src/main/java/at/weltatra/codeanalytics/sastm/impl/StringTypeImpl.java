/*
 * Primitive type model object that adds an integer length and a double-byte flag as plain
 * attributes. Each setter stores the value and, when listeners need it, emits a SET event carrying
 * the old and new values. The reflective methods box and unbox these values under feature IDs 5
 * and 6 and pass other IDs to the superclass.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.impl.PrimitiveTypeImpl;
import at.weltatra.codeanalytics.sastm.SASTMPackage;
import at.weltatra.codeanalytics.sastm.StringType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>StringType</b></em>'.
 */
public class StringTypeImpl extends PrimitiveTypeImpl implements StringType {
	/**
	 * The default is zero, and eIsSet compares against it, so a length explicitly set to 0 still
	 * reports as unset.
	 */
	protected static final int LENGTH_EDEFAULT = 0;
	protected int length = LENGTH_EDEFAULT;

	protected static final boolean DOUBLE_BYTE_EDEFAULT = false;
	protected boolean doubleByte = DOUBLE_BYTE_EDEFAULT;

	protected StringTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SASTMPackage.Literals.STRING_TYPE;
	}

	@Override
	public int getLength() {
		return length;
	}

	@Override
	public void setLength(int newLength) {
		int oldLength = length;
		length = newLength;
		// The event carries the old and new ints, so calling setLength(10) on a fresh object
		// reports a change from 0 to 10.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldLength, length));
	}

	@Override
	public boolean isDoubleByte() {
		return doubleByte;
	}

	@Override
	public void setDoubleByte(boolean newDoubleByte) {
		boolean oldDoubleByte = doubleByte;
		doubleByte = newDoubleByte;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDoubleByte, doubleByte));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getLength();
			case 6:
				return isDoubleByte();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				// The cast unboxes the value, so a null value throws NullPointerException instead
				// of storing a default; eUnset is the way to restore the default.
				setLength((Integer)newValue);
				return;
			case 6:
				setDoubleByte((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setLength(LENGTH_EDEFAULT);
				return;
			case 6:
				setDoubleByte(DOUBLE_BYTE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return length != LENGTH_EDEFAULT;
			case 6:
				return doubleByte != DOUBLE_BYTE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// With length 10 and doubleByte true, the text ends in " (length: 10, doubleByte: true)".
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (length: ");
		result.append(length);
		result.append(", doubleByte: ");
		result.append(doubleByte);
		result.append(')');
		return result.toString();
	}

} //StringTypeImpl
