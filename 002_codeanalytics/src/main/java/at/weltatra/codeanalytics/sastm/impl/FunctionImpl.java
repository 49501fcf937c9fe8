/*
 * Model object for a Function: a POU that also carries the features of DeclarationOrDefinition,
 * Definition and FunctionDefinition at IDs 9 to 20, plus an output-declaration reference at 21.
 * Contained single values follow one pattern: the public setter detaches the old child, attaches
 * the new one, calls the matching basicSet to store and queue a notification, then dispatches. The
 * output declaration is instead a plain reference that may hold a proxy, resolved on read.
 * Reflective eGet, eSet, eUnset and eIsSet dispatch on the same IDs. The two mapping methods
 * translate them to the inherited interfaces' numbering, and any other ID goes to POUImpl.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.AccessKind;
import at.weltatra.codeanalytics.gastm.ConstructorChainInitializer;
import at.weltatra.codeanalytics.gastm.DeclarationOrDefinition;
import at.weltatra.codeanalytics.gastm.Definition;
import at.weltatra.codeanalytics.gastm.FormalParameterDefinition;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.FunctionMemberAttributes;
import at.weltatra.codeanalytics.gastm.FunctionScope;
import at.weltatra.codeanalytics.gastm.ModifierMode;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.StorageSpecification;
import at.weltatra.codeanalytics.gastm.TypeReference;
import at.weltatra.codeanalytics.gastm.VariableDefinition;
import at.weltatra.codeanalytics.sastm.Function;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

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

/**
 * An implementation of the model object '<em><b>Function</b></em>'.
 */
public class FunctionImpl extends POUImpl implements Function {
	/**
	 * Contained child at feature 9; DeclarationOrDefinition numbers it 4.
	 */
	protected StorageSpecification storageSpecifiers;

	/**
	 * Contained child at feature 10, replaced through setAccessKind so the previous one is
	 * detached.
	 */
	protected AccessKind accessKind;

	protected static final String LINKAGE_SPECIFIER_EDEFAULT = null;
	/**
	 * Plain string attribute at feature 11 with a null default. It holds no child, so it has
	 * neither a basicSet nor inverse handling.
	 */
	protected String linkageSpecifier = LINKAGE_SPECIFIER_EDEFAULT;

	/**
	 * Contained Name at feature 12; Definition numbers it 7.
	 */
	protected Name identifierName;

	/**
	 * Contained TypeReference at feature 13; Definition numbers it 8.
	 */
	protected TypeReference definitionType;

	/**
	 * Contained TypeReference at feature 14, the first of the FunctionDefinition features.
	 */
	protected TypeReference returnType;

	/**
	 * Lazily created containment list at feature 15.
	 */
	protected EList<FormalParameterDefinition> formalParameters;

	/**
	 * Lazily created containment list at feature 16.
	 */
	protected EList<ConstructorChainInitializer> constructorChain;

	/**
	 * Lazily created containment list at feature 17 holding the statements in the order they were
	 * added.
	 */
	protected EList<Statement> body;

	/**
	 * Contained child at feature 18.
	 */
	protected FunctionMemberAttributes functionMemberAttributes;

	/**
	 * Contained FunctionScope at feature 19.
	 */
	protected FunctionScope opensScope;

	/**
	 * ModifierMode values at feature 20, no children.
	 */
	protected EList<ModifierMode> modifiers;

	/**
	 * Non-containment reference at feature 21. The target is held elsewhere, may be a proxy until
	 * getOutputDeclaration resolves it, and is never detached or attached by this class.
	 */
	protected VariableDefinition outputDeclaration;

	protected FunctionImpl() {
		super();
	}

	/**
	 * Reports FUNCTION as the metaclass; DummyImpl overrides this with its own.
	 */
	@Override
	protected EClass eStaticClass() {
		return SASTMPackage.Literals.FUNCTION;
	}

	@Override
	public StorageSpecification getStorageSpecifiers() {
		return storageSpecifiers;
	}

