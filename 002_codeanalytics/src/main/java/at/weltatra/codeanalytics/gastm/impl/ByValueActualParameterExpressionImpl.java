/*
 * Model class for a by-value actual parameter expression; it adds no state of its own, and its one
 * override hands EMF the matching EClass for reflective access.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.ByValueActualParameterExpression;
import at.weltatra.codeanalytics.gastm.GastmPackage;

import org.eclipse.emf.ecore.EClass;

public class ByValueActualParameterExpressionImpl extends ActualParameterExpressionImpl implements ByValueActualParameterExpression {
	protected ByValueActualParameterExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.BY_VALUE_ACTUAL_PARAMETER_EXPRESSION;
	}
} //ByValueActualParameterExpressionImpl
