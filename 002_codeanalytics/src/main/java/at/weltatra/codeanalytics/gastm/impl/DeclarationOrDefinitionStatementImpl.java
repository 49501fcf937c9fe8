/*
 * Makes a statement hold one contained DefinitionObject under feature ID 4, beside the features
 * inherited from StatementImpl. setDeclOrDefn releases the current object, attaches the new one
 * and stores it through basicSetDeclOrDefn. It then dispatches the collected notifications in one
 * go. eInverseRemove clears the field when the object moves elsewhere, and the reflective methods
 * route ID 4 here and every other ID to the superclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.DeclarationOrDefinitionStatement;
import at.weltatra.codeanalytics.gastm.DefinitionObject;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class DeclarationOrDefinitionStatementImpl extends StatementImpl implements DeclarationOrDefinitionStatement {
	/**
	 * Null until set; eIsSet reports the feature as set exactly when this field is non-null.
	 */
	protected DefinitionObject declOrDefn;

	protected DeclarationOrDefinitionStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.DECLARATION_OR_DEFINITION_STATEMENT;
	}

	@Override
	public DefinitionObject getDeclOrDefn() {
		return declOrDefn;
	}

	public NotificationChain basicSetDeclOrDefn(DefinitionObject newDeclOrDefn, NotificationChain msgs) {
		DefinitionObject oldDeclOrDefn = declOrDefn;
		declOrDefn = newDeclOrDefn;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldDeclOrDefn, newDeclOrDefn);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDeclOrDefn(DefinitionObject newDeclOrDefn) {
		// When the same object is passed again, nothing is detached or attached. Only a touch
		// notification with equal old and new values goes out.
		if (newDeclOrDefn != declOrDefn) {
			NotificationChain msgs = null;
			if (declOrDefn != null)
				msgs = ((InternalEObject)declOrDefn).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newDeclOrDefn != null)
				msgs = ((InternalEObject)newDeclOrDefn).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetDeclOrDefn(newDeclOrDefn, msgs);
			// msgs stays null when no step produced a notification, for example when nothing is
			// listening, and then nothing is dispatched.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newDeclOrDefn, newDeclOrDefn));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				return basicSetDeclOrDefn(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getDeclOrDefn();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setDeclOrDefn((DefinitionObject)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setDeclOrDefn((DefinitionObject)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return declOrDefn != null;
		}
		return super.eIsSet(featureID);
	}
} //DeclarationOrDefinitionStatementImpl
