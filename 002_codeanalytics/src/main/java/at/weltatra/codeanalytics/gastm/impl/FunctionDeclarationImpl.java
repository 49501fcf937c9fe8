/*
 * Adds to DeclarationImpl three containment features: a TypeReference return type under feature ID
 * 10, a list of FormalParameterDeclaration objects under ID 11, and a FunctionMemberAttributes
 * object under ID 12. The two single references follow the EMF containment sequence in their
 * setters: release the old child with eInverseRemove, adopt the new one with eInverseAdd, store
 * the field through the matching basicSet method, then dispatch the collected notifications. The
 * parameter list is created lazily and its EMF containment list handles ownership. eInverseRemove,
 * eGet, eSet, eUnset and eIsSet route IDs 10 to 12 to these members and pass any other ID up to
 * DeclarationImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.FormalParameterDeclaration;
import at.weltatra.codeanalytics.gastm.FunctionDeclaration;
import at.weltatra.codeanalytics.gastm.FunctionMemberAttributes;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.TypeReference;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class FunctionDeclarationImpl extends DeclarationImpl implements FunctionDeclaration {
	/**
	 * Contained return type; replacing it through setReturnType releases the previous
	 * TypeReference as a child of this object.
	 */
	protected TypeReference returnType;

	/**
	 * Null until getFormalParameters first runs; code that reads the field directly must allow for
	 * that.
	 */
	protected EList<FormalParameterDeclaration> formalParameters;

	protected FunctionMemberAttributes functionMemberAttributes;

	protected FunctionDeclarationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.FUNCTION_DECLARATION;
	}

	@Override
	public TypeReference getReturnType() {
		return returnType;
	}

	/**
	 * Assigns the field and, when listeners exist, appends a SET notification for ID 10 to msgs,
	 * creating the chain if msgs was null; the child itself is not told.
	 */
	public NotificationChain basicSetReturnType(TypeReference newReturnType, NotificationChain msgs) {
		TypeReference oldReturnType = returnType;
		returnType = newReturnType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldReturnType, newReturnType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setReturnType(TypeReference newReturnType) {
		// A different TypeReference triggers release and adoption; passing the current one only
		// re-sends a SET notification whose old and new values are the same object.
		if (newReturnType != returnType) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE - 10 is how EMF marks containment slot 10 of this object, so
			// the old return type stops naming this object as its container.
			if (returnType != null)
				msgs = ((InternalEObject)returnType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			if (newReturnType != null)
				msgs = ((InternalEObject)newReturnType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			msgs = basicSetReturnType(newReturnType, msgs);
			// msgs stays null when no listener or inverse call queued anything, in which case
			// there is nothing to dispatch.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newReturnType, newReturnType));
	}

	@Override
	public EList<FormalParameterDeclaration> getFormalParameters() {
		if (formalParameters == null) {
			// Passing this object and ID 11 lets the EMF containment list make this object the
			// container of each parameter added.
			formalParameters = new EObjectContainmentEList<FormalParameterDeclaration>(FormalParameterDeclaration.class, this, 11);
		}
		return formalParameters;
	}

	@Override
	public FunctionMemberAttributes getFunctionMemberAttributes() {
		return functionMemberAttributes;
	}

	/**
	 * Same inner step as basicSetReturnType but for slot 12: field assignment plus an optional
	 * queued SET notification, without informing the child.
	 */
	public NotificationChain basicSetFunctionMemberAttributes(FunctionMemberAttributes newFunctionMemberAttributes, NotificationChain msgs) {
		FunctionMemberAttributes oldFunctionMemberAttributes = functionMemberAttributes;
		functionMemberAttributes = newFunctionMemberAttributes;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 12, oldFunctionMemberAttributes, newFunctionMemberAttributes);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setFunctionMemberAttributes(FunctionMemberAttributes newFunctionMemberAttributes) {
		// Same sequence as setReturnType, with EOPPOSITE_FEATURE_BASE - 12 telling the old and new
		// attribute objects which slot of this object they leave or join.
		if (newFunctionMemberAttributes != functionMemberAttributes) {
			NotificationChain msgs = null;
			if (functionMemberAttributes != null)
				msgs = ((InternalEObject)functionMemberAttributes).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 12, null, msgs);
			if (newFunctionMemberAttributes != null)
				msgs = ((InternalEObject)newFunctionMemberAttributes).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 12, null, msgs);
			msgs = basicSetFunctionMemberAttributes(newFunctionMemberAttributes, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, newFunctionMemberAttributes, newFunctionMemberAttributes));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 10:
				// Called from the child's side, so each single slot is cleared only here, and a
				// detached parameter is taken out of the list with basicRemove, with no call back
				// into the child.
				return basicSetReturnType(null, msgs);
			case 11:
				return ((InternalEList<?>)getFormalParameters()).basicRemove(otherEnd, msgs);
			case 12:
				return basicSetFunctionMemberAttributes(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 10:
				return getReturnType();
			case 11:
				return getFormalParameters();
			case 12:
				return getFunctionMemberAttributes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 10:
				setReturnType((TypeReference)newValue);
				return;
			case 11:
				// Clear-then-addAll replaces the parameter list; newValue must be a Collection or
				// the cast throws ClassCastException.
				getFormalParameters().clear();
				getFormalParameters().addAll((Collection<? extends FormalParameterDeclaration>)newValue);
				return;
			case 12:
				// The cast requires a FunctionMemberAttributes or null; another type fails before
				// any state changes.
				setFunctionMemberAttributes((FunctionMemberAttributes)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 10:
				// Single references are unset through their setters, so the old children are
				// released and listeners notified, while the parameter list is only emptied.
				setReturnType((TypeReference)null);
				return;
			case 11:
				getFormalParameters().clear();
				return;
			case 12:
				setFunctionMemberAttributes((FunctionMemberAttributes)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 10:
				// Single references count as set when non-null; the list is read through its field
				// so checking does not create it, and an empty list counts as unset.
				return returnType != null;
			case 11:
				return formalParameters != null && !formalParameters.isEmpty();
			case 12:
				return functionMemberAttributes != null;
		}
		return super.eIsSet(featureID);
	}
} //FunctionDeclarationImpl
