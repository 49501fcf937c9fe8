/*
 * Holds the flags that qualify a member function: three tri-state Boolean attributes whose default
 * is null, four plain boolean attributes that default to false, and one contained virtual
 * specification. The attribute setters store the value and notify unconditionally. The virtual
 * specifier goes through the detach, attach and dispatch sequence used for contained children.
 * Reflective access maps feature IDs 4 to 11 to these members and passes any other ID to the
 * superclass, and eUnset restores each member to its default.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.FunctionMemberAttributes;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.VirtualSpecification;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class FunctionMemberAttributesImpl extends MinorSyntaxObjectImpl implements FunctionMemberAttributes {
	/**
	 * A null default lets the object tell a value that was never stated apart from an explicit
	 * false; the other two Boolean attributes work the same way.
	 */
	protected static final java.lang.Boolean IS_FRIEND_EDEFAULT = null;

	protected java.lang.Boolean isFriend = IS_FRIEND_EDEFAULT;

	protected static final java.lang.Boolean IS_IN_LINE_EDEFAULT = null;

	protected java.lang.Boolean isInLine = IS_IN_LINE_EDEFAULT;

	protected static final java.lang.Boolean IS_THIS_CONST_EDEFAULT = null;

	protected java.lang.Boolean isThisConst = IS_THIS_CONST_EDEFAULT;

	/**
	 * Contained child, feature 7; null until set, and cleared by eInverseRemove when the child
	 * moves to another container.
	 */
	protected VirtualSpecification virtualSpecifier;

	/**
	 * Primitive with default false, so an explicit false cannot be told apart from never set; the
	 * same holds for the three flags below.
	 */
	protected static final boolean OVERRIDE_EDEFAULT = false;

	protected boolean override = OVERRIDE_EDEFAULT;

	protected static final boolean DEFAULT_EDEFAULT = false;

	/**
	 * Trailing underscore because default is a Java keyword.
	 */
	protected boolean default_ = DEFAULT_EDEFAULT;

	protected static final boolean PURE_VIRTUAL_EDEFAULT = false;

	protected boolean pureVirtual = PURE_VIRTUAL_EDEFAULT;

	protected static final boolean DELETE_EDEFAULT = false;

	protected boolean delete = DELETE_EDEFAULT;

	protected FunctionMemberAttributesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.FUNCTION_MEMBER_ATTRIBUTES;
	}

	@Override
	public java.lang.Boolean getIsFriend() {
		return isFriend;
	}

	/**
	 * No equality check: each call notifies any listeners even when the value is unchanged, and
	 * the notification carries the field's value after the assignment. The other attribute setters
	 * behave the same.
	 */
	@Override
	public void setIsFriend(java.lang.Boolean newIsFriend) {
		java.lang.Boolean oldIsFriend = isFriend;
		isFriend = newIsFriend;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldIsFriend, isFriend));
	}

	@Override
	public java.lang.Boolean getIsInLine() {
		return isInLine;
	}

	@Override
	public void setIsInLine(java.lang.Boolean newIsInLine) {
		java.lang.Boolean oldIsInLine = isInLine;
		isInLine = newIsInLine;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldIsInLine, isInLine));
	}

	@Override
	public java.lang.Boolean getIsThisConst() {
		return isThisConst;
	}

	@Override
	public void setIsThisConst(java.lang.Boolean newIsThisConst) {
		java.lang.Boolean oldIsThisConst = isThisConst;
		isThisConst = newIsThisConst;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldIsThisConst, isThisConst));
	}

	@Override
	public VirtualSpecification getVirtualSpecifier() {
		return virtualSpecifier;
	}

	/**
	 * Swaps the field without touching the container link of either specifier; the caller must
	 * dispatch the returned chain.
	 */
	public NotificationChain basicSetVirtualSpecifier(VirtualSpecification newVirtualSpecifier, NotificationChain msgs) {
		VirtualSpecification oldVirtualSpecifier = virtualSpecifier;
		virtualSpecifier = newVirtualSpecifier;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldVirtualSpecifier, newVirtualSpecifier);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setVirtualSpecifier(VirtualSpecification newVirtualSpecifier) {
		// Identity check; passing the current object again only sends a SET notification with
		// equal old and new values and leaves containment untouched.
		if (newVirtualSpecifier != virtualSpecifier) {
			NotificationChain msgs = null;
			// The old specifier loses its container link before the new one is attached here. The
			// combined notifications go out only after the field holds the new value.
			if (virtualSpecifier != null)
				msgs = ((InternalEObject)virtualSpecifier).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newVirtualSpecifier != null)
				msgs = ((InternalEObject)newVirtualSpecifier).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			msgs = basicSetVirtualSpecifier(newVirtualSpecifier, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newVirtualSpecifier, newVirtualSpecifier));
	}

	@Override
	public boolean isOverride() {
		return override;
	}

	@Override
	public void setOverride(boolean newOverride) {
		boolean oldOverride = override;
		override = newOverride;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldOverride, override));
	}

	@Override
	public boolean isDefault() {
		return default_;
	}

	@Override
	public void setDefault(boolean newDefault) {
		boolean oldDefault = default_;
		default_ = newDefault;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldDefault, default_));
	}

	@Override
	public boolean isPureVirtual() {
		return pureVirtual;
	}

	@Override
	public void setPureVirtual(boolean newPureVirtual) {
		boolean oldPureVirtual = pureVirtual;
		pureVirtual = newPureVirtual;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldPureVirtual, pureVirtual));
	}

	@Override
	public boolean isDelete() {
		return delete;
	}

	@Override
	public void setDelete(boolean newDelete) {
		boolean oldDelete = delete;
		delete = newDelete;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldDelete, delete));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Only feature 7 is a contained child, so it is the only case that needs clearing when a
		// child leaves.
		switch (featureID) {
			case 7:
				return basicSetVirtualSpecifier(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The primitive flags of features 8 to 11 come back boxed as Boolean.
		switch (featureID) {
			case 4:
				return getIsFriend();
			case 5:
				return getIsInLine();
			case 6:
				return getIsThisConst();
			case 7:
				return getVirtualSpecifier();
			case 8:
				return isOverride();
			case 9:
				return isDefault();
			case 10:
				return isPureVirtual();
			case 11:
				return isDelete();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// For features 8 to 11 the value is cast to Boolean and unboxed, so a null there throws
		// NullPointerException; features 4 to 6 accept null.
		switch (featureID) {
			case 4:
				setIsFriend((java.lang.Boolean)newValue);
				return;
			case 5:
				setIsInLine((java.lang.Boolean)newValue);
				return;
			case 6:
				setIsThisConst((java.lang.Boolean)newValue);
				return;
			case 7:
				setVirtualSpecifier((VirtualSpecification)newValue);
				return;
			case 8:
				setOverride((java.lang.Boolean)newValue);
				return;
			case 9:
				setDefault((java.lang.Boolean)newValue);
				return;
			case 10:
				setPureVirtual((java.lang.Boolean)newValue);
				return;
			case 11:
				setDelete((java.lang.Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Each case writes the default through the normal setter, so listeners also learn of the
		// reset.
		switch (featureID) {
			case 4:
				setIsFriend(IS_FRIEND_EDEFAULT);
				return;
			case 5:
				setIsInLine(IS_IN_LINE_EDEFAULT);
				return;
			case 6:
				setIsThisConst(IS_THIS_CONST_EDEFAULT);
				return;
			case 7:
				setVirtualSpecifier((VirtualSpecification)null);
				return;
			case 8:
				setOverride(OVERRIDE_EDEFAULT);
				return;
			case 9:
				setDefault(DEFAULT_EDEFAULT);
				return;
			case 10:
				setPureVirtual(PURE_VIRTUAL_EDEFAULT);
				return;
			case 11:
				setDelete(DELETE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// For the Boolean attributes the default is null, so any non-null value counts as set.
		// Example: setIsFriend(false) makes eIsSet(4) true, and only eUnset(4) or
		// setIsFriend(null) makes it false again. For the primitive flags, set means different
		// from false, so setOverride(false) leaves eIsSet(8) false.
		switch (featureID) {
			case 4:
				return IS_FRIEND_EDEFAULT == null ? isFriend != null : !IS_FRIEND_EDEFAULT.equals(isFriend);
			case 5:
				return IS_IN_LINE_EDEFAULT == null ? isInLine != null : !IS_IN_LINE_EDEFAULT.equals(isInLine);
			case 6:
				return IS_THIS_CONST_EDEFAULT == null ? isThisConst != null : !IS_THIS_CONST_EDEFAULT.equals(isThisConst);
			case 7:
				return virtualSpecifier != null;
			case 8:
				return override != OVERRIDE_EDEFAULT;
			case 9:
				return default_ != DEFAULT_EDEFAULT;
			case 10:
				return pureVirtual != PURE_VIRTUAL_EDEFAULT;
			case 11:
				return delete != DELETE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}
} //FunctionMemberAttributesImpl
