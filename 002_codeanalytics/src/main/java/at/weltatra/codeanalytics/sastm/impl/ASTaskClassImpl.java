/*
 * Models a named group of tasks: a containment list of tasks under feature ID 1 and a name
 * attribute under feature ID 2. This is the reverse of the order used by the configuration class.
 * The task list is created lazily and owns its tasks, and the name setter sends SET notifications
 * with the old and new values. The reflective methods map IDs 1 and 2 to these accessors and defer
 * every other ID to the superclass.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.impl.GASTMObjectImpl;
import at.weltatra.codeanalytics.sastm.ASTask;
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
 * An implementation of the model object '<em><b>ASTaskClass</b></em>'.
 */
public class ASTaskClassImpl extends GASTMObjectImpl implements ASTaskClass {
	protected EList<ASTask> tasks;

	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;

	protected ASTaskClassImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SASTMPackage.Literals.AS_TASK_CLASS;
	}

	@Override
	public EList<ASTask> getTasks() {
		if (tasks == null) {
			// Keyed to feature ID 1, which must match the ID used in eInverseRemove and the
			// reflective switches.
			tasks = new EObjectContainmentEList<ASTask>(ASTask.class, this, 1);
		}
		return tasks;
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
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldName, name));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				return ((InternalEList<?>)getTasks()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				return getTasks();
			case 2:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				// Clears before casting newValue, so a value that is not a Collection leaves no
				// tasks and then throws ClassCastException.
				getTasks().clear();
				getTasks().addAll((Collection<? extends ASTask>)newValue);
				return;
			case 2:
				setName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 1:
				getTasks().clear();
				return;
			case 2:
				setName(NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 1:
				// Reads the field directly, so the check never allocates the list.
				return tasks != null && !tasks.isEmpty();
			case 2:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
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

} //ASTaskClassImpl
