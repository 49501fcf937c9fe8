/*
 * Represents a table made of an optional header row (feature 2) and an ordered list of body rows
 * (feature 3), both owned by the table. The header is handled like a single child: setHeader
 * detaches the previous row, attaches the new one, stores it with basicSetHeader and dispatches
 * the collected notifications. Body rows live in a containment list created on first access.
 * eInverseRemove handles rows that leave from the child's side: ID 2 clears the header field and
 * ID 3 removes the row from the body list.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBTable;
import at.weltatra.codeanalytics.rulebook.ast.RBTableRow;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class RBTableImpl extends RBElementImpl implements RBTable {
	// Feature IDs: 2 = header, 3 = body
	protected RBTableRow header;
	protected EList<RBTableRow> body;

	protected RBTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_TABLE;
	}

	@Override
	public RBTableRow getHeader() {
		return header;
	}

	/**
	 * Writes only the field and queues a SET notification. The row's container link is left to the
	 * caller, as setHeader and eInverseRemove do.
	 */
	public NotificationChain basicSetHeader(RBTableRow newHeader, NotificationChain msgs) {
		RBTableRow oldHeader = header;
		header = newHeader;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldHeader, newHeader);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setHeader(RBTableRow newHeader) {
		// Passing the current header again detaches and attaches nothing; only a SET notification
		// with equal old and new values goes out.
		if (newHeader != header) {
			NotificationChain msgs = null;
			// The old header row is told that it no longer belongs to this table through feature
			// 2.
			if (header != null)
				msgs = ((InternalEObject)header).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			// A row can have only one container, so attaching a row that is currently in the body
			// list moves it out of the body.
			if (newHeader != null)
				msgs = ((InternalEObject)newHeader).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetHeader(newHeader, msgs);
			// msgs stays null when no listener needed a notification, and dispatch is then
			// skipped.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newHeader, newHeader));
	}

	@Override
	public EList<RBTableRow> getBody() {
		if (body == null) {
			// Feature ID 3 ties list notifications and inverse removal to the body.
			body = new EObjectContainmentEList<RBTableRow>(RBTableRow.class, this, 3);
		}
		return body;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				return basicSetHeader(null, msgs);
			case 3:
				return ((InternalEList<?>)getBody()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getHeader();
			case 3:
				return getBody();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setHeader((RBTableRow)newValue);
				return;
			case 3:
				// Replacing the body clears it first, so every current row is detached before
				// newValue's rows are attached.
				getBody().clear();
				getBody().addAll((Collection<? extends RBTableRow>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setHeader((RBTableRow)null);
				return;
			case 3:
				getBody().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return header != null;
			case 3:
				// Header and body are tested separately, so a table with only a header reports the
				// body as unset.
				return body != null && !body.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
