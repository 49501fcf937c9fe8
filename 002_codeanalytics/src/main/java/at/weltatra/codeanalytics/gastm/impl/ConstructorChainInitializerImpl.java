/*
 * Models an initializer that holds one contained Expression under feature ID 4 and an ordered list
 * of contained ActualParameter objects under feature ID 5. setName changes the single reference:
 * it detaches the old Expression, attaches the new one and then stores it. The list handles
 * containment itself as elements are added or removed. The reflective methods map those two IDs
 * onto the typed accessors and pass any other ID to MinorSyntaxObjectImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.ActualParameter;
import at.weltatra.codeanalytics.gastm.ConstructorChainInitializer;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class ConstructorChainInitializerImpl extends MinorSyntaxObjectImpl implements ConstructorChainInitializer {
	protected Expression name;

	/**
	 * Created lazily by getActualParameters, so it stays null until the list is first read or
	 * written.
	 */
	protected EList<ActualParameter> actualParameters;

	protected ConstructorChainInitializerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.CONSTRUCTOR_CHAIN_INITIALIZER;
	}

	@Override
	public Expression getName() {
		return name;
	}

	public NotificationChain basicSetName(Expression newName, NotificationChain msgs) {
		Expression oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldName, newName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setName(Expression newName) {
		if (newName != name) {
			NotificationChain msgs = null;
			if (name != null)
				msgs = ((InternalEObject)name).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newName != null)
				msgs = ((InternalEObject)newName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetName(newName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newName, newName));
	}

	@Override
	public EList<ActualParameter> getActualParameters() {
		if (actualParameters == null) {
			// The list is bound to this owner and to feature ID 5, so adding an element makes this
			// object its container, and the list fires its own notifications.
			actualParameters = new EObjectContainmentEList<ActualParameter>(ActualParameter.class, this, 5);
		}
		return actualParameters;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				return basicSetName(null, msgs);
			case 5:
				// Runs when a parameter is moved to another container. basicRemove drops it from
				// the list without calling back into the parameter.
				return ((InternalEList<?>)getActualParameters()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getName();
			case 5:
				return getActualParameters();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setName((Expression)newValue);
				return;
			case 5:
				// Replaces the whole list: it clears it first, then adds every element of
				// newValue, which must be a Collection of ActualParameter or the cast fails.
				getActualParameters().clear();
				getActualParameters().addAll((Collection<? extends ActualParameter>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setName((Expression)null);
				return;
			case 5:
				getActualParameters().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return name != null;
			case 5:
				// An allocated but empty list counts as unset, so calling getActualParameters
				// alone does not make the feature appear set.
				return actualParameters != null && !actualParameters.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} //ConstructorChainInitializerImpl
