/*
 * Actual parameter expression node with no features beyond ActualParameterExpressionImpl; it only
 * overrides eStaticClass so that reflection sees the BY_REFERENCE_ACTUAL_PARAMETER_EXPRESSION
 * metaclass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.ByReferenceActualParameterExpression;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class ByReferenceActualParameterExpressionImpl extends ActualParameterExpressionImpl implements ByReferenceActualParameterExpression {
	protected ByReferenceActualParameterExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.BY_REFERENCE_ACTUAL_PARAMETER_EXPRESSION;
	}
} //ByReferenceActualParameterExpressionImpl
