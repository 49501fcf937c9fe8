/*
 * Paragraph node with text, a verbatim flag, an int size and one contained RBDocumentReference.
 * Each attribute setter stores the value and sends a SET notification when listeners are attached.
 * setReference instead performs the containment handshake: it detaches the old reference, attaches
 * the new one and dispatches the collected notifications together. eInverseRemove lets a reference
 * that is moved elsewhere clear this field. RBNewLineImpl and RBNewPageImpl extend this class; the
 * reflective methods route IDs 2 to 5 here and others to RBElementImpl.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBDocumentReference;
import at.weltatra.codeanalytics.rulebook.ast.RBParagraph;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class RBParagraphImpl extends RBElementImpl implements RBParagraph {
	// Feature IDs: 2 = text, 3 = verbatim, 4 = reference, 5 = size
	protected static final String TEXT_EDEFAULT = null;
	protected String text = TEXT_EDEFAULT;
	protected static final boolean VERBATIM_EDEFAULT = false;
	protected boolean verbatim = VERBATIM_EDEFAULT;
	protected RBDocumentReference reference;
	protected static final int SIZE_EDEFAULT = 0;
	protected int size = SIZE_EDEFAULT;

	protected RBParagraphImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_PARAGRAPH;
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public void setText(String newText) {
		String oldText = text;
		text = newText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldText, text));
	}

	@Override
	public boolean isVerbatim() {
		return verbatim;
	}

	@Override
	public void setVerbatim(boolean newVerbatim) {
		boolean oldVerbatim = verbatim;
		verbatim = newVerbatim;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldVerbatim, verbatim));
	}

	@Override
	public RBDocumentReference getReference() {
		return reference;
	}

	/**
	 * Raw setter for the reference. It updates only this side and queues the notification in msgs
	 * rather than sending it; both setReference and eInverseRemove use it.
	 */
	public NotificationChain basicSetReference(RBDocumentReference newReference, NotificationChain msgs) {
		RBDocumentReference oldReference = reference;
		reference = newReference;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldReference, newReference);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setReference(RBDocumentReference newReference) {
		// Setting the current reference again skips the containment steps and sends only a SET
		// with equal old and new values.
		if (newReference != reference) {
			NotificationChain msgs = null;
			if (reference != null)
				msgs = ((InternalEObject)reference).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newReference != null)
				msgs = ((InternalEObject)newReference).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetReference(newReference, msgs);
			// Queued notifications are sent only after both ends and this field are updated.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newReference, newReference));
	}

	@Override
	public int getSize() {
		return size;
	}

	@Override
	public void setSize(int newSize) {
		int oldSize = size;
		size = newSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSize, size));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				// Reached when the contained reference is taken over by another container. The
				// field is cleared without calling back into the reference.
				return basicSetReference(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getText();
			case 3:
				return isVerbatim();
			case 4:
				return getReference();
			case 5:
				return getSize();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setText((String)newValue);
				return;
			case 3:
				// newValue must be a non-null Boolean; null fails on unboxing.
				setVerbatim((Boolean)newValue);
				return;
			case 4:
				setReference((RBDocumentReference)newValue);
				return;
			case 5:
				setSize((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setText(TEXT_EDEFAULT);
				return;
			case 3:
				setVerbatim(VERBATIM_EDEFAULT);
				return;
			case 4:
				setReference((RBDocumentReference)null);
				return;
			case 5:
				setSize(SIZE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				// With a null default, any non-null text counts as set.
				return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
			case 3:
				// The default is false, so only true reads as set.
				return verbatim != VERBATIM_EDEFAULT;
			case 4:
				return reference != null;
			case 5:
				return size != SIZE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Only attributes are printed, e.g. " (text: Intro, verbatim: false, size: 0)" after the
		// base text. The reference is omitted, and a proxy prints only the base text.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (text: ");
		result.append(text);
		result.append(", verbatim: ");
		result.append(verbatim);
		result.append(", size: ");
		result.append(size);
		result.append(')');
		return result.toString();
	}
}
