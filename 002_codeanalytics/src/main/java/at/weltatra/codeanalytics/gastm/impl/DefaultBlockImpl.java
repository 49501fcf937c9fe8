package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.DefaultBlock;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * Concrete SwitchCaseImpl subclass with no features or behaviour of its own; it differs only by
 * reporting the DEFAULT_BLOCK metaclass.
 */
public class DefaultBlockImpl extends SwitchCaseImpl implements DefaultBlock {
	protected DefaultBlockImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.DEFAULT_BLOCK;
	}
} //DefaultBlockImpl
