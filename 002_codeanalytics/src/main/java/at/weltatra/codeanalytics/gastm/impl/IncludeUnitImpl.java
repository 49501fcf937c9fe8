/*
 * Implements an include node whose one feature, ID 4, owns a SourceFileReference. setFile detaches
 * the previous reference, attaches the new one and stores it through basicSetFile, sending the
 * gathered notifications at the end. The reflective switches map ID 4 to these accessors and defer
 * every other ID to PreprocessorElementImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.IncludeUnit;
import at.weltatra.codeanalytics.gastm.SourceFileReference;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class IncludeUnitImpl extends PreprocessorElementImpl implements IncludeUnit {
	protected SourceFileReference file;

	protected IncludeUnitImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.INCLUDE_UNIT;
	}

	@Override
	public SourceFileReference getFile() {
		return file;
	}

	/**
	 * Only swaps the field and, when listeners exist, queues a SET notification; container links
	 * are left to setFile or to the caller of eInverseRemove.
	 */
	public NotificationChain basicSetFile(SourceFileReference newFile, NotificationChain msgs) {
		SourceFileReference oldFile = file;
		file = newFile;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldFile, newFile);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setFile(SourceFileReference newFile) {
		// Reassigning the reference already held skips the detach and attach steps, and listeners
		// get a notification whose old and new values are the same object.
		if (newFile != file) {
			NotificationChain msgs = null;
			if (file != null)
				msgs = ((InternalEObject)file).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newFile != null)
				msgs = ((InternalEObject)newFile).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetFile(newFile, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newFile, newFile));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Runs when the file reference leaves this node, for instance by being attached to another
		// parent; the field is nulled and notifications go back in msgs undispatched.
		switch (featureID) {
			case 4:
				return basicSetFile(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getFile();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setFile((SourceFileReference)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setFile((SourceFileReference)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				// Set means non-null; eUnset reaches the unset state by calling setFile(null).
				return file != null;
		}
		return super.eIsSet(featureID);
	}
} //IncludeUnitImpl
