/*
 * Abstract base for a model element that owns a list of definition fragments, a scope, a name
 * object and a list of statements, and also keeps a plain string name. A set method changes a
 * single owned child by detaching the old child and attaching the new one. It then calls the
 * matching basicSet method, which stores the value and queues one event, and the whole chain is
 * dispatched only at the end. List features are built lazily on first read. The reflective methods
 * map feature IDs 4 to 8 onto these accessors and pass every other ID to the superclass.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.Scope;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.impl.DefinitionObjectImpl;
import at.weltatra.codeanalytics.sastm.POU;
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
 * An implementation of the model object '<em><b>POU</b></em>'.
 */
public abstract class POUImpl extends DefinitionObjectImpl implements POU {
	/**
	 * Null until getFragments is first called; the owned list uses feature ID 4.
	 */
	protected EList<DefinitionObject> fragments;

	protected Scope pouScope;

	protected static final String NAME_EDEFAULT = null;
	/**
	 * A plain string with a null default; unlike pouName it is not an owned object, so setting it
	 * does no container bookkeeping.
	 */
	protected String name = NAME_EDEFAULT;

	protected Name pouName;

	protected EList<Statement> statements;

	protected POUImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SASTMPackage.Literals.POU;
	}

	@Override
	public EList<DefinitionObject> getFragments() {
		if (fragments == null) {
			fragments = new EObjectContainmentEList<DefinitionObject>(DefinitionObject.class, this, 4);
		}
		return fragments;
	}

	@Override
	public Scope getPouScope() {
		return pouScope;
	}

	/**
	 * Only swaps the field and adds a SET event to the given chain, or starts a new chain when
	 * msgs is null. It does no container bookkeeping: setPouScope does that first, and
	 * eInverseRemove calls this with null once the child has already been taken away.
	 */
	public NotificationChain basicSetPouScope(Scope newPouScope, NotificationChain msgs) {
		Scope oldPouScope = pouScope;
		pouScope = newPouScope;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldPouScope, newPouScope);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setPouScope(Scope newPouScope) {
		// Compares by identity: passing the current object skips all detach and attach work and
		// only emits a SET event whose old and new values are the same.
		if (newPouScope != pouScope) {
			NotificationChain msgs = null;
			// The old child drops its link to this container before the new child is attached, and
			// both calls add their events to the same chain.
			if (pouScope != null)
				msgs = ((InternalEObject)pouScope).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newPouScope != null)
				msgs = ((InternalEObject)newPouScope).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetPouScope(newPouScope, msgs);
			// All queued events are sent together, after the field already holds the new value.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newPouScope, newPouScope));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldName, name));
	}

	@Override
	public Name getPouName() {
		return pouName;
	}

	public NotificationChain basicSetPouName(Name newPouName, NotificationChain msgs) {
		Name oldPouName = pouName;
		pouName = newPouName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldPouName, newPouName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setPouName(Name newPouName) {
		if (newPouName != pouName) {
			NotificationChain msgs = null;
			if (pouName != null)
				msgs = ((InternalEObject)pouName).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newPouName != null)
				msgs = ((InternalEObject)newPouName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			msgs = basicSetPouName(newPouName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newPouName, newPouName));
	}

	@Override
	public EList<Statement> getStatements() {
		if (statements == null) {
			statements = new EObjectContainmentEList<Statement>(Statement.class, this, 8);
		}
		return statements;
	}

	/**
	 * Runs when another container takes a child from this object. List children are removed from
	 * their list, and single children are cleared through the basicSet methods, so this only
	 * produces an event.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				return ((InternalEList<?>)getFragments()).basicRemove(otherEnd, msgs);
			case 5:
				return basicSetPouScope(null, msgs);
			case 7:
				return basicSetPouName(null, msgs);
			case 8:
				return ((InternalEList<?>)getStatements()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getFragments();
			case 5:
				return getPouScope();
			case 6:
				return getName();
			case 7:
				return getPouName();
			case 8:
				return getStatements();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * List features are replaced as a whole: the list is cleared, then each element of the given
	 * collection is added in order.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				getFragments().clear();
				getFragments().addAll((Collection<? extends DefinitionObject>)newValue);
				return;
			case 5:
				setPouScope((Scope)newValue);
				return;
			case 6:
				setName((String)newValue);
				return;
			case 7:
				setPouName((Name)newValue);
				return;
			case 8:
				getStatements().clear();
				getStatements().addAll((Collection<? extends Statement>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				getFragments().clear();
				return;
			case 5:
				setPouScope((Scope)null);
				return;
			case 6:
				setName(NAME_EDEFAULT);
				return;
			case 7:
				setPouName((Name)null);
				return;
			case 8:
				getStatements().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return fragments != null && !fragments.isEmpty();
			case 5:
				return pouScope != null;
			case 6:
				// With a null default, the name counts as set for any non-null value.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 7:
				return pouName != null;
			case 8:
				return statements != null && !statements.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form. Otherwise the name is appended, e.g. " (name:
		// MAIN)", or " (name: null)" when it is unset.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //POUImpl
