/*
 * Source location object recording a file name and start line as model features 0 and 1, plus a
 * file path and end line kept in plain fields. The feature setters notify listeners. The plain
 * setters only assign, so path and end line send no notification and do not appear in eGet, eIsSet
 * or toString. Unknown feature IDs go to EObjectImpl.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBSourceLocation;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class RBSourceLocationImpl extends EObjectImpl implements RBSourceLocation {
	// Feature IDs: 0 = fileName, 1 = startLine
	protected static final String FILE_NAME_EDEFAULT = null;
	protected String fileName = FILE_NAME_EDEFAULT;
	/**
	 * Default 0 means eIsSet(1) reports a location whose start line is 0 as unset.
	 */
	protected static final int START_LINE_EDEFAULT = 0;
	protected int startLine = START_LINE_EDEFAULT;
	// plain fields, not features of the package
	protected String filePath;
	protected int endLine;

	protected RBSourceLocationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_SOURCE_LOCATION;
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public void setFileName(String newFileName) {
		String oldFileName = fileName;
		fileName = newFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldFileName, fileName));
	}

	@Override
	public int getStartLine() {
		return startLine;
	}

	@Override
	public void setStartLine(int newStartLine) {
		int oldStartLine = startLine;
		startLine = newStartLine;
		// Uses the int-valued notification constructor, so listeners read primitive old and new
		// line numbers.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldStartLine, startLine));
	}

	/**
	 * Assigns only: no notification, and nothing in the reflective methods reads this field.
	 */
	@Override
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	@Override
	public void setEndLine(int endLine) {
		this.endLine = endLine;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getFileName();
			case 1:
				return getStartLine();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setFileName((String)newValue);
				return;
			case 1:
				// The cast requires an Integer that is then unboxed; passing null would fail on
				// unboxing.
				setStartLine((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setFileName(FILE_NAME_EDEFAULT);
				return;
			case 1:
				setStartLine(START_LINE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// With a null default, the file name counts as set exactly when it is non-null.
				return FILE_NAME_EDEFAULT == null ? fileName != null : !FILE_NAME_EDEFAULT.equals(fileName);
			case 1:
				return startLine != START_LINE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Example: "... (fileName: main, startLine: 12)"; the file path and end line are not
		// printed.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (fileName: ");
		result.append(fileName);
		result.append(", startLine: ");
		result.append(startLine);
		result.append(')');
		return result.toString();
	}
}
