/*
 * Holds one function definition in the model tree: a return type, formal parameters, constructor
 * chain initializers, body statements, member attributes, the scope the function opens, and a set
 * of modifiers. Each single child is changed through a set method that detaches the old child,
 * attaches the new one and sends the notifications as one batch. The basicSet variant only swaps
 * the field, and the inverse-remove path uses it. List children are created on first get, so eGet,
 * eSet and eUnset go through the getters rather than the fields. Feature IDs 9 to 15 are handled
 * here, and any other ID is passed to the superclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.ConstructorChainInitializer;
import at.weltatra.codeanalytics.gastm.FormalParameterDefinition;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.FunctionMemberAttributes;
import at.weltatra.codeanalytics.gastm.FunctionScope;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.ModifierMode;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.TypeReference;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class FunctionDefinitionImpl extends DefinitionImpl implements FunctionDefinition {
	/**
	 * Contained child, feature 9; null until set, and eIsSet(9) is true exactly when it is
	 * non-null.
	 */
	protected TypeReference returnType;

	/**
	 * Stays null until getFormalParameters first runs; eIsSet treats null and an empty list alike.
	 */
	protected EList<FormalParameterDefinition> formalParameters;

	/**
	 * Constructor chain initializers, feature 11, owned as contained children in order.
	 */
	protected EList<ConstructorChainInitializer> constructorChain;

	/**
	 * Body statements in order, feature 12, each contained by this object.
	 */
	protected EList<Statement> body;

	/**
	 * Contained child, feature 13; cleared to null by eInverseRemove when the child is moved to
	 * another container.
	 */
	protected FunctionMemberAttributes functionMemberAttributes;

	/**
	 * Contained child, feature 14, cleared the same way as the member attributes when it leaves
	 * this object.
	 */
	protected FunctionScope opensScope;

	/**
	 * Plain values, feature 15, kept in a unique list, so adding a mode already present leaves the
	 * list unchanged.
	 */
	protected EList<ModifierMode> modifiers;

	protected FunctionDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.FUNCTION_DEFINITION;
	}

	@Override
	public TypeReference getReturnType() {
		return returnType;
	}

	/**
	 * Swaps the field without touching either child's container link. If anyone listens, it
	 * appends a SET notification to msgs, or makes it the chain when msgs is null. The caller must
	 * dispatch the returned chain.
	 */
	public NotificationChain basicSetReturnType(TypeReference newReturnType, NotificationChain msgs) {
		TypeReference oldReturnType = returnType;
		returnType = newReturnType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldReturnType, newReturnType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setReturnType(TypeReference newReturnType) {
		// Identity check, so an equal but distinct TypeReference still counts as a change; passing
		// the current object again only sends a SET notification whose old and new values are the
		// same.
		if (newReturnType != returnType) {
			NotificationChain msgs = null;
			// The old child is released first, which drops its container link. Only then is the
			// new child attached, and the notifications from every step gather in msgs until the
			// field holds the new value.
			if (returnType != null)
				msgs = ((InternalEObject)returnType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			// eInverseAdd makes this object the new child's container, and takes the child out of
			// any container it was in before.
			if (newReturnType != null)
				msgs = ((InternalEObject)newReturnType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			msgs = basicSetReturnType(newReturnType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newReturnType, newReturnType));
	}

	@Override
	public EList<FormalParameterDefinition> getFormalParameters() {
		// Created with feature ID 10 on first access, so a fresh object returns an empty list
		// rather than null; adding a parameter makes this object its container.
		if (formalParameters == null) {
			formalParameters = new EObjectContainmentEList<FormalParameterDefinition>(FormalParameterDefinition.class, this, 10);
		}
		return formalParameters;
	}

	@Override
	public EList<ConstructorChainInitializer> getConstructorChain() {
		// Lazy like the other lists; feature ID 11 ties list changes to the constructorChain
		// feature in notifications.
		if (constructorChain == null) {
			constructorChain = new EObjectContainmentEList<ConstructorChainInitializer>(ConstructorChainInitializer.class, this, 11);
		}
		return constructorChain;
	}

	@Override
	public EList<Statement> getBody() {
		// Lazy with feature ID 12; statements added here lose their previous container.
		if (body == null) {
			body = new EObjectContainmentEList<Statement>(Statement.class, this, 12);
		}
		return body;
	}

	@Override
	public FunctionMemberAttributes getFunctionMemberAttributes() {
		return functionMemberAttributes;
	}

	public NotificationChain basicSetFunctionMemberAttributes(FunctionMemberAttributes newFunctionMemberAttributes, NotificationChain msgs) {
		FunctionMemberAttributes oldFunctionMemberAttributes = functionMemberAttributes;
		functionMemberAttributes = newFunctionMemberAttributes;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 13, oldFunctionMemberAttributes, newFunctionMemberAttributes);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setFunctionMemberAttributes(FunctionMemberAttributes newFunctionMemberAttributes) {
		if (newFunctionMemberAttributes != functionMemberAttributes) {
			NotificationChain msgs = null;
			if (functionMemberAttributes != null)
				msgs = ((InternalEObject)functionMemberAttributes).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
			if (newFunctionMemberAttributes != null)
				msgs = ((InternalEObject)newFunctionMemberAttributes).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
			msgs = basicSetFunctionMemberAttributes(newFunctionMemberAttributes, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, newFunctionMemberAttributes, newFunctionMemberAttributes));
	}

	@Override
	public FunctionScope getOpensScope() {
		return opensScope;
	}

	public NotificationChain basicSetOpensScope(FunctionScope newOpensScope, NotificationChain msgs) {
		FunctionScope oldOpensScope = opensScope;
		opensScope = newOpensScope;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 14, oldOpensScope, newOpensScope);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setOpensScope(FunctionScope newOpensScope) {
		if (newOpensScope != opensScope) {
			NotificationChain msgs = null;
			if (opensScope != null)
				msgs = ((InternalEObject)opensScope).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 14, null, msgs);
			if (newOpensScope != null)
				msgs = ((InternalEObject)newOpensScope).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 14, null, msgs);
			msgs = basicSetOpensScope(newOpensScope, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, newOpensScope, newOpensScope));
	}

	@Override
	public EList<ModifierMode> getModifiers() {
		if (modifiers == null) {
			modifiers = new EDataTypeUniqueEList<ModifierMode>(ModifierMode.class, this, 15);
		}
		return modifiers;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called back when a contained child leaves this object, for example because it was added
		// to another container. The slot is cleared, or the element dropped, without calling back
		// into the child, which has already updated its own side. Feature 15 has no case because
		// modifiers are values, not contained objects.
		switch (featureID) {
			case 9:
				return basicSetReturnType(null, msgs);
			case 10:
				return ((InternalEList<?>)getFormalParameters()).basicRemove(otherEnd, msgs);
			case 11:
				return ((InternalEList<?>)getConstructorChain()).basicRemove(otherEnd, msgs);
			case 12:
				return ((InternalEList<?>)getBody()).basicRemove(otherEnd, msgs);
			case 13:
				return basicSetFunctionMemberAttributes(null, msgs);
			case 14:
				return basicSetOpensScope(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// resolve and coreType play no part for these features and are only passed on to the
		// superclass.
		switch (featureID) {
			case 9:
				return getReturnType();
			case 10:
				return getFormalParameters();
			case 11:
				return getConstructorChain();
			case 12:
				return getBody();
			case 13:
				return getFunctionMemberAttributes();
			case 14:
				return getOpensScope();
			case 15:
				return getModifiers();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// List features are replaced wholesale: clear, then add each element of newValue in order,
		// so newValue must be a Collection. For feature 10, passing [p1, p2] removes the old
		// parameters and makes p1 and p2 the children, in that order.
		switch (featureID) {
			case 9:
				setReturnType((TypeReference)newValue);
				return;
			case 10:
				getFormalParameters().clear();
				getFormalParameters().addAll((Collection<? extends FormalParameterDefinition>)newValue);
				return;
			case 11:
				getConstructorChain().clear();
				getConstructorChain().addAll((Collection<? extends ConstructorChainInitializer>)newValue);
				return;
			case 12:
				getBody().clear();
				getBody().addAll((Collection<? extends Statement>)newValue);
				return;
			case 13:
				setFunctionMemberAttributes((FunctionMemberAttributes)newValue);
				return;
			case 14:
				setOpensScope((FunctionScope)newValue);
				return;
			case 15:
				getModifiers().clear();
				getModifiers().addAll((Collection<? extends ModifierMode>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Each case returns the feature to the state eIsSet reports as unset: null for single
		// children, an empty list for lists.
		switch (featureID) {
			case 9:
				setReturnType((TypeReference)null);
				return;
			case 10:
				getFormalParameters().clear();
				return;
			case 11:
				getConstructorChain().clear();
				return;
			case 12:
				getBody().clear();
				return;
			case 13:
				setFunctionMemberAttributes((FunctionMemberAttributes)null);
				return;
			case 14:
				setOpensScope((FunctionScope)null);
				return;
			case 15:
				getModifiers().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Reads the fields directly so a check never creates the lazy lists, and an empty list
		// counts as unset. Example: after getBody() on a fresh object, body is an empty list and
		// eIsSet(12) is still false.
		switch (featureID) {
			case 9:
				return returnType != null;
			case 10:
				return formalParameters != null && !formalParameters.isEmpty();
			case 11:
				return constructorChain != null && !constructorChain.isEmpty();
			case 12:
				return body != null && !body.isEmpty();
			case 13:
				return functionMemberAttributes != null;
			case 14:
				return opensScope != null;
			case 15:
				return modifiers != null && !modifiers.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} //FunctionDefinitionImpl