	/**
	 * Swaps the field and, if anyone listens, adds a SET notification for feature 9 to msgs,
	 * starting a chain when msgs is null. It does not update container links, so direct callers
	 * must handle those and dispatch the result.
	 */
	public NotificationChain basicSetStorageSpecifiers(StorageSpecification newStorageSpecifiers, NotificationChain msgs) {
		StorageSpecification oldStorageSpecifiers = storageSpecifiers;
		storageSpecifiers = newStorageSpecifiers;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldStorageSpecifiers, newStorageSpecifiers);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setStorageSpecifiers(StorageSpecification newStorageSpecifiers) {
		// Identity comparison: a different but equal object still counts as a change. On change,
		// the old child is detached and the new one attached via EOPPOSITE_FEATURE_BASE - 9, then
		// the field is stored and all notifications fire together. Without a change, listeners
		// still get a SET with identical old and new values.
		if (newStorageSpecifiers != storageSpecifiers) {
			NotificationChain msgs = null;
			if (storageSpecifiers != null)
				msgs = ((InternalEObject)storageSpecifiers).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			if (newStorageSpecifiers != null)
				msgs = ((InternalEObject)newStorageSpecifiers).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			msgs = basicSetStorageSpecifiers(newStorageSpecifiers, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newStorageSpecifiers, newStorageSpecifiers));
	}

	@Override
	public AccessKind getAccessKind() {
		return accessKind;
	}

	/**
	 * Same store-and-queue step as basicSetStorageSpecifiers, for feature 10.
	 */
	public NotificationChain basicSetAccessKind(AccessKind newAccessKind, NotificationChain msgs) {
		AccessKind oldAccessKind = accessKind;
		accessKind = newAccessKind;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldAccessKind, newAccessKind);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setAccessKind(AccessKind newAccessKind) {
		// Detach, attach, store, dispatch for feature 10. When the child is taken away from
		// elsewhere, eInverseRemove calls basicSetAccessKind(null) instead.
		if (newAccessKind != accessKind) {
			NotificationChain msgs = null;
			if (accessKind != null)
				msgs = ((InternalEObject)accessKind).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			if (newAccessKind != null)
				msgs = ((InternalEObject)newAccessKind).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			msgs = basicSetAccessKind(newAccessKind, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newAccessKind, newAccessKind));
	}

	@Override
	public String getLinkageSpecifier() {
		return linkageSpecifier;
	}

