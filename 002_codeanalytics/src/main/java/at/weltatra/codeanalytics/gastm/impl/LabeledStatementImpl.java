/*
 * Implements a labeled statement that owns a LabelDefinition under feature ID 4 and the statement
 * it labels under ID 5. The definition is owned here, unlike the non-owning reference
 * LabelAccessImpl keeps to a LabelDefinition. Setters detach the old child, attach the new, store
 * through basicSet and dispatch once; the reflective switches map IDs 4 and 5 and defer the rest
 * to StatementImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.LabelDefinition;
import at.weltatra.codeanalytics.gastm.LabeledStatement;
import at.weltatra.codeanalytics.gastm.Statement;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class LabeledStatementImpl extends StatementImpl implements LabeledStatement {
	/**
	 * Owned: attaching a definition here moves it out of any earlier container, while label
	 * accesses elsewhere only point at it.
	 */
	protected LabelDefinition label;

	protected Statement statement;

	protected LabeledStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.LABELED_STATEMENT;
	}

	@Override
	public LabelDefinition getLabel() {
		return label;
	}

	/**
	 * Stores the label without updating container links and queues a SET notification when
	 * listeners exist; the returned chain must be dispatched by the caller.
	 */
	public NotificationChain basicSetLabel(LabelDefinition newLabel, NotificationChain msgs) {
		LabelDefinition oldLabel = label;
		label = newLabel;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldLabel, newLabel);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setLabel(LabelDefinition newLabel) {
		// Assigning the definition already held skips the inverse steps and sends a notification
		// whose old and new values are equal.
		if (newLabel != label) {
			NotificationChain msgs = null;
			if (label != null)
				msgs = ((InternalEObject)label).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newLabel != null)
				msgs = ((InternalEObject)newLabel).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetLabel(newLabel, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newLabel, newLabel));
	}

	@Override
	public Statement getStatement() {
		return statement;
	}

	/**
	 * Same store-and-queue step as basicSetLabel, for the labeled statement under feature 5.
	 */
	public NotificationChain basicSetStatement(Statement newStatement, NotificationChain msgs) {
		Statement oldStatement = statement;
		statement = newStatement;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldStatement, newStatement);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setStatement(Statement newStatement) {
		// For example, giving this node a statement that another LabeledStatement holds makes the
		// eInverseAdd step remove it there, so the other node's statement becomes null through its
		// eInverseRemove.
		if (newStatement != statement) {
			NotificationChain msgs = null;
			if (statement != null)
				msgs = ((InternalEObject)statement).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newStatement != null)
				msgs = ((InternalEObject)newStatement).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetStatement(newStatement, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newStatement, newStatement));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Clears only this side's field when an owned child moves away; ID 4 drops the label, ID 5
		// the statement, and notifications come back in msgs.
		switch (featureID) {
			case 4:
				return basicSetLabel(null, msgs);
			case 5:
				return basicSetStatement(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Both features are plain fields, so the resolve and coreType flags make no difference
		// here.
		switch (featureID) {
			case 4:
				return getLabel();
			case 5:
				return getStatement();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// newValue is cast to the feature's type, so a wrong type fails with ClassCastException
		// before anything changes.
		switch (featureID) {
			case 4:
				setLabel((LabelDefinition)newValue);
				return;
			case 5:
				setStatement((Statement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unset calls the setter with null, detaching the child and notifying as any other change
		// would.
		switch (featureID) {
			case 4:
				setLabel((LabelDefinition)null);
				return;
			case 5:
				setStatement((Statement)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Set means non-null; there is no separate unset flag.
		switch (featureID) {
			case 4:
				return label != null;
			case 5:
				return statement != null;
		}
		return super.eIsSet(featureID);
	}
} //LabeledStatementImpl
