/*
 * EMF model class for a source file reference, which extends a source file with a contained
 * location and a plain reference to another source file. locationInfo follows the containment
 * pattern: setLocationInfo rewires the child's container link, basicSetLocationInfo records the
 * field and queues a notification, and eInverseRemove clears the field when the child leaves.
 * ofSourceFile is a non-containing reference that may hold a proxy; getOfSourceFile resolves it
 * lazily, while basicGetOfSourceFile returns the stored object as is.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.SourceFile;
import at.weltatra.codeanalytics.gastm.SourceFileReference;
import at.weltatra.codeanalytics.gastm.SourceLocation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class SourceFileReferenceImpl extends SourceFileImpl implements SourceFileReference {
	protected SourceLocation locationInfo;

	protected SourceFile ofSourceFile;

	protected SourceFileReferenceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.SOURCE_FILE_REFERENCE;
	}

	@Override
	public SourceLocation getLocationInfo() {
		return locationInfo;
	}

	/**
	 * A low-level setter: it changes only the field and adds a SET notification to msgs, or starts
	 * the chain when msgs is null; the caller dispatches it.
	 */
	public NotificationChain basicSetLocationInfo(SourceLocation newLocationInfo, NotificationChain msgs) {
		SourceLocation oldLocationInfo = locationInfo;
		locationInfo = newLocationInfo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldLocationInfo, newLocationInfo);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setLocationInfo(SourceLocation newLocationInfo) {
		if (newLocationInfo != locationInfo) {
			NotificationChain msgs = null;
			if (locationInfo != null)
				msgs = ((InternalEObject)locationInfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newLocationInfo != null)
				msgs = ((InternalEObject)newLocationInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetLocationInfo(newLocationInfo, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newLocationInfo, newLocationInfo));
	}

	@Override
	public SourceFile getOfSourceFile() {
		// A proxy is replaced by its resolved object and the field is overwritten, so later calls
		// skip resolution. A RESOLVE notification is sent only when resolution produced a
		// different object.
		if (ofSourceFile != null && ofSourceFile.eIsProxy()) {
			InternalEObject oldOfSourceFile = (InternalEObject)ofSourceFile;
			ofSourceFile = (SourceFile)eResolveProxy(oldOfSourceFile);
			if (ofSourceFile != oldOfSourceFile) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldOfSourceFile, ofSourceFile));
			}
		}
		return ofSourceFile;
	}

	public SourceFile basicGetOfSourceFile() {
		return ofSourceFile;
	}

	@Override
	public void setOfSourceFile(SourceFile newOfSourceFile) {
		// A plain reference changes no container links, so a single SET notification is enough.
		SourceFile oldOfSourceFile = ofSourceFile;
		ofSourceFile = newOfSourceFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldOfSourceFile, ofSourceFile));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				return basicSetLocationInfo(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getLocationInfo();
			case 3:
				// With resolve false the stored value is returned unresolved, so it may still be a
				// proxy.
				if (resolve) return getOfSourceFile();
				return basicGetOfSourceFile();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setLocationInfo((SourceLocation)newValue);
				return;
			case 3:
				setOfSourceFile((SourceFile)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setLocationInfo((SourceLocation)null);
				return;
			case 3:
				setOfSourceFile((SourceFile)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return locationInfo != null;
			case 3:
				return ofSourceFile != null;
		}
		return super.eIsSet(featureID);
	}
} //SourceFileReferenceImpl
