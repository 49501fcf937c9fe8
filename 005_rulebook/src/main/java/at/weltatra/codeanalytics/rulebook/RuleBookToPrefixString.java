/*
 * Renders rule expressions in prefix notation, with the operator text first and then both operands
 * separated by blanks. Both operands go through the same wrapper, so any nested binary expression
 * is parenthesised, and other node types are rendered through doSwitch.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.rulebook.ast.RBBinaryExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBBinaryOperator;
import at.weltatra.codeanalytics.rulebook.ast.RBExpression;

/**
 * Renders Rules to strings in prefix notation.
 */
public class RuleBookToPrefixString extends RuleBookToString {
	private static final String STR_BLANK = " ";

	@Override
	public String caseRBBinaryExpression(RBBinaryExpression object) {
		StringBuffer text = new StringBuffer();
		RBBinaryOperator op = object.getOperator();
		text.append(this.doSwitch(object.getOperator()));

		text.append(STR_BLANK);

		text.append(leftOperand(object.getLeftOperand(), op));

		text.append(STR_BLANK);

		text.append(rightOperand(object.getRightOperand(), op));

		return text.toString();
	}

	/**
	 * Both sides share one rule, because in prefix form the operator's position alone fixes the
	 * grouping.
	 */
	@Override
	protected Object leftOperand(RBExpression operand, RBBinaryOperator op) {
		return rightOperand(operand, op);
	}

	/**
	 * For example, with symbols as operator text, (a*b)+c renders as "+ (* a b) c".
	 */
	@Override
	protected Object rightOperand(RBExpression operand, RBBinaryOperator op) {
		// a nested operation is a list of its own in prefix notation
		return operand instanceof RBBinaryExpression ? "(" + doSwitch(operand) + ")" : doSwitch(operand);
	}
}
