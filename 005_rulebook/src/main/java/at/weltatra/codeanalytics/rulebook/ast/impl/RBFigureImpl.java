/*
 * Holds a figure paragraph's file name and its SVG width and height as three plain strings, kept
 * as text with no parsing or checks in this class. It exposes them through typed getters and
 * setters and through EMF's reflective eGet, eSet, eUnset and eIsSet, which map feature IDs to the
 * same accessors and hand any other ID to RBParagraphImpl. Each setter tells attached adapters
 * about the change when notification is required.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBFigure;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class RBFigureImpl extends RBParagraphImpl implements RBFigure {
	protected RBFigureImpl() {
		super();
	}
	
	@Override
	protected EClass eStaticClass() {
		return RulebookPackage.Literals.RB_FIGURE;
	}
	
	// Feature IDs: 6 = fileName, 7 = svgWidth, 8 = svgHeight
	protected static final String FILE_NAME_EDEFAULT = null;
	/**
	 * All three defaults are null, so a fresh figure has no file name and no size until a setter
	 * or eSet fills them in.
	 */
	protected String fileName = FILE_NAME_EDEFAULT;
	protected static final String SVG_WIDTH_EDEFAULT = null;
	protected String svgWidth = SVG_WIDTH_EDEFAULT;
	protected static final String SVG_HEIGHT_EDEFAULT = null;
	protected String svgHeight = SVG_HEIGHT_EDEFAULT;
	
	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public void setFileName(String newFileName) {
		String oldFileName = fileName;
		fileName = newFileName;
		// The notification carries the old and new value and is sent even when they are equal;
		// with no adapters attached, the check skips building it.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldFileName, fileName));
	}
	
	@Override
	public String getSvgWidth() {
		return svgWidth;
	}

	@Override
	public void setSvgWidth(String newSvgWidth) {
		String oldSvgWidth = svgWidth;
		svgWidth = newSvgWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldSvgWidth, svgWidth));
	}
	
	@Override
	public String getSvgHeight() {
		return svgHeight;
	}

	@Override
	public void setSvgHeight(String newSvgHeight) {
		String oldSvgHeight = svgHeight;
		svgHeight = newSvgHeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldSvgHeight, svgHeight));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getFileName();
			case 7:
				return getSvgWidth();
			case 8:
				return getSvgHeight();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setFileName((String)newValue);
				return;
			case 7:
				setSvgWidth((String)newValue);
				return;
			case 8:
				setSvgHeight((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setFileName(FILE_NAME_EDEFAULT);
				return;
			case 7:
				setSvgWidth(SVG_WIDTH_EDEFAULT);
				return;
			case 8:
				setSvgHeight(SVG_HEIGHT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}
	
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				// With a null default, the feature counts as set exactly when the field is
				// non-null, so setting null has the same effect as eUnset.
				return FILE_NAME_EDEFAULT == null ? fileName != null : !FILE_NAME_EDEFAULT.equals(fileName);
			case 7:
				return SVG_WIDTH_EDEFAULT == null ? svgWidth != null : !SVG_WIDTH_EDEFAULT.equals(svgWidth);
			case 8:
				return SVG_HEIGHT_EDEFAULT == null ? svgHeight != null : !SVG_HEIGHT_EDEFAULT.equals(svgHeight);
		}
		return super.eIsSet(featureID);
	}
	
	@Override
	public String toString() {
		// A proxy prints only the superclass text, without these fields.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		// Null fields print as the word null; for example, fileName a.svg with no size appends "
		// (fileName: a.svg, svgWidth: null, svgHeight: null)" after the superclass text.
		result.append(" (fileName: ");
		result.append(fileName);
		result.append(", svgWidth: ");
		result.append(svgWidth);
		result.append(", svgHeight: ");
		result.append(svgHeight);
		result.append(')');
		return result.toString();
	}
}
