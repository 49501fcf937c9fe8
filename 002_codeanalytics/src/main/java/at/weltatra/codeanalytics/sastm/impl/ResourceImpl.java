/*
 * Model object for a named resource with a cpu text, an owned list of definition objects and a
 * plain reference to a global scope. The typed setters store the new value and send a SET
 * notification only when listeners are attached. The reflective methods eGet, eSet, eUnset and
 * eIsSet route feature IDs 4 to 7 to those accessors and pass every other ID to the superclass.
 * The global scope may hold a proxy, which is resolved lazily on read, and the definition list is
 * created on first access.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.GlobalScope;
import at.weltatra.codeanalytics.gastm.impl.DefinitionObjectImpl;
import at.weltatra.codeanalytics.sastm.Resource;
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
 * An implementation of the model object '<em><b>Resource</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link at.weltatra.codeanalytics.sastm.impl.ResourceImpl#getName <em>Name</em>}</li>
 *   <li>{@link at.weltatra.codeanalytics.sastm.impl.ResourceImpl#getCpu <em>Cpu</em>}</li>
 *   <li>{@link at.weltatra.codeanalytics.sastm.impl.ResourceImpl#getDefinitionObjects <em>Definition Objects</em>}</li>
 *   <li>{@link at.weltatra.codeanalytics.sastm.impl.ResourceImpl#getGlobalScope <em>Global Scope</em>}</li>
 * </ul>
 */
public class ResourceImpl extends DefinitionObjectImpl implements Resource {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getCpu() <em>Cpu</em>}' attribute.
	 * @see #getCpu()
	 */
	protected static final String CPU_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCpu() <em>Cpu</em>}' attribute.
	 * @see #getCpu()
	 */
	protected String cpu = CPU_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDefinitionObjects() <em>Definition Objects</em>}' containment reference list.
	 * @see #getDefinitionObjects()
	 */
	protected EList<DefinitionObject> definitionObjects;

	/**
	 * The cached value of the '{@link #getGlobalScope() <em>Global Scope</em>}' reference.
	 * @see #getGlobalScope()
	 */
	protected GlobalScope globalScope;

	/**
	 * Protected, so code outside the package creates instances through the factory, as
	 * SASTMFactoryImpl.createResource does.
	 */
	protected ResourceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reflective lookups use this metaclass to map feature IDs to features.
		return SASTMPackage.Literals.RESOURCE;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		// The old value is kept so the notification carries both values; ID 4 must match the name
		// case in eGet, eSet, eUnset and eIsSet.
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldName, name));
	}

	@Override
	public String getCpu() {
		return cpu;
	}

	@Override
	public void setCpu(String newCpu) {
		// Same pattern as setName, but under feature ID 5, which the reflective switches use for
		// cpu.
		String oldCpu = cpu;
		cpu = newCpu;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldCpu, cpu));
	}

	@Override
	public EList<DefinitionObject> getDefinitionObjects() {
		// Built lazily, so a resource that never touches the list holds no list. As a containment
		// list bound to feature 6, adding an object makes this resource its container.
		if (definitionObjects == null) {
			definitionObjects = new EObjectContainmentEList<DefinitionObject>(DefinitionObject.class, this, 6);
		}
		return definitionObjects;
	}

	@Override
	public GlobalScope getGlobalScope() {
		// Resolution is attempted only for a proxy. The field is overwritten with the result, so
		// later reads skip the lookup.
		if (globalScope != null && globalScope.eIsProxy()) {
			InternalEObject oldGlobalScope = (InternalEObject)globalScope;
			globalScope = (GlobalScope)eResolveProxy(oldGlobalScope);
			// A RESOLVE notification is sent only when resolution returned a different object; an
			// unresolvable proxy stays in place silently.
			if (globalScope != oldGlobalScope) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 7, oldGlobalScope, globalScope));
			}
		}
		return globalScope;
	}

	/**
	 * Returns the field as stored, proxy or not; eGet uses it when the caller asks for no
	 * resolution.
	 */
	public GlobalScope basicGetGlobalScope() {
		return globalScope;
	}

	@Override
	public void setGlobalScope(GlobalScope newGlobalScope) {
		GlobalScope oldGlobalScope = globalScope;
		globalScope = newGlobalScope;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldGlobalScope, globalScope));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Feature 6 is the containment list handled here, so removing an inverse end is done
		// locally with basicRemove, which adds any notifications to msgs. All other features go to
		// the superclass.
		switch (featureID) {
			case 6:
				return ((InternalEList<?>)getDefinitionObjects()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getName();
			case 5:
				return getCpu();
			case 6:
				return getDefinitionObjects();
			case 7:
				// The resolve flag picks the proxy-resolving getter or the raw field.
				if (resolve) return getGlobalScope();
				return basicGetGlobalScope();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setName((String)newValue);
				return;
			case 5:
				setCpu((String)newValue);
				return;
			case 6:
				// Replaces the whole list: it is cleared first, then refilled. newValue must be a
				// Collection of DefinitionObject or the cast fails.
				getDefinitionObjects().clear();
				getDefinitionObjects().addAll((Collection<? extends DefinitionObject>)newValue);
				return;
			case 7:
				setGlobalScope((GlobalScope)newValue);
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
				setCpu(CPU_EDEFAULT);
				return;
			case 6:
				getDefinitionObjects().clear();
				return;
			case 7:
				// Unsetting clears the reference to null and sends a SET notification.
				setGlobalScope((GlobalScope)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				// With a null default, name counts as set exactly when it is non-null.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 5:
				return CPU_EDEFAULT == null ? cpu != null : !CPU_EDEFAULT.equals(cpu);
			case 6:
				// A list that was never created or is empty counts as unset. Merely calling
				// getDefinitionObjects, which creates the list, does not mark the feature as set.
				return definitionObjects != null && !definitionObjects.isEmpty();
			case 7:
				return globalScope != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text, without attribute values.
		if (eIsProxy()) return super.toString();

		// For example, name "R1" and cpu null append " (name: R1, cpu: null)" to the superclass
		// text.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", cpu: ");
		result.append(cpu);
		result.append(')');
		return result.toString();
	}

} //ResourceImpl
