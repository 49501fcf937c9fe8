/*
 * Compilation unit that adds three features to the source file: a language name (feature 2), an
 * owned list of top-level definitions (3) and an owned program scope that the unit opens (4). The
 * language is a plain attribute that notifies on every set. The fragments list is created lazily.
 * The scope uses a basicSet method plus a setter that swaps containment before dispatching
 * notifications. The reflective methods and eInverseRemove dispatch these IDs and pass the rest to
 * the superclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.ProgramScope;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class CompilationUnitImpl extends SourceFileImpl implements CompilationUnit {
	/**
	 * Null default, so a unit reports its language as set only after a non-null name is stored.
	 */
	protected static final String LANGUAGE_EDEFAULT = null;

	protected String language = LANGUAGE_EDEFAULT;

	/**
	 * Contained top-level definitions; null until getFragments is first called.
	 */
	protected EList<DefinitionObject> fragments;

	/**
	 * Program scope owned by this unit; null until set.
	 */
	protected ProgramScope opensScope;

	protected CompilationUnitImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.COMPILATION_UNIT;
	}

	@Override
	public String getLanguage() {
		return language;
	}

	@Override
	public void setLanguage(String newLanguage) {
		String oldLanguage = language;
		// The attribute is stored without comparison, so repeated equal values still notify
		// listeners.
		language = newLanguage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldLanguage, language));
	}

	@Override
	public EList<DefinitionObject> getFragments() {
		if (fragments == null) {
			// Definitions added here become children of this unit under feature 3 and leave any
			// earlier container.
			fragments = new EObjectContainmentEList<DefinitionObject>(DefinitionObject.class, this, 3);
		}
		return fragments;
	}

	@Override
	public ProgramScope getOpensScope() {
		return opensScope;
	}

	/**
	 * Swaps only the field and queues a SET notification; the scope's container link is left to
	 * the caller.
	 */
	public NotificationChain basicSetOpensScope(ProgramScope newOpensScope, NotificationChain msgs) {
		ProgramScope oldOpensScope = opensScope;
		opensScope = newOpensScope;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldOpensScope, newOpensScope);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setOpensScope(ProgramScope newOpensScope) {
		// A different scope triggers the detach-attach sequence below; the same scope only fires a
		// touch notification with equal old and new values.
		if (newOpensScope != opensScope) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE - 4 identifies feature 4 as the containing feature on the
			// scope, since the reference has no declared opposite.
			if (opensScope != null)
				msgs = ((InternalEObject)opensScope).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newOpensScope != null)
				msgs = ((InternalEObject)newOpensScope).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetOpensScope(newOpensScope, msgs);
			// All notifications collected from both ends and from the field change go out
			// together, after the new scope is stored.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newOpensScope, newOpensScope));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3:
				// A fragment moved to another container is dropped from the list without calling
				// back into it.
				return ((InternalEList<?>)getFragments()).basicRemove(otherEnd, msgs);
			case 4:
				// The scope was taken by another container, so only this unit's field is cleared.
				return basicSetOpensScope(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getLanguage();
			case 3:
				return getFragments();
			case 4:
				return getOpensScope();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setLanguage((String)newValue);
				return;
			case 3:
				// Fragments are replaced by clearing the list and adding the given collection,
				// releasing the old definitions first.
				getFragments().clear();
				getFragments().addAll((Collection<? extends DefinitionObject>)newValue);
				return;
			case 4:
				setOpensScope((ProgramScope)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				// Restoring the null default makes eIsSet report the language as unset again.
				setLanguage(LANGUAGE_EDEFAULT);
				return;
			case 3:
				getFragments().clear();
				return;
			case 4:
				setOpensScope((ProgramScope)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				// With the null default this reduces to language != null.
				return LANGUAGE_EDEFAULT == null ? language != null : !LANGUAGE_EDEFAULT.equals(language);
			case 3:
				// An empty fragment list reads as unset, the same as a list never created.
				return fragments != null && !fragments.isEmpty();
			case 4:
				return opensScope != null;
		}
		return super.eIsSet(featureID);
	}
} //CompilationUnitImpl
