/*
 * Models a single task as six independent string attributes: name, debugging, description,
 * language, memory and source, with feature IDs 1 to 6 in that order. Each attribute defaults to
 * null. Each setter stores the value and, when listeners are attached, sends a SET notification
 * with that feature's ID and the old and new values. The reflective eGet, eSet, eUnset and eIsSet
 * map each ID to the matching accessor or default and pass any other ID to the superclass.
 * toString lists all six values.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.impl.GASTMObjectImpl;
import at.weltatra.codeanalytics.sastm.ASTask;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ASTask</b></em>'.
 */
public class ASTaskImpl extends GASTMObjectImpl implements ASTask {
	/**
	 * Every *_EDEFAULT constant here is null, so an unset attribute reads back as null and eUnset
	 * restores null.
	 */
	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;

	protected static final String DEBUGGING_EDEFAULT = null;
	protected String debugging = DEBUGGING_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;
	protected String description = DESCRIPTION_EDEFAULT;

	protected static final String LANGUAGE_EDEFAULT = null;
	protected String language = LANGUAGE_EDEFAULT;

	protected static final String MEMORY_EDEFAULT = null;
	protected String memory = MEMORY_EDEFAULT;

	protected static final String SOURCE_EDEFAULT = null;
	protected String source = SOURCE_EDEFAULT;

	protected ASTaskImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SASTMPackage.Literals.AS_TASK;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		// The notification is sent even if the new value equals the old one; no equality check
		// comes before it.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldName, name));
	}

	@Override
	public String getDebugging() {
		return debugging;
	}

	@Override
	public void setDebugging(String newDebugging) {
		String oldDebugging = debugging;
		debugging = newDebugging;
		// Each setter passes its own feature ID (here 2); a wrong ID would mislabel the change for
		// listeners and reflective callers.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDebugging, debugging));
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDescription, description));
	}

	@Override
	public String getLanguage() {
		return language;
	}

	@Override
	public void setLanguage(String newLanguage) {
		String oldLanguage = language;
		language = newLanguage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldLanguage, language));
	}

	@Override
	public String getMemory() {
		return memory;
	}

	@Override
	public void setMemory(String newMemory) {
		String oldMemory = memory;
		memory = newMemory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldMemory, memory));
	}

	@Override
	public String getSource() {
		return source;
	}

	@Override
	public void setSource(String newSource) {
		String oldSource = source;
		source = newSource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldSource, source));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// IDs 1 to 6 follow the field order above; resolve and coreType play no part for these
		// plain string attributes.
		switch (featureID) {
			case 1:
				return getName();
			case 2:
				return getDebugging();
			case 3:
				return getDescription();
			case 4:
				return getLanguage();
			case 5:
				return getMemory();
			case 6:
				return getSource();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				// Because of the cast, a non-String value throws ClassCastException before
				// anything is stored.
				setName((String)newValue);
				return;
			case 2:
				setDebugging((String)newValue);
				return;
			case 3:
				setDescription((String)newValue);
				return;
			case 4:
				setLanguage((String)newValue);
				return;
			case 5:
				setMemory((String)newValue);
				return;
			case 6:
				setSource((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			// Unsetting goes through the setters, so listeners see each reset as a SET to null.
			case 1:
				setName(NAME_EDEFAULT);
				return;
			case 2:
				setDebugging(DEBUGGING_EDEFAULT);
				return;
			case 3:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 4:
				setLanguage(LANGUAGE_EDEFAULT);
				return;
			case 5:
				setMemory(MEMORY_EDEFAULT);
				return;
			case 6:
				setSource(SOURCE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 1:
				// Because all defaults are null, each case reduces to a null check: any non-null
				// string, whatever its content, counts as set.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 2:
				return DEBUGGING_EDEFAULT == null ? debugging != null : !DEBUGGING_EDEFAULT.equals(debugging);
			case 3:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 4:
				return LANGUAGE_EDEFAULT == null ? language != null : !LANGUAGE_EDEFAULT.equals(language);
			case 5:
				return MEMORY_EDEFAULT == null ? memory != null : !MEMORY_EDEFAULT.equals(memory);
			case 6:
				return SOURCE_EDEFAULT == null ? source != null : !SOURCE_EDEFAULT.equals(source);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy returns only the superclass text, without the attribute list.
		if (eIsProxy()) return super.toString();

		// Output lists the six values in feature order; e.g. name "t1" with the rest unset gives
		// "... (name: t1, debugging: null, description: null, language: null, memory: null,
		// source: null)".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", debugging: ");
		result.append(debugging);
		result.append(", description: ");
		result.append(description);
		result.append(", language: ");
		result.append(language);
		result.append(", memory: ");
		result.append(memory);
		result.append(", source: ");
		result.append(source);
		result.append(')');
		return result.toString();
	}

} //ASTaskImpl
