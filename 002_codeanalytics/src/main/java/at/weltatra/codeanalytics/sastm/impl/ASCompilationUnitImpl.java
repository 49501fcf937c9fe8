/*
 * Models a resource that points at one compilation unit from the gastm model, adding that
 * reference as feature ID 2 on top of the inherited name feature. The typed getter and setter hold
 * the field. The reflective eGet, eSet, eUnset and eIsSet map feature ID 2 onto them and pass
 * every other ID to the superclass. A stored proxy is replaced by its resolved object the first
 * time getCompilationUnit reads it.
 */
package at.weltatra.codeanalytics.sastm.impl;

import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.sastm.ASCompilationUnit;
import at.weltatra.codeanalytics.sastm.SASTMPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ASCompilationUnit</b></em>'.
 */
public class ASCompilationUnitImpl extends ASResourceImpl implements ASCompilationUnit {
	/**
	 * Plain, non-containing reference; it may hold an unresolved proxy until getCompilationUnit
	 * resolves it.
	 */
	protected CompilationUnit compilationUnit;

	protected ASCompilationUnitImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SASTMPackage.Literals.AS_COMPILATION_UNIT;
	}

	@Override
	public CompilationUnit getCompilationUnit() {
		if (compilationUnit != null && compilationUnit.eIsProxy()) {
			InternalEObject oldCompilationUnit = (InternalEObject)compilationUnit;
			compilationUnit = (CompilationUnit)eResolveProxy(oldCompilationUnit);
			// A RESOLVE notification goes out only when resolution produced a different object; an
			// unresolvable proxy is kept as is and announces nothing.
			if (compilationUnit != oldCompilationUnit) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldCompilationUnit, compilationUnit));
			}
		}
		return compilationUnit;
	}

	/**
	 * Returns the field without proxy resolution; eGet uses it when resolve is false.
	 */
	public CompilationUnit basicGetCompilationUnit() {
		return compilationUnit;
	}

	@Override
	public void setCompilationUnit(CompilationUnit newCompilationUnit) {
		CompilationUnit oldCompilationUnit = compilationUnit;
		compilationUnit = newCompilationUnit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldCompilationUnit, compilationUnit));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				if (resolve) return getCompilationUnit();
				return basicGetCompilationUnit();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setCompilationUnit((CompilationUnit)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setCompilationUnit((CompilationUnit)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return compilationUnit != null;
		}
		return super.eIsSet(featureID);
	}

} //ASCompilationUnitImpl