	@Override
	public void setLinkageSpecifier(String newLinkageSpecifier) {
		// Notifies with the old and new string whenever listeners exist, even if they are equal. A
		// string needs no container bookkeeping.
		String oldLinkageSpecifier = linkageSpecifier;
		linkageSpecifier = newLinkageSpecifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldLinkageSpecifier, linkageSpecifier));
	}

	@Override
	public Name getIdentifierName() {
		return identifierName;
	}

	/**
	 * Store-and-queue step for feature 12, used by setIdentifierName and by eInverseRemove.
	 */
	public NotificationChain basicSetIdentifierName(Name newIdentifierName, NotificationChain msgs) {
		Name oldIdentifierName = identifierName;
		identifierName = newIdentifierName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 12, oldIdentifierName, newIdentifierName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setIdentifierName(Name newIdentifierName) {
		// Same sequence as the other contained setters; dispatch happens once at the end so
		// detach, attach and set reach listeners as one chain.
		if (newIdentifierName != identifierName) {
			NotificationChain msgs = null;
			if (identifierName != null)
				msgs = ((InternalEObject)identifierName).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 12, null, msgs);
			if (newIdentifierName != null)
				msgs = ((InternalEObject)newIdentifierName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 12, null, msgs);
			msgs = basicSetIdentifierName(newIdentifierName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, newIdentifierName, newIdentifierName));
	}

	@Override
	public TypeReference getDefinitionType() {
		return definitionType;
	}

	/**
	 * Store-and-queue step for feature 13.
	 */
	public NotificationChain basicSetDefinitionType(TypeReference newDefinitionType, NotificationChain msgs) {
		TypeReference oldDefinitionType = definitionType;
		definitionType = newDefinitionType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 13, oldDefinitionType, newDefinitionType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDefinitionType(TypeReference newDefinitionType) {
		// Detach, attach, store, dispatch for feature 13.
		if (newDefinitionType != definitionType) {
			NotificationChain msgs = null;
			if (definitionType != null)
				msgs = ((InternalEObject)definitionType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
			if (newDefinitionType != null)
				msgs = ((InternalEObject)newDefinitionType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
			msgs = basicSetDefinitionType(newDefinitionType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, newDefinitionType, newDefinitionType));
	}

	@Override
	public TypeReference getReturnType() {
		return returnType;
	}

	/**
	 * Store-and-queue step for feature 14.
	 */
	public NotificationChain basicSetReturnType(TypeReference newReturnType, NotificationChain msgs) {
		TypeReference oldReturnType = returnType;
		returnType = newReturnType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 14, oldReturnType, newReturnType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setReturnType(TypeReference newReturnType) {
		// Detach, attach, store, dispatch for feature 14.
		if (newReturnType != returnType) {
			NotificationChain msgs = null;
			if (returnType != null)
				msgs = ((InternalEObject)returnType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 14, null, msgs);
			if (newReturnType != null)
				msgs = ((InternalEObject)newReturnType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 14, null, msgs);
			msgs = basicSetReturnType(newReturnType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, newReturnType, newReturnType));
	}

	@Override
	public EList<FormalParameterDefinition> getFormalParameters() {
		// Feature 15 is recorded for each added parameter as the feature that contains it.
		if (formalParameters == null) {
			formalParameters = new EObjectContainmentEList<FormalParameterDefinition>(FormalParameterDefinition.class, this, 15);
		}
		return formalParameters;
	}

	@Override
	public EList<ConstructorChainInitializer> getConstructorChain() {
		if (constructorChain == null) {
			// Created lazily at feature 16.
			constructorChain = new EObjectContainmentEList<ConstructorChainInitializer>(ConstructorChainInitializer.class, this, 16);
		}
		return constructorChain;
	}

	@Override
	public EList<Statement> getBody() {
		if (body == null) {
			// Created lazily at feature 17.
			body = new EObjectContainmentEList<Statement>(Statement.class, this, 17);
		}
		return body;
	}

	@Override
	public FunctionMemberAttributes getFunctionMemberAttributes() {
		return functionMemberAttributes;
	}

	/**
	 * Store-and-queue step for feature 18.
	 */
	public NotificationChain basicSetFunctionMemberAttributes(FunctionMemberAttributes newFunctionMemberAttributes, NotificationChain msgs) {
		FunctionMemberAttributes oldFunctionMemberAttributes = functionMemberAttributes;
		functionMemberAttributes = newFunctionMemberAttributes;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 18, oldFunctionMemberAttributes, newFunctionMemberAttributes);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setFunctionMemberAttributes(FunctionMemberAttributes newFunctionMemberAttributes) {
		// Detach, attach, store, dispatch for feature 18.
		if (newFunctionMemberAttributes != functionMemberAttributes) {
			NotificationChain msgs = null;
			if (functionMemberAttributes != null)
				msgs = ((InternalEObject)functionMemberAttributes).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 18, null, msgs);
			if (newFunctionMemberAttributes != null)
				msgs = ((InternalEObject)newFunctionMemberAttributes).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 18, null, msgs);
			msgs = basicSetFunctionMemberAttributes(newFunctionMemberAttributes, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, newFunctionMemberAttributes, newFunctionMemberAttributes));
	}

	@Override
	public FunctionScope getOpensScope() {
		return opensScope;
	}

	/**
	 * Store-and-queue step for feature 19.
	 */
	public NotificationChain basicSetOpensScope(FunctionScope newOpensScope, NotificationChain msgs) {
		FunctionScope oldOpensScope = opensScope;
		opensScope = newOpensScope;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 19, oldOpensScope, newOpensScope);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setOpensScope(FunctionScope newOpensScope) {
		// Detach, attach, store, dispatch for feature 19.
		if (newOpensScope != opensScope) {
			NotificationChain msgs = null;
			if (opensScope != null)
				msgs = ((InternalEObject)opensScope).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 19, null, msgs);
			if (newOpensScope != null)
				msgs = ((InternalEObject)newOpensScope).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 19, null, msgs);
			msgs = basicSetOpensScope(newOpensScope, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, newOpensScope, newOpensScope));
	}

	@Override
	public EList<ModifierMode> getModifiers() {
		if (modifiers == null) {
			// Unique data-type list at feature 20: adding a ModifierMode already present is
			// rejected.
			modifiers = new EDataTypeUniqueEList<ModifierMode>(ModifierMode.class, this, 20);
		}
		return modifiers;
	}

	@Override
	public VariableDefinition getOutputDeclaration() {
		// A proxy target is resolved on read. If resolution yields a different object, the field
		// is overwritten with it and, when listeners exist, a RESOLVE notification for feature 21
		// carries the old proxy and the new object. If resolution yields the same proxy, that
		// proxy is returned.
		if (outputDeclaration != null && outputDeclaration.eIsProxy()) {
			InternalEObject oldOutputDeclaration = (InternalEObject)outputDeclaration;
			outputDeclaration = (VariableDefinition)eResolveProxy(oldOutputDeclaration);
			if (outputDeclaration != oldOutputDeclaration) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 21, oldOutputDeclaration, outputDeclaration));
			}
		}
		return outputDeclaration;
	}

	/**
	 * Returns the stored value as is, possibly an unresolved proxy, with no notification.
	 */
	public VariableDefinition basicGetOutputDeclaration() {
		return outputDeclaration;
	}

	@Override
	public void setOutputDeclaration(VariableDefinition newOutputDeclaration) {
		// Plain reference: no inverse calls and no basicSet, just store and notify SET with the
		// previous value. Passing the current value still notifies.
		VariableDefinition oldOutputDeclaration = outputDeclaration;
		outputDeclaration = newOutputDeclaration;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldOutputDeclaration, outputDeclaration));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Only contained features reach here. 11 (string), 20 (data values) and 21 (plain
		// reference) are absent because no child is held through them.
		switch (featureID) {
			case 9:
				return basicSetStorageSpecifiers(null, msgs);
			case 10:
				return basicSetAccessKind(null, msgs);
			case 12:
				return basicSetIdentifierName(null, msgs);
			case 13:
				return basicSetDefinitionType(null, msgs);
			case 14:
				return basicSetReturnType(null, msgs);
			case 15:
				return ((InternalEList<?>)getFormalParameters()).basicRemove(otherEnd, msgs);
			case 16:
				return ((InternalEList<?>)getConstructorChain()).basicRemove(otherEnd, msgs);
			case 17:
				return ((InternalEList<?>)getBody()).basicRemove(otherEnd, msgs);
			case 18:
				return basicSetFunctionMemberAttributes(null, msgs);
			case 19:
				return basicSetOpensScope(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getStorageSpecifiers();
			case 10:
				return getAccessKind();
			case 11:
				return getLinkageSpecifier();
			case 12:
				return getIdentifierName();
			case 13:
				return getDefinitionType();
			case 14:
				return getReturnType();
			case 15:
				return getFormalParameters();
			case 16:
				return getConstructorChain();
			case 17:
				return getBody();
			case 18:
				return getFunctionMemberAttributes();
			case 19:
				return getOpensScope();
			case 20:
				return getModifiers();
			case 21:
				// The resolve flag chooses between proxy resolution and the raw stored reference
				// for feature 21.
				if (resolve) return getOutputDeclaration();
				return basicGetOutputDeclaration();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// Each case casts newValue to the feature's type, so a mismatched value throws
		// ClassCastException. List features are replaced wholesale by clear then addAll.
		switch (featureID) {
			case 9:
				setStorageSpecifiers((StorageSpecification)newValue);
				return;
			case 10:
				setAccessKind((AccessKind)newValue);
				return;
			case 11:
				setLinkageSpecifier((String)newValue);
				return;
			case 12:
				setIdentifierName((Name)newValue);
				return;
			case 13:
				setDefinitionType((TypeReference)newValue);
				return;
			case 14:
				setReturnType((TypeReference)newValue);
				return;
			case 15:
				getFormalParameters().clear();
				getFormalParameters().addAll((Collection<? extends FormalParameterDefinition>)newValue);
				return;
			case 16:
				getConstructorChain().clear();
				getConstructorChain().addAll((Collection<? extends ConstructorChainInitializer>)newValue);
				return;
			case 17:
				getBody().clear();
				getBody().addAll((Collection<? extends Statement>)newValue);
				return;
			case 18:
				setFunctionMemberAttributes((FunctionMemberAttributes)newValue);
				return;
			case 19:
				setOpensScope((FunctionScope)newValue);
				return;
			case 20:
				getModifiers().clear();
				getModifiers().addAll((Collection<? extends ModifierMode>)newValue);
				return;
			case 21:
				setOutputDeclaration((VariableDefinition)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Resets to null defaults through the public setters, so contained children are detached
		// and notifications go out as for a normal set. Lists are simply cleared.
		switch (featureID) {
			case 9:
				setStorageSpecifiers((StorageSpecification)null);
				return;
			case 10:
				setAccessKind((AccessKind)null);
				return;
			case 11:
				setLinkageSpecifier(LINKAGE_SPECIFIER_EDEFAULT);
				return;
			case 12:
				setIdentifierName((Name)null);
				return;
			case 13:
				setDefinitionType((TypeReference)null);
				return;
			case 14:
				setReturnType((TypeReference)null);
				return;
			case 15:
				getFormalParameters().clear();
				return;
			case 16:
				getConstructorChain().clear();
				return;
			case 17:
				getBody().clear();
				return;
			case 18:
				setFunctionMemberAttributes((FunctionMemberAttributes)null);
				return;
			case 19:
				setOpensScope((FunctionScope)null);
				return;
			case 20:
				getModifiers().clear();
				return;
			case 21:
				setOutputDeclaration((VariableDefinition)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Set means non-null for single features and non-empty for lists. For example, a function
		// whose body list was fetched but never filled reports feature 17 as unset.
		switch (featureID) {
			case 9:
				return storageSpecifiers != null;
			case 10:
				return accessKind != null;
			case 11:
				// LINKAGE_SPECIFIER_EDEFAULT is null, so this reduces to linkageSpecifier != null.
				return LINKAGE_SPECIFIER_EDEFAULT == null ? linkageSpecifier != null : !LINKAGE_SPECIFIER_EDEFAULT.equals(linkageSpecifier);
			case 12:
				return identifierName != null;
			case 13:
				return definitionType != null;
			case 14:
				return returnType != null;
			case 15:
				return formalParameters != null && !formalParameters.isEmpty();
			case 16:
				return constructorChain != null && !constructorChain.isEmpty();
			case 17:
				return body != null && !body.isEmpty();
			case 18:
				return functionMemberAttributes != null;
			case 19:
				return opensScope != null;
			case 20:
				return modifiers != null && !modifiers.isEmpty();
			case 21:
				return outputDeclaration != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// DeclarationOrDefinition sees 9, 10 and 11 as 4, 5 and 6. Definition sees 12 and 13 as 7
		// and 8. FunctionDefinition sees 14 to 20 as 9 to 15, each shifted down by 5. Feature 21
		// has no counterpart and yields -1 for all three.
		if (baseClass == DeclarationOrDefinition.class) {
			switch (derivedFeatureID) {
				case 9: return 4;
				case 10: return 5;
				case 11: return 6;
				default: return -1;
			}
		}
		if (baseClass == Definition.class) {
			switch (derivedFeatureID) {
				case 12: return 7;
				case 13: return 8;
				default: return -1;
			}
		}
		if (baseClass == FunctionDefinition.class) {
			switch (derivedFeatureID) {
				case 14: return 9;
				case 15: return 10;
				case 16: return 11;
				case 17: return 12;
				case 18: return 13;
				case 19: return 14;
				case 20: return 15;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// Reverse direction, e.g. FunctionDefinition feature 12 gives 17 (body) and Definition
		// feature 7 gives 12 (identifierName). Classes not listed go to POUImpl.
		if (baseClass == DeclarationOrDefinition.class) {
			switch (baseFeatureID) {
				case 4: return 9;
				case 5: return 10;
				case 6: return 11;
				default: return -1;
			}
		}
		if (baseClass == Definition.class) {
			switch (baseFeatureID) {
				case 7: return 12;
				case 8: return 13;
				default: return -1;
			}
		}
		if (baseClass == FunctionDefinition.class) {
			switch (baseFeatureID) {
				case 9: return 14;
				case 10: return 15;
				case 11: return 16;
				case 12: return 17;
				case 13: return 18;
				case 14: return 19;
				case 15: return 20;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// For a non-proxy only linkageSpecifier is appended, e.g. " (linkageSpecifier: null)" when
		// unset; contained children are not printed.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (linkageSpecifier: ");
		result.append(linkageSpecifier);
		result.append(')');
		return result.toString();
	}

} //FunctionImpl
