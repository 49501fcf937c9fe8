/*
 * Model object for a FunctionBlock: a POU that also carries the features of Type, AggregateType
 * and ClassType at IDs 9 to 15. These are a const flag, contained members, a contained aggregate
 * scope, contained derivation links, a modifier list, an interface flag and a contained access
 * kind. Contained single values are replaced through a public setter that detaches the old child,
 * attaches the new one, stores via the matching basicSet and then dispatches. The reflective
 * switches route each ID to these accessors. The two mapping methods let code that addresses a
 * feature by Type, AggregateType or ClassType numbering reach these fields.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.AccessKind;
import at.weltatra.codeanalytics.gastm.AggregateScope;
import at.weltatra.codeanalytics.gastm.AggregateType;
import at.weltatra.codeanalytics.gastm.ClassType;
import at.weltatra.codeanalytics.gastm.DerivesFrom;
import at.weltatra.codeanalytics.gastm.MemberObject;
import at.weltatra.codeanalytics.gastm.ModifierMode;
import at.weltatra.codeanalytics.gastm.Type;
import at.weltatra.codeanalytics.sastm.FunctionBlock;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>FunctionBlock</b></em>'.
 */
public class FunctionBlockImpl extends POUImpl implements FunctionBlock {
	protected static final java.lang.Boolean IS_CONST_EDEFAULT = null;
	/**
	 * Boxed Boolean with a null default, giving three states: unset (null), true and false. eIsSet
	 * treats any non-null value as set.
	 */
	protected java.lang.Boolean isConst = IS_CONST_EDEFAULT;

	/**
	 * Containment list at feature 10, created on first access by getMembers.
	 */
	protected EList<MemberObject> members;

	/**
	 * Contained scope at feature 11. Replacing it goes through setOpensScope so the previous scope
	 * is detached.
	 */
	protected AggregateScope opensScope;

	protected EList<DerivesFrom> derivesFrom;

	/**
	 * Holds ModifierMode values rather than model objects, so it has no container bookkeeping and
	 * no case in eInverseRemove.
	 */
	protected EList<ModifierMode> modifiers;

	protected static final java.lang.Boolean IS_INTERFACE_EDEFAULT = null;
	protected java.lang.Boolean isInterface = IS_INTERFACE_EDEFAULT;

	/**
	 * Contained like opensScope, which is why eInverseRemove handles feature 15.
	 */
	protected AccessKind accessKind;

