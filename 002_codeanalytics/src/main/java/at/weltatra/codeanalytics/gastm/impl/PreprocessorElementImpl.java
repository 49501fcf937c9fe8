/*
 * Abstract model class that adds no features and only overrides the metaclass to
 * GastmPackage.Literals.PREPROCESSOR_ELEMENT; being abstract, only subclasses of it can be
 * instantiated.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.PreprocessorElement;

import org.eclipse.emf.ecore.EClass;

public abstract class PreprocessorElementImpl extends GASTMSyntaxObjectImpl implements PreprocessorElement {
	protected PreprocessorElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.PREPROCESSOR_ELEMENT;
	}
} //PreprocessorElementImpl
