/*
 * Models a software configuration: a name (feature ID 1) and a containment list of task classes
 * (feature ID 2). The name is a plain attribute with SET notifications. getTaskClasses creates the
 * task class list lazily; the list owns its elements, so adding a task class removes it from any
 * earlier container. The reflective methods map both IDs to these accessors and defer all other
 * IDs to the superclass.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.impl.GASTMObjectImpl;
import at.weltatra.codeanalytics.sastm.ASSWConfiguration;
import at.weltatra.codeanalytics.sastm.ASTaskClass;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>ASSWConfiguration</b></em>'.
 */
public class ASSWConfigurationImpl extends GASTMObjectImpl implements ASSWConfiguration {
	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;

	protected EList<ASTaskClass> taskClasses;

	protected ASSWConfigurationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SASTMPackage.Literals.ASSW_CONFIGURATION;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldName, name));
	}

	@Override
	public EList<ASTaskClass> getTaskClasses() {
		if (taskClasses == null) {
			// The ID 2 passed here must match the reflective switches, since list notifications
			// and eInverseRemove are keyed on it.
			taskClasses = new EObjectContainmentEList<ASTaskClass>(ASTaskClass.class, this, 2);
		}
		return taskClasses;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				// Reached when a contained task class is moved away; basicRemove takes it out of
				// the list without calling back into the task class.
				return ((InternalEList<?>)getTaskClasses()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				return getName();
			case 2:
				return getTaskClasses();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				setName((String)newValue);
				return;
			case 2:
				// The list is cleared before newValue is cast, so a non-Collection value empties
				// the list and then throws ClassCastException.
				getTaskClasses().clear();
				getTaskClasses().addAll((Collection<? extends ASTaskClass>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 1:
				setName(NAME_EDEFAULT);
				return;
			case 2:
				getTaskClasses().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 1:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 2:
				// Tests the field rather than calling the getter, so the check never creates the
				// list; null or empty both mean unset.
				return taskClasses != null && !taskClasses.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //ASSWConfigurationImpl
