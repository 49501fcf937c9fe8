/*
 * Model object that holds a name string, a task string and one owned function-call expression. The
 * two strings are plain attributes, and their setters store the value and emit a SET event. The
 * call is an owned child, so setCall detaches the old expression and attaches the new one before
 * basicSetCall updates the field and queues the event. The reflective methods map feature IDs 4, 5
 * and 6 onto these accessors and pass every other ID to the superclass.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.impl.DefinitionObjectImpl;
import at.weltatra.codeanalytics.sastm.ProgramConfig;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ProgramConfig</b></em>'.
 */
public class ProgramConfigImpl extends DefinitionObjectImpl implements ProgramConfig {
	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;

	protected static final String TASK_EDEFAULT = null;
	/**
	 * Null by default; eIsSet treats any non-null task as set.
	 */
	protected String task = TASK_EDEFAULT;

	/**
	 * Owned child under feature ID 6; eInverseRemove clears it when another container takes the
	 * expression.
	 */
	protected FunctionCallExpression call;

	protected ProgramConfigImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SASTMPackage.Literals.PROGRAM_CONFIG;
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
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldName, name));
	}

	@Override
	public String getTask() {
		return task;
	}

	@Override
	public void setTask(String newTask) {
		String oldTask = task;
		task = newTask;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldTask, task));
	}

	@Override
	public FunctionCallExpression getCall() {
		return call;
	}

	/**
	 * Returns the given chain extended by one SET event when listeners need it, or a new
	 * single-event chain when msgs was null; the caller must dispatch it.
	 */
	public NotificationChain basicSetCall(FunctionCallExpression newCall, NotificationChain msgs) {
		FunctionCallExpression oldCall = call;
		call = newCall;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldCall, newCall);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setCall(FunctionCallExpression newCall) {
		// Passing the current expression again causes no detach or attach, only a SET event whose
		// old and new values are the same.
		if (newCall != call) {
			NotificationChain msgs = null;
			if (call != null)
				msgs = ((InternalEObject)call).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newCall != null)
				msgs = ((InternalEObject)newCall).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetCall(newCall, msgs);
			// Events from the detach, the attach and the field update go out together once the
			// field holds the new value.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newCall, newCall));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 6:
				return basicSetCall(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getName();
			case 5:
				return getTask();
			case 6:
				return getCall();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setName((String)newValue);
				return;
			case 5:
				setTask((String)newValue);
				return;
			case 6:
				setCall((FunctionCallExpression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setName(NAME_EDEFAULT);
				return;
			case 5:
				setTask(TASK_EDEFAULT);
				return;
			case 6:
				// Unsetting goes through setCall, so the old expression is detached just as it is
				// for an explicit null.
				setCall((FunctionCallExpression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 5:
				return TASK_EDEFAULT == null ? task != null : !TASK_EDEFAULT.equals(task);
			case 6:
				return call != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Example: name "Cfg" and task "Fast" give the superclass text followed by " (name: Cfg,
		// task: Fast)"; a proxy gets only the superclass text.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", task: ");
		result.append(task);
		result.append(')');
		return result.toString();
	}

} //ProgramConfigImpl
