/*
 * Holds the EMF model object for a task: a name string and three contained Expression children,
 * interval, single and priority, kept on top of DefinitionObjectImpl under feature IDs 4 to 7.
 * Each child setter detaches the old expression, attaches the new one, stores it through its
 * basicSet method and then dispatches the collected notifications as one chain. The reflective
 * eGet, eSet, eUnset and eIsSet switch on the same IDs and pass any other ID to the superclass.
 * The numbers must therefore stay identical across every method here and agree with the feature
 * IDs EMF derives from the TASK EClass.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.impl.DefinitionObjectImpl;
import at.weltatra.codeanalytics.sastm.SASTMPackage;
import at.weltatra.codeanalytics.sastm.Task;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Task</b></em>'.
 */
public class TaskImpl extends DefinitionObjectImpl implements Task {
	/**
	 * Default of the name attribute; because it is null, a new task has no name and eUnset
	 * restores that state.
	 */
	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;

	/**
	 * Change these through the setters or basicSet methods, not by direct assignment, so container
	 * links and notifications stay consistent.
	 */
	protected Expression interval;

	protected Expression single;

	protected Expression priority;

	protected TaskImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SASTMPackage.Literals.TASK;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		// The old name is captured first so the SET notification for feature 4 carries both
		// values; it is built only when adapters are attached and delivery is on.
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldName, name));
	}

	@Override
	public Expression getInterval() {
		return interval;
	}

	/**
	 * Stores the interval without touching container links and appends a SET notification for
	 * feature 5 to msgs, starting a new chain when msgs is null; the caller must dispatch the
	 * result.
	 */
	public NotificationChain basicSetInterval(Expression newInterval, NotificationChain msgs) {
		Expression oldInterval = interval;
		interval = newInterval;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldInterval, newInterval);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setInterval(Expression newInterval) {
		// A different expression is swapped in by removing this task as container of the old one
		// and adding it as container of the new one, where EOPPOSITE_FEATURE_BASE minus the
		// feature ID marks a containment to EMF; passing the same instance, null included, only
		// sends a touch notification whose old and new values are equal.
		if (newInterval != interval) {
			NotificationChain msgs = null;
			if (interval != null)
				msgs = ((InternalEObject)interval).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newInterval != null)
				msgs = ((InternalEObject)newInterval).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetInterval(newInterval, msgs);
			// Notifications from both inverse calls and from basicSetInterval go out together,
			// after the field already holds the new value.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newInterval, newInterval));
	}

	@Override
	public Expression getSingle() {
		return single;
	}

	public NotificationChain basicSetSingle(Expression newSingle, NotificationChain msgs) {
		Expression oldSingle = single;
		single = newSingle;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldSingle, newSingle);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setSingle(Expression newSingle) {
		// Same container swap as setInterval, using feature 6.
		if (newSingle != single) {
			NotificationChain msgs = null;
			if (single != null)
				msgs = ((InternalEObject)single).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newSingle != null)
				msgs = ((InternalEObject)newSingle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetSingle(newSingle, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newSingle, newSingle));
	}

	@Override
	public Expression getPriority() {
		return priority;
	}

	public NotificationChain basicSetPriority(Expression newPriority, NotificationChain msgs) {
		Expression oldPriority = priority;
		priority = newPriority;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldPriority, newPriority);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setPriority(Expression newPriority) {
		// Same container swap as setInterval, using feature 7.
		if (newPriority != priority) {
			NotificationChain msgs = null;
			if (priority != null)
				msgs = ((InternalEObject)priority).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newPriority != null)
				msgs = ((InternalEObject)newPriority).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			msgs = basicSetPriority(newPriority, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newPriority, newPriority));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// EMF calls this when a contained child is taken away from this task; the matching field
		// is cleared with basicSet only, so no further inverse call goes back to the child.
		switch (featureID) {
			case 5:
				return basicSetInterval(null, msgs);
			case 6:
				return basicSetSingle(null, msgs);
			case 7:
				return basicSetPriority(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// For IDs 4 to 7 the resolve and coreType flags are ignored; they are passed on only for
		// the other IDs.
		switch (featureID) {
			case 4:
				return getName();
			case 5:
				return getInterval();
			case 6:
				return getSingle();
			case 7:
				return getPriority();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// A value of the wrong type fails in the cast, e.g. a String given for feature 5 throws
		// ClassCastException.
		switch (featureID) {
			case 4:
				setName((String)newValue);
				return;
			case 5:
				setInterval((Expression)newValue);
				return;
			case 6:
				setSingle((Expression)newValue);
				return;
			case 7:
				setPriority((Expression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Restores the defaults: a null name and null children, where the setters also release the
		// previous child from this container.
		switch (featureID) {
			case 4:
				setName(NAME_EDEFAULT);
				return;
			case 5:
				setInterval((Expression)null);
				return;
			case 6:
				setSingle((Expression)null);
				return;
			case 7:
				setPriority((Expression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				// Generic form for a possibly non-null default; with NAME_EDEFAULT null it reduces
				// to name != null.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 5:
				return interval != null;
			case 6:
				return single != null;
			case 7:
				return priority != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy gets only the inherited text; otherwise the name is appended, giving "... (name:
		// null)" for an unnamed task.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //TaskImpl
