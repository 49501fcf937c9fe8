/*
 * Expression with an annotation type and member values; CSI compares only the annotations'
 * classes.
 */
package at.weltatra.codeanalytics.gastm;

import org.eclipse.emf.common.util.EList;

public interface AnnotationExpression extends Expression {

	TypeReference getAnnotationType();

	void setAnnotationType(TypeReference value);

	EList<Expression> getMemberValues();
}
