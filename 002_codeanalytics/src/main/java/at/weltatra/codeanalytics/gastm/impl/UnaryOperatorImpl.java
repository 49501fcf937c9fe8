/*
 * Abstract base shared by the operator kinds, such as UnaryMinusImpl and UnaryPlusImpl; it adds no
 * features and only supplies its EClass.
 */
package at.weltatra.codeanalytics.gastm.impl;

import at.weltatra.codeanalytics.gastm.GastmPackage;
import at.weltatra.codeanalytics.gastm.UnaryOperator;

import org.eclipse.emf.ecore.EClass;

public abstract class UnaryOperatorImpl extends MinorSyntaxObjectImpl implements UnaryOperator {
	protected UnaryOperatorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GastmPackage.Literals.UNARY_OPERATOR;
	}
} //UnaryOperatorImpl
