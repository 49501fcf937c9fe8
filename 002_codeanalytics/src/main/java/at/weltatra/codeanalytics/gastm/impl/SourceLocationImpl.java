/*
 * EMF model class for a source location: four optional Integer coordinates (start line, start
 * position, end line, end position) plus a contained source file. Each coordinate has a plain
 * setter that notifies listeners. inSourceFile follows the containment pattern: setInSourceFile
 * rewires container links, basicSetInSourceFile queues the notification, and eInverseRemove clears
 * the field when the file is detached. The reflective methods map feature IDs 1 through 5 to these
 * accessors in the order the fields are declared.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.SourceFile;
import at.weltatra.codeanalytics.gastm.SourceLocation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class SourceLocationImpl extends GASTMSourceObjectImpl implements SourceLocation {
	/**
	 * All four coordinate defaults are null, so a coordinate counts as set only once a non-null
	 * Integer is stored. No check here ensures that start comes before end or that values are
	 * non-negative.
	 */
	protected static final java.lang.Integer START_LINE_EDEFAULT = null;

	protected java.lang.Integer startLine = START_LINE_EDEFAULT;

	protected static final java.lang.Integer START_POSITION_EDEFAULT = null;

	protected java.lang.Integer startPosition = START_POSITION_EDEFAULT;

	protected static final java.lang.Integer END_LINE_EDEFAULT = null;

	protected java.lang.Integer endLine = END_LINE_EDEFAULT;

	protected static final java.lang.Integer END_POSITION_EDEFAULT = null;

	protected java.lang.Integer endPosition = END_POSITION_EDEFAULT;

	/**
	 * A contained child: assigning it through setInSourceFile makes this location its container.
	 */
	protected SourceFile inSourceFile;

	protected SourceLocationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.SOURCE_LOCATION;
	}

	@Override
	public java.lang.Integer getStartLine() {
		return startLine;
	}

	@Override
	public void setStartLine(java.lang.Integer newStartLine) {
		java.lang.Integer oldStartLine = startLine;
		startLine = newStartLine;
		// Each coordinate setter sends one SET notification with its own feature ID (1 to 4) when
		// listeners exist, and that ID must match its case in the reflective switches.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldStartLine, startLine));
	}

	@Override
	public java.lang.Integer getStartPosition() {
		return startPosition;
	}

	@Override
	public void setStartPosition(java.lang.Integer newStartPosition) {
		java.lang.Integer oldStartPosition = startPosition;
		startPosition = newStartPosition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldStartPosition, startPosition));
	}

	@Override
	public java.lang.Integer getEndLine() {
		return endLine;
	}

	@Override
	public void setEndLine(java.lang.Integer newEndLine) {
		java.lang.Integer oldEndLine = endLine;
		endLine = newEndLine;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldEndLine, endLine));
	}

	@Override
	public java.lang.Integer getEndPosition() {
		return endPosition;
	}

	@Override
	public void setEndPosition(java.lang.Integer newEndPosition) {
		java.lang.Integer oldEndPosition = endPosition;
		endPosition = newEndPosition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldEndPosition, endPosition));
	}

	@Override
	public SourceFile getInSourceFile() {
		return inSourceFile;
	}

	/**
	 * Stores the file and appends a SET notification to msgs, creating the chain if msgs is null,
	 * without touching container links; the caller must dispatch the returned chain.
	 */
	public NotificationChain basicSetInSourceFile(SourceFile newInSourceFile, NotificationChain msgs) {
		SourceFile oldInSourceFile = inSourceFile;
		inSourceFile = newInSourceFile;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldInSourceFile, newInSourceFile);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setInSourceFile(SourceFile newInSourceFile) {
		// Only a different object triggers rewiring: the current file is detached, the new one is
		// attached (leaving any earlier container), and the notifications gathered along the way
		// are dispatched together. Setting the same file again yields a SET notification with
		// equal old and new values.
		if (newInSourceFile != inSourceFile) {
			NotificationChain msgs = null;
			if (inSourceFile != null)
				msgs = ((InternalEObject)inSourceFile).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newInSourceFile != null)
				msgs = ((InternalEObject)newInSourceFile).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetInSourceFile(newInSourceFile, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newInSourceFile, newInSourceFile));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				// Reached when the contained file is removed from this location on its own side;
				// clearing through the basic setter avoids calling back into the file.
				return basicSetInSourceFile(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				return getStartLine();
			case 2:
				return getStartPosition();
			case 3:
				return getEndLine();
			case 4:
				return getEndPosition();
			case 5:
				return getInSourceFile();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				// The casts are direct, so newValue must be an Integer or null for IDs 1 to 4 and
				// a SourceFile or null for ID 5.
				setStartLine((java.lang.Integer)newValue);
				return;
			case 2:
				setStartPosition((java.lang.Integer)newValue);
				return;
			case 3:
				setEndLine((java.lang.Integer)newValue);
				return;
			case 4:
				setEndPosition((java.lang.Integer)newValue);
				return;
			case 5:
				setInSourceFile((SourceFile)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 1:
				setStartLine(START_LINE_EDEFAULT);
				return;
			case 2:
				setStartPosition(START_POSITION_EDEFAULT);
				return;
			case 3:
				setEndLine(END_LINE_EDEFAULT);
				return;
			case 4:
				setEndPosition(END_POSITION_EDEFAULT);
				return;
			case 5:
				setInSourceFile((SourceFile)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 1:
				// Example: a startLine of 0 is set and null is unset; for ID 5 any non-null file
				// counts as set.
				return START_LINE_EDEFAULT == null ? startLine != null : !START_LINE_EDEFAULT.equals(startLine);
			case 2:
				return START_POSITION_EDEFAULT == null ? startPosition != null : !START_POSITION_EDEFAULT.equals(startPosition);
			case 3:
				return END_LINE_EDEFAULT == null ? endLine != null : !END_LINE_EDEFAULT.equals(endLine);
			case 4:
				return END_POSITION_EDEFAULT == null ? endPosition != null : !END_POSITION_EDEFAULT.equals(endPosition);
			case 5:
				return inSourceFile != null;
		}
		return super.eIsSet(featureID);
	}
} //SourceLocationImpl
