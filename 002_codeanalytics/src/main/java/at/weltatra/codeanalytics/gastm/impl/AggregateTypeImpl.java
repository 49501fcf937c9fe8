/*
 * Abstract base for aggregate data types. It owns a list of member objects under feature ID 5 and
 * one contained AggregateScope under ID 6. The member list is created lazily as a containment
 * list. The scope is swapped through setOpensScope, which relinks the container of the old and new
 * scope and dispatches the collected notifications together. The reflective eGet, eSet, eUnset and
 * eIsSet switch on these two IDs and pass any other ID to DataTypeImpl; AnnotationTypeImpl is one
 * subclass that inherits both features.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.AggregateScope;
import at.weltatra.codeanalytics.gastm.AggregateType;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.MemberObject;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public abstract class AggregateTypeImpl extends DataTypeImpl implements AggregateType {
	/**
	 * Null until getMembers is first called, so eIsSet can report an unset list without creating
	 * it.
	 */
	protected EList<MemberObject> members;

	protected AggregateScope opensScope;

	protected AggregateTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.AGGREGATE_TYPE;
	}

	@Override
	public EList<MemberObject> getMembers() {
		if (members == null) {
			// Feature ID 5 here must match the case 5 branches below, because the list reports
			// member additions and removals under that ID.
			members = new EObjectContainmentEList<MemberObject>(MemberObject.class, this, 5);
		}
		return members;
	}

	@Override
	public AggregateScope getOpensScope() {
		return opensScope;
	}

	/**
	 * Only assigns the field and queues a SET event for ID 6, adding it to msgs or starting a new
	 * chain; the caller keeps the container links in step and dispatches the chain.
	 */
	public NotificationChain basicSetOpensScope(AggregateScope newOpensScope, NotificationChain msgs) {
		AggregateScope oldOpensScope = opensScope;
		opensScope = newOpensScope;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldOpensScope, newOpensScope);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setOpensScope(AggregateScope newOpensScope) {
		// Identity comparison: a different scope object is always relinked, even if it equals the
		// current one. The old scope is detached first and the new one attached second; an
		// attached scope that already has a container is removed from it by EMF, so a scope
		// belongs to at most one aggregate type.
		if (newOpensScope != opensScope) {
			NotificationChain msgs = null;
			if (opensScope != null)
				msgs = ((InternalEObject)opensScope).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newOpensScope != null)
				msgs = ((InternalEObject)newOpensScope).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetOpensScope(newOpensScope, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newOpensScope, newOpensScope));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				// A member leaving this type from its own side is dropped from the list without
				// further inverse calls.
				return ((InternalEList<?>)getMembers()).basicRemove(otherEnd, msgs);
			case 6:
				// The scope is detaching itself, so only the field is cleared here; calling
				// setOpensScope would call back into the scope.
				return basicSetOpensScope(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getMembers();
			case 6:
				return getOpensScope();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				getMembers().clear();
				// Members are replaced wholesale: clear detaches the previous members, then addAll
				// attaches the new ones in the collection's order.
				getMembers().addAll((Collection<? extends MemberObject>)newValue);
				return;
			case 6:
				setOpensScope((AggregateScope)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				getMembers().clear();
				return;
			case 6:
				setOpensScope((AggregateScope)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				// An empty member list reports unset, the same as one never created.
				return members != null && !members.isEmpty();
			case 6:
				return opensScope != null;
		}
		return super.eIsSet(featureID);
	}
} //AggregateTypeImpl
