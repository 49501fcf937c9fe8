/*
 * Maps each expression kind to an integer rank through the generated EMF switch. Plain expressions
 * share rank 0, and structured kinds get higher ranks. One static instance serves every call to
 * get.
 */
package at.weltatra.codeanalytics.rulebook.simplifier.condition;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBCollectionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBComplexLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBDecisionTableEntry;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFormulaExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBMatrix;
import at.weltatra.codeanalytics.rulebook.ast.RBRangeExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;
import at.weltatra.codeanalytics.rulebook.ast.RBUnaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.util.RulebookSwitch;

public class ExpressionOrdinal extends RulebookSwitch<Integer>
{
	/**
	 * Reused for every lookup instead of creating a switch per call.
	 */
	private static final ExpressionOrdinal instance = new ExpressionOrdinal();

	public static int get(RBExpression expression)
	{
		// doSwitch calls the case method for the expression's class. A kind with no case here
		// yields null, and the assertion rejects it instead of letting it unbox into a rank.
		Integer result = instance.doSwitch(expression);
		Contract.assertNotNull(result);
		return result;
	}

	@Override
	public Integer caseRBBinaryExpression(RBBinaryExpression object)
	{
		// Binary, unary, function, literal, complex literal and symbol reference expressions all
		// share rank 0, so get cannot tell them apart.
		return 0;
	}

	@Override
	public Integer caseRBComplexLiteral(RBComplexLiteral object)
	{
		return 0;
	}

	@Override
	public Integer caseRBFunctionExpression(RBFunctionExpression object)
	{
		return 0;
	}

	@Override
	public Integer caseRBLiteral(RBLiteral object)
	{
		return 0;
	}

	@Override
	public Integer caseRBSymbolReference(RBSymbolReference object)
	{
		return 0;
	}

	@Override
	public Integer caseRBUnaryExpression(RBUnaryExpression object)
	{
		return 0;
	}

	@Override
	public Integer caseRBRangeExpression(RBRangeExpression object)
	{
		// The ranks above 0 rise in this order: range 1, matrix 2, collection 3, formula 4,
		// decision table entry 5. For example, get on a matrix returns 2, which is above any
		// range.
		return 1;
	}

	@Override
	public Integer caseRBMatrix(RBMatrix object)
	{
		return 2;
	}

	@Override
	public Integer caseRBCollectionExpression(RBCollectionExpression object)
	{
		return 3;
	}

	@Override
	public Integer caseRBFormula(RBFormula object)
	{
		// Formulas and formula expressions share rank 4, so they count as the same kind.
		return 4;
	}

	@Override
	public Integer caseRBFormulaExpression(RBFormulaExpression object)
	{
		return 4;
	}

	@Override
	public Integer caseRBDecisionTableEntry(RBDecisionTableEntry object)
	{
		return 5;
	}
}
