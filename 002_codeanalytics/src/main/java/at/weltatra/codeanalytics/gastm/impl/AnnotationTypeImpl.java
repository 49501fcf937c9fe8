/*
 * Aggregate type with no features beyond AggregateTypeImpl, whose members and scope it inherits;
 * it only reports the ANNOTATION_TYPE metaclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.AnnotationType;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class AnnotationTypeImpl extends AggregateTypeImpl implements AnnotationType {
	protected AnnotationTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.ANNOTATION_TYPE;
	}
} //AnnotationTypeImpl
