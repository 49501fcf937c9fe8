/*
 * Statement node for a block. It owns an ordered containment list of sub-statements under feature
 * ID 4 and one contained BlockScope under ID 5. The statement list is created on first access. The
 * scope is replaced through setOpensScope, which detaches the old scope, attaches the new one,
 * stores it and dispatches all notifications together. Reflective calls with IDs 4 and 5 reach
 * these members; other IDs go to StatementImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.BlockScope;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Statement;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class BlockStatementImpl extends StatementImpl implements BlockStatement {
	/**
	 * Null until getSubStatements first runs; eIsSet checks it directly so that a query does not
	 * allocate it.
	 */
	protected EList<Statement> subStatements;

	protected BlockScope opensScope;

	protected BlockStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.BLOCK_STATEMENT;
	}

	@Override
	public EList<Statement> getSubStatements() {
		if (subStatements == null) {
			// The 4 must match the case 4 branches below, which handle removals and reflection for
			// this list.
			subStatements = new EObjectContainmentEList<Statement>(Statement.class, this, 4);
		}
		return subStatements;
	}

	@Override
	public BlockScope getOpensScope() {
		return opensScope;
	}

	/**
	 * Only assigns the field and queues a SET event for ID 5; container links are left to the
	 * caller, which dispatches the chain.
	 */
	public NotificationChain basicSetOpensScope(BlockScope newOpensScope, NotificationChain msgs) {
		BlockScope oldOpensScope = opensScope;
		opensScope = newOpensScope;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldOpensScope, newOpensScope);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setOpensScope(BlockScope newOpensScope) {
		// Example: swapping scope S1 for S2 detaches S1, attaches S2 (EMF first removes S2 from
		// any other container), stores S2 and dispatches SET(5, S1, S2). Setting the current scope
		// again does no relinking and only notifies listeners, with equal old and new values.
		if (newOpensScope != opensScope) {
			NotificationChain msgs = null;
			if (opensScope != null)
				msgs = ((InternalEObject)opensScope).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newOpensScope != null)
				msgs = ((InternalEObject)newOpensScope).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetOpensScope(newOpensScope, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newOpensScope, newOpensScope));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				// A sub-statement leaving this block from its own side is removed from the list
				// without another inverse call.
				return ((InternalEList<?>)getSubStatements()).basicRemove(otherEnd, msgs);
			case 5:
				// The scope is detaching itself, so only the field is cleared here.
				return basicSetOpensScope(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getSubStatements();
			case 5:
				return getOpensScope();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				// Replaces all sub-statements: clear detaches the old ones, then addAll attaches
				// the given ones in order; newValue must be a Collection of Statement.
				getSubStatements().clear();
				getSubStatements().addAll((Collection<? extends Statement>)newValue);
				return;
			case 5:
				setOpensScope((BlockScope)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				getSubStatements().clear();
				return;
			case 5:
				setOpensScope((BlockScope)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				// Empty and never-created statement lists both count as unset.
				return subStatements != null && !subStatements.isEmpty();
			case 5:
				return opensScope != null;
		}
		return super.eIsSet(featureID);
	}
} //BlockStatementImpl
