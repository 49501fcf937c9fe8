/*
 * Implements a label definition that owns a Name under feature ID 4 and a LabelType under feature
 * ID 5. Each setter detaches the previous child, attaches the new one, stores it through its
 * basicSet method and dispatches the collected notifications. The reflective switches route both
 * IDs to these accessors and pass every other ID to DefinitionObjectImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.LabelDefinition;
import at.weltatra.codeanalytics.gastm.LabelType;
import at.weltatra.codeanalytics.gastm.Name;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class LabelDefinitionImpl extends DefinitionObjectImpl implements LabelDefinition {
	/**
	 * Feature 4 here, while LabelAccessImpl keeps its name under ID 5; feature IDs are counted per
	 * class, so numbers must not be carried from one class to the other.
	 */
	protected Name labelName;

	/**
	 * Feature 5; owned, so attaching a LabelType here removes it from any earlier parent.
	 */
	protected LabelType labelType;

	protected LabelDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.LABEL_DEFINITION;
	}

	@Override
	public Name getLabelName() {
		return labelName;
	}

	/**
	 * Stores the name without updating container links, adds a SET notification to msgs only when
	 * listeners exist, and leaves dispatching to the caller.
	 */
	public NotificationChain basicSetLabelName(Name newLabelName, NotificationChain msgs) {
		Name oldLabelName = labelName;
		labelName = newLabelName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldLabelName, newLabelName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setLabelName(Name newLabelName) {
		// Passing the name already held skips the inverse steps; only a notification with equal
		// old and new values goes out.
		if (newLabelName != labelName) {
			NotificationChain msgs = null;
			// Detaching first means the old name no longer names this definition when the new one
			// is stored; EOPPOSITE_FEATURE_BASE - 4 tells it which feature held it.
			if (labelName != null)
				msgs = ((InternalEObject)labelName).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newLabelName != null)
				msgs = ((InternalEObject)newLabelName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetLabelName(newLabelName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newLabelName, newLabelName));
	}

	@Override
	public LabelType getLabelType() {
		return labelType;
	}

	/**
	 * Same store-and-queue step as basicSetLabelName, under feature 5.
	 */
	public NotificationChain basicSetLabelType(LabelType newLabelType, NotificationChain msgs) {
		LabelType oldLabelType = labelType;
		labelType = newLabelType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldLabelType, newLabelType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setLabelType(LabelType newLabelType) {
		// Mirrors setLabelName for the type: detach old, attach new, store, then send everything
		// in one dispatch.
		if (newLabelType != labelType) {
			NotificationChain msgs = null;
			if (labelType != null)
				msgs = ((InternalEObject)labelType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newLabelType != null)
				msgs = ((InternalEObject)newLabelType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetLabelType(newLabelType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newLabelType, newLabelType));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called when an owned child leaves this definition, for example when its LabelType is
		// attached to another parent: ID 5 nulls labelType here, and the notification returns in
		// msgs undispatched.
		switch (featureID) {
			case 4:
				return basicSetLabelName(null, msgs);
			case 5:
				return basicSetLabelType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Both features are plain fields, so resolve and coreType do not change the result.
		switch (featureID) {
			case 4:
				return getLabelName();
			case 5:
				return getLabelType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// newValue is cast to the feature's type, so a wrong type throws ClassCastException before
		// any change.
		switch (featureID) {
			case 4:
				setLabelName((Name)newValue);
				return;
			case 5:
				setLabelType((LabelType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unset goes through the normal setter with null, so detaching and notifications match any
		// other change.
		switch (featureID) {
			case 4:
				setLabelName((Name)null);
				return;
			case 5:
				setLabelType((LabelType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// A feature is set exactly when its field is non-null.
		switch (featureID) {
			case 4:
				return labelName != null;
			case 5:
				return labelType != null;
		}
		return super.eIsSet(featureID);
	}
} //LabelDefinitionImpl
