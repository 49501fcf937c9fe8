/*
 * Implements a label-access expression with an owned Name under ID 5 and a plain, non-owning
 * LabelDefinition reference under ID 6. The name follows the detach, attach, store and dispatch
 * cycle of an owned child, while the definition is a simple field that may hold an EMF proxy and
 * is resolved lazily when read. eGet honours the resolve flag only for the definition, and all
 * other IDs go to ExpressionImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.LabelAccess;
import at.weltatra.codeanalytics.gastm.LabelDefinition;
import at.weltatra.codeanalytics.gastm.Name;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class LabelAccessImpl extends ExpressionImpl implements LabelAccess {
	protected Name labelName;

	/**
	 * Not owned: setting it never changes the definition's container, and it may hold an
	 * unresolved proxy until getLabelDefinition replaces it.
	 */
	protected LabelDefinition labelDefinition;

	protected LabelAccessImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.LABEL_ACCESS;
	}

	@Override
	public Name getLabelName() {
		return labelName;
	}

	/**
	 * Swaps the owned name and queues a SET notification under ID 5 when listeners exist;
	 * container links are handled by setLabelName or the caller of eInverseRemove.
	 */
	public NotificationChain basicSetLabelName(Name newLabelName, NotificationChain msgs) {
		Name oldLabelName = labelName;
		labelName = newLabelName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldLabelName, newLabelName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setLabelName(Name newLabelName) {
		// Identity check: the same name skips detach and reattach, and only a notification with
		// equal old and new values is sent.
		if (newLabelName != labelName) {
			NotificationChain msgs = null;
			if (labelName != null)
				msgs = ((InternalEObject)labelName).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newLabelName != null)
				msgs = ((InternalEObject)newLabelName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetLabelName(newLabelName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newLabelName, newLabelName));
	}

	@Override
	public LabelDefinition getLabelDefinition() {
		// Lazy resolution: the first read of a proxy replaces the field with whatever
		// eResolveProxy returns and sends a RESOLVE notification if the object changed; if the
		// target cannot be found the proxy itself comes back, the field is unchanged and nothing
		// is sent.
		if (labelDefinition != null && labelDefinition.eIsProxy()) {
			InternalEObject oldLabelDefinition = (InternalEObject)labelDefinition;
			labelDefinition = (LabelDefinition)eResolveProxy(oldLabelDefinition);
			if (labelDefinition != oldLabelDefinition) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 6, oldLabelDefinition, labelDefinition));
			}
		}
		return labelDefinition;
	}

	/**
	 * Returns the stored value without resolving, so the result may be a proxy; eGet uses it when
	 * resolve is false.
	 */
	public LabelDefinition basicGetLabelDefinition() {
		return labelDefinition;
	}

	@Override
	public void setLabelDefinition(LabelDefinition newLabelDefinition) {
		// Unlike setLabelName there is no identity check and no inverse update, so a SET
		// notification goes out even when the value stays the same.
		LabelDefinition oldLabelDefinition = labelDefinition;
		labelDefinition = newLabelDefinition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldLabelDefinition, labelDefinition));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Only the owned name has an inverse link to clear, so ID 6 falls through to
		// ExpressionImpl.
		switch (featureID) {
			case 5:
				return basicSetLabelName(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getLabelName();
			case 6:
				// With resolve false a proxy is returned as it is, without loading its target.
				if (resolve) return getLabelDefinition();
				return basicGetLabelDefinition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setLabelName((Name)newValue);
				return;
			case 6:
				setLabelDefinition((LabelDefinition)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setLabelName((Name)null);
				return;
			case 6:
				setLabelDefinition((LabelDefinition)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return labelName != null;
			case 6:
				// Checks the raw field, so an unresolved proxy still counts as set.
				return labelDefinition != null;
		}
		return super.eIsSet(featureID);
	}
} //LabelAccessImpl
