/*
 * Concrete model class with no features of its own; it reports
 * GastmPackage.Literals.POST_INCREMENT as its metaclass and inherits everything else from
 * UnaryOperatorImpl.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.PostIncrement;

import org.eclipse.emf.ecore.EClass;

public class PostIncrementImpl extends UnaryOperatorImpl implements PostIncrement {
	protected PostIncrementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.POST_INCREMENT;
	}
} //PostIncrementImpl
