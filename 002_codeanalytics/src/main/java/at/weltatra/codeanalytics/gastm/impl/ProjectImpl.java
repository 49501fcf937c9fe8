/*
 * Model root that owns two lazily created containment lists, compilation units and configuration
 * objects, and keeps a plain, possibly proxied reference to a GlobalScope. Typed accessors create
 * lists on demand and notify listeners on changes. The reflective methods map feature IDs 1, 2 and
 * 3 to these members and pass all other IDs to GASTMSemanticObjectImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.GASTMObject;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.GlobalScope;
import at.weltatra.codeanalytics.gastm.Project;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class ProjectImpl extends GASTMSemanticObjectImpl implements Project {
	protected EList<CompilationUnit> files;

	protected GlobalScope outerScope;

	protected EList<GASTMObject> configurations;

	protected ProjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.PROJECT;
	}

	@Override
	public EList<CompilationUnit> getFiles() {
		if (files == null) {
			// Created on first access and bound to feature 1; adding a CompilationUnit makes this
			// project its container, pulling it out of any earlier container.
			files = new EObjectContainmentEList<CompilationUnit>(CompilationUnit.class, this, 1);
		}
		return files;
	}

	@Override
	public GlobalScope getOuterScope() {
		// Reading a proxy resolves it and caches the result in the field; a RESOLVE notification
		// for feature 2 is sent only if the resolved object differs from the proxy.
		if (outerScope != null && outerScope.eIsProxy()) {
			InternalEObject oldOuterScope = (InternalEObject)outerScope;
			outerScope = (GlobalScope)eResolveProxy(oldOuterScope);
			if (outerScope != oldOuterScope) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldOuterScope, outerScope));
			}
		}
		return outerScope;
	}

	/**
	 * Raw field access with no proxy resolution, used by eGet when resolve is false.
	 */
	public GlobalScope basicGetOuterScope() {
		return outerScope;
	}

	@Override
	public void setOuterScope(GlobalScope newOuterScope) {
		// Plain reference, so the GlobalScope is neither contained nor told about this link;
		// listeners get a SET even if the value did not change.
		GlobalScope oldOuterScope = outerScope;
		outerScope = newOuterScope;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldOuterScope, outerScope));
	}

	@Override
	public EList<GASTMObject> getConfigurations() {
		if (configurations == null) {
			// Lazily allocated containment list under feature 3; it accepts any GASTMObject.
			configurations = new EObjectContainmentEList<GASTMObject>(GASTMObject.class, this, 3);
		}
		return configurations;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Only the two containment lists need inverse handling; feature 2 is a plain reference
		// with no container link to undo, so it falls through to the superclass.
		switch (featureID) {
			case 1:
				return ((InternalEList<?>)getFiles()).basicRemove(otherEnd, msgs);
			case 3:
				return ((InternalEList<?>)getConfigurations()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				return getFiles();
			case 2:
				if (resolve) return getOuterScope();
				return basicGetOuterScope();
			case 3:
				return getConfigurations();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				// Replacement semantics: existing files are removed first, then the given
				// collection is added, so passing the current list's contents works only if they
				// were copied beforehand.
				getFiles().clear();
				getFiles().addAll((Collection<? extends CompilationUnit>)newValue);
				return;
			case 2:
				setOuterScope((GlobalScope)newValue);
				return;
			case 3:
				getConfigurations().clear();
				getConfigurations().addAll((Collection<? extends GASTMObject>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 1:
				getFiles().clear();
				return;
			case 2:
				setOuterScope((GlobalScope)null);
				return;
			case 3:
				getConfigurations().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 1:
				// An empty list reports false just like an absent one, so eIsSet is true only with
				// at least one element.
				return files != null && !files.isEmpty();
			case 2:
				return outerScope != null;
			case 3:
				return configurations != null && !configurations.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} //ProjectImpl