	protected FunctionBlockImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SASTMPackage.Literals.FUNCTION_BLOCK;
	}

	@Override
	public java.lang.Boolean getIsConst() {
		return isConst;
	}

	@Override
	public void setIsConst(java.lang.Boolean newIsConst) {
		java.lang.Boolean oldIsConst = isConst;
		isConst = newIsConst;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldIsConst, isConst));
	}

	@Override
	public EList<MemberObject> getMembers() {
		if (members == null) {
			members = new EObjectContainmentEList<MemberObject>(MemberObject.class, this, 10);
		}
		return members;
	}

	@Override
	public AggregateScope getOpensScope() {
		return opensScope;
	}

	/**
	 * Low-level store for feature 11. It swaps the field and, when listeners exist, queues a SET
	 * notification on msgs, starting a chain if msgs is null. Container links are left to the
	 * caller.
	 */
	public NotificationChain basicSetOpensScope(AggregateScope newOpensScope, NotificationChain msgs) {
		AggregateScope oldOpensScope = opensScope;
		opensScope = newOpensScope;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 11, oldOpensScope, newOpensScope);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setOpensScope(AggregateScope newOpensScope) {
		// On a real change: detach the old scope, attach the new one, store, then dispatch once.
		// Listeners see the whole batch after the field is updated. The same object again only
		// yields a SET with equal old and new values.
		if (newOpensScope != opensScope) {
			NotificationChain msgs = null;
			if (opensScope != null)
				msgs = ((InternalEObject)opensScope).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			if (newOpensScope != null)
				msgs = ((InternalEObject)newOpensScope).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			msgs = basicSetOpensScope(newOpensScope, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, newOpensScope, newOpensScope));
	}

	@Override
	public EList<DerivesFrom> getDerivesFrom() {
		if (derivesFrom == null) {
			// Feature 12 ties each added derivation link to this block as its container.
			derivesFrom = new EObjectContainmentEList<DerivesFrom>(DerivesFrom.class, this, 12);
		}
		return derivesFrom;
	}

	@Override
	public EList<ModifierMode> getModifiers() {
		if (modifiers == null) {
			// An EDataTypeUniqueEList rejects a value it already holds, so adding the same
			// ModifierMode twice leaves one entry.
			modifiers = new EDataTypeUniqueEList<ModifierMode>(ModifierMode.class, this, 13);
		}
		return modifiers;
	}

	@Override
	public java.lang.Boolean getIsInterface() {
		return isInterface;
	}

	@Override
	public void setIsInterface(java.lang.Boolean newIsInterface) {
		java.lang.Boolean oldIsInterface = isInterface;
		isInterface = newIsInterface;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldIsInterface, isInterface));
	}

	@Override
	public AccessKind getAccessKind() {
		return accessKind;
	}

	/**
	 * Store-and-queue step for feature 15, mirroring basicSetOpensScope.
	 */
	public NotificationChain basicSetAccessKind(AccessKind newAccessKind, NotificationChain msgs) {
		AccessKind oldAccessKind = accessKind;
		accessKind = newAccessKind;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 15, oldAccessKind, newAccessKind);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setAccessKind(AccessKind newAccessKind) {
		// Same detach, attach, store, dispatch order as setOpensScope, using
		// EOPPOSITE_FEATURE_BASE - 15.
		if (newAccessKind != accessKind) {
			NotificationChain msgs = null;
			if (accessKind != null)
				msgs = ((InternalEObject)accessKind).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 15, null, msgs);
			if (newAccessKind != null)
				msgs = ((InternalEObject)newAccessKind).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 15, null, msgs);
			msgs = basicSetAccessKind(newAccessKind, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, newAccessKind, newAccessKind));
	}

	/**
	 * Only the contained features 10, 11, 12 and 15 are handled here. isConst, modifiers and
	 * isInterface hold no children that could be taken out.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 10:
				return ((InternalEList<?>)getMembers()).basicRemove(otherEnd, msgs);
			case 11:
				return basicSetOpensScope(null, msgs);
			case 12:
				return ((InternalEList<?>)getDerivesFrom()).basicRemove(otherEnd, msgs);
			case 15:
				return basicSetAccessKind(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getIsConst();
			case 10:
				return getMembers();
			case 11:
				return getOpensScope();
			case 12:
				return getDerivesFrom();
			case 13:
				return getModifiers();
			case 14:
				return getIsInterface();
			case 15:
				return getAccessKind();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// Each case casts newValue to the feature's type, so a mismatched value throws
		// ClassCastException. List features are replaced by clear then addAll, and for members and
		// derivesFrom the added objects become children of this block.
		switch (featureID) {
			case 9:
				setIsConst((java.lang.Boolean)newValue);
				return;
			case 10:
				getMembers().clear();
				getMembers().addAll((Collection<? extends MemberObject>)newValue);
				return;
			case 11:
				setOpensScope((AggregateScope)newValue);
				return;
			case 12:
				getDerivesFrom().clear();
				getDerivesFrom().addAll((Collection<? extends DerivesFrom>)newValue);
				return;
			case 13:
				getModifiers().clear();
				getModifiers().addAll((Collection<? extends ModifierMode>)newValue);
				return;
			case 14:
				setIsInterface((java.lang.Boolean)newValue);
				return;
			case 15:
				setAccessKind((AccessKind)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Restores defaults through the public setters and list clears: null for both flags and
		// single references, empty for lists. Afterwards eIsSet reports false for each.
		switch (featureID) {
			case 9:
				setIsConst(IS_CONST_EDEFAULT);
				return;
			case 10:
				getMembers().clear();
				return;
			case 11:
				setOpensScope((AggregateScope)null);
				return;
			case 12:
				getDerivesFrom().clear();
				return;
			case 13:
				getModifiers().clear();
				return;
			case 14:
				setIsInterface(IS_INTERFACE_EDEFAULT);
				return;
			case 15:
				setAccessKind((AccessKind)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// With IS_CONST_EDEFAULT null this is isConst != null, so an explicit false still
				// counts as set.
				return IS_CONST_EDEFAULT == null ? isConst != null : !IS_CONST_EDEFAULT.equals(isConst);
			case 10:
				// A list that was fetched but left empty reads as unset, the same as one never
				// created.
				return members != null && !members.isEmpty();
			case 11:
				return opensScope != null;
			case 12:
				return derivesFrom != null && !derivesFrom.isEmpty();
			case 13:
				return modifiers != null && !modifiers.isEmpty();
			case 14:
				return IS_INTERFACE_EDEFAULT == null ? isInterface != null : !IS_INTERFACE_EDEFAULT.equals(isInterface);
			case 15:
				return accessKind != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Covers three inherited numberings. Type sees isConst as 4. AggregateType sees members as
		// 5 and opensScope as 6. ClassType sees derivesFrom 7, modifiers 8, isInterface 9 and
		// accessKind 10. An ID outside a given interface's set returns -1 for that interface.
		if (baseClass == Type.class) {
			switch (derivedFeatureID) {
				case 9: return 4;
				default: return -1;
			}
		}
		if (baseClass == AggregateType.class) {
			switch (derivedFeatureID) {
				case 10: return 5;
				case 11: return 6;
				default: return -1;
			}
		}
		if (baseClass == ClassType.class) {
			switch (derivedFeatureID) {
				case 12: return 7;
				case 13: return 8;
				case 14: return 9;
				case 15: return 10;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// Reverse mapping, e.g. ClassType feature 9 gives 14 (isInterface) and AggregateType
		// feature 6 gives 11 (opensScope). Other classes fall through to POUImpl.
		if (baseClass == Type.class) {
			switch (baseFeatureID) {
				case 4: return 9;
				default: return -1;
			}
		}
		if (baseClass == AggregateType.class) {
			switch (baseFeatureID) {
				case 5: return 10;
				case 6: return 11;
				default: return -1;
			}
		}
		if (baseClass == ClassType.class) {
			switch (baseFeatureID) {
				case 7: return 12;
				case 8: return 13;
				case 9: return 14;
				case 10: return 15;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// For a non-proxy, both flags are appended after the inherited text, e.g. " (isConst:
		// true, isInterface: null)" when isInterface was never set.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (isConst: ");
		result.append(isConst);
		result.append(", isInterface: ");
		result.append(isInterface);
		result.append(')');
		return result.toString();
	}

} //FunctionBlockImpl
