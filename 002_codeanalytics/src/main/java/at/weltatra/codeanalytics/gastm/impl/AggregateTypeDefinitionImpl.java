/*
 * Type definition node that holds one contained AggregateType under feature ID 5. setAggregateType
 * keeps the containment link consistent on both sides: it detaches the old child, attaches the new
 * one, stores it, and sends all resulting notifications in one chain at the end. The reflective
 * methods route ID 5 to these accessors and hand other IDs to TypeDefinitionImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.AggregateType;
import at.weltatra.codeanalytics.gastm.AggregateTypeDefinition;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class AggregateTypeDefinitionImpl extends TypeDefinitionImpl implements AggregateTypeDefinition {
	protected AggregateType aggregateType;

	protected AggregateTypeDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.AGGREGATE_TYPE_DEFINITION;
	}

	@Override
	public AggregateType getAggregateType() {
		return aggregateType;
	}

	/**
	 * Stores the field and, when listeners need it, appends a SET event for ID 5 to msgs, or
	 * starts a new chain if msgs is null; it does not touch the child's container link, and the
	 * caller must dispatch the returned chain.
	 */
	public NotificationChain basicSetAggregateType(AggregateType newAggregateType, NotificationChain msgs) {
		AggregateType oldAggregateType = aggregateType;
		aggregateType = newAggregateType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldAggregateType, newAggregateType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setAggregateType(AggregateType newAggregateType) {
		// Example: replacing child A with B calls A.eInverseRemove and B.eInverseAdd with the
		// negated feature offset, which clear and set their container; basicSet then queues SET(5,
		// A, B) and dispatch sends everything. Setting the same object again relinks nothing, but
		// listeners still get a SET event whose old and new values are that object.
		if (newAggregateType != aggregateType) {
			NotificationChain msgs = null;
			if (aggregateType != null)
				msgs = ((InternalEObject)aggregateType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newAggregateType != null)
				msgs = ((InternalEObject)newAggregateType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetAggregateType(newAggregateType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newAggregateType, newAggregateType));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				// The child is already leaving this container, so only the field is cleared; going
				// through setAggregateType here would call back into the child.
				return basicSetAggregateType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getAggregateType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setAggregateType((AggregateType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				// Unsetting uses the full setter so that the old child is detached from this
				// container as well.
				setAggregateType((AggregateType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return aggregateType != null;
		}
		return super.eIsSet(featureID);
	}
} //AggregateTypeDefinitionImpl
