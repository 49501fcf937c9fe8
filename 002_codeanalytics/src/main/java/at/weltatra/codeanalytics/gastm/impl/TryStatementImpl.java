/*
 * Models a try statement as three contained parts: a guarded statement under feature ID 4, an
 * ordered list of catch blocks under ID 5, and a final statement under ID 6. Each single child is
 * replaced by detaching the old one, attaching the new one, assigning the field through its
 * basicSet method and then dispatching the collected notifications once. The reflective switches
 * route these three IDs here and hand any other ID to StatementImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.CatchBlock;
import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.TryStatement;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class TryStatementImpl extends StatementImpl implements TryStatement {
	protected Statement guardedStatement;

	protected EList<CatchBlock> catchBlocks;

	protected Statement finalStatement;

	protected TryStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.TRY_STATEMENT;
	}

	@Override
	public Statement getGuardedStatement() {
		return guardedStatement;
	}

	/**
	 * Sets the field without informing either child. If listeners are attached, it queues a SET
	 * notification for ID 4 on msgs, creating the chain when msgs is null. Callers dispatch the
	 * returned chain.
	 */
	public NotificationChain basicSetGuardedStatement(Statement newGuardedStatement, NotificationChain msgs) {
		Statement oldGuardedStatement = guardedStatement;
		guardedStatement = newGuardedStatement;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldGuardedStatement, newGuardedStatement);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setGuardedStatement(Statement newGuardedStatement) {
		// With a different object, the old child gets eInverseRemove and the new one eInverseAdd
		// before the field changes. Both are told the container feature as EOPPOSITE_FEATURE_BASE
		// minus 4. The same object only triggers a SET notification whose old and new values are
		// equal.
		if (newGuardedStatement != guardedStatement) {
			NotificationChain msgs = null;
			if (guardedStatement != null)
				msgs = ((InternalEObject)guardedStatement).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newGuardedStatement != null)
				msgs = ((InternalEObject)newGuardedStatement).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetGuardedStatement(newGuardedStatement, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newGuardedStatement, newGuardedStatement));
	}

	@Override
	public EList<CatchBlock> getCatchBlocks() {
		// The list is an EObjectContainmentEList bound to this object and ID 5. Adding a catch
		// block therefore makes this statement its container and takes it out of any earlier
		// container.
		if (catchBlocks == null) {
			catchBlocks = new EObjectContainmentEList<CatchBlock>(CatchBlock.class, this, 5);
		}
		return catchBlocks;
	}

	@Override
	public Statement getFinalStatement() {
		return finalStatement;
	}

	public NotificationChain basicSetFinalStatement(Statement newFinalStatement, NotificationChain msgs) {
		Statement oldFinalStatement = finalStatement;
		finalStatement = newFinalStatement;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldFinalStatement, newFinalStatement);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setFinalStatement(Statement newFinalStatement) {
		if (newFinalStatement != finalStatement) {
			NotificationChain msgs = null;
			if (finalStatement != null)
				msgs = ((InternalEObject)finalStatement).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newFinalStatement != null)
				msgs = ((InternalEObject)newFinalStatement).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetFinalStatement(newFinalStatement, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newFinalStatement, newFinalStatement));
	}

	/**
	 * Called when a child is being taken from this statement by another container. The single
	 * children are just cleared through the basicSet methods, and a catch block is dropped with
	 * basicRemove, so no inverse call loops back into the child.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				return basicSetGuardedStatement(null, msgs);
			case 5:
				return ((InternalEList<?>)getCatchBlocks()).basicRemove(otherEnd, msgs);
			case 6:
				return basicSetFinalStatement(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getGuardedStatement();
			case 5:
				return getCatchBlocks();
			case 6:
				return getFinalStatement();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setGuardedStatement((Statement)newValue);
				return;
			case 5:
				// Replaces the whole catch-block list. It is cleared first and then filled from
				// newValue, which must be a Collection of CatchBlock or the cast fails.
				getCatchBlocks().clear();
				getCatchBlocks().addAll((Collection<? extends CatchBlock>)newValue);
				return;
			case 6:
				setFinalStatement((Statement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setGuardedStatement((Statement)null);
				return;
			case 5:
				getCatchBlocks().clear();
				return;
			case 6:
				setFinalStatement((Statement)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return guardedStatement != null;
			case 5:
				return catchBlocks != null && !catchBlocks.isEmpty();
			case 6:
				return finalStatement != null;
		}
		return super.eIsSet(featureID);
	}
} //TryStatementImpl
