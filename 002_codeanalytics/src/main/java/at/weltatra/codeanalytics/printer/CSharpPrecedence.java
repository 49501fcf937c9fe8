/*
 * Maps expression-tree nodes to integer precedence ranks for C# syntax, where a larger number
 * binds more tightly. The static get method runs a shared instance's type dispatch on the
 * expression. Binary and unary nodes forward that dispatch to their operator object, so their rank
 * comes from the operator's own case method. Postfix increments, casts, conditionals, assignments
 * and collection expressions are ranked directly. Ranks step by ten from 10 to 160, so callers can
 * compare two results to tell which node binds tighter.
 */
package at.weltatra.codeanalytics.printer;

import at.weltatra.codeanalytics.gastm.Add;
import at.weltatra.codeanalytics.gastm.AddressOf;
import at.weltatra.codeanalytics.gastm.And;
import at.weltatra.codeanalytics.gastm.Assign;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BitAnd;
import at.weltatra.codeanalytics.gastm.BitLeftShift;
import at.weltatra.codeanalytics.gastm.BitNot;
import at.weltatra.codeanalytics.gastm.BitOr;
import at.weltatra.codeanalytics.gastm.BitRightShift;
import at.weltatra.codeanalytics.gastm.BitXor;
import at.weltatra.codeanalytics.gastm.CastExpression;
import at.weltatra.codeanalytics.gastm.CollectionExpression;
import at.weltatra.codeanalytics.gastm.ConditionalExpression;
import at.weltatra.codeanalytics.gastm.Decrement;
import at.weltatra.codeanalytics.gastm.Deref;
import at.weltatra.codeanalytics.gastm.Divide;
import at.weltatra.codeanalytics.gastm.Equal;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.Greater;
import at.weltatra.codeanalytics.gastm.Increment;
import at.weltatra.codeanalytics.gastm.Less;
import at.weltatra.codeanalytics.gastm.Modulus;
import at.weltatra.codeanalytics.gastm.Multiply;
import at.weltatra.codeanalytics.gastm.Not;
import at.weltatra.codeanalytics.gastm.NotEqual;
import at.weltatra.codeanalytics.gastm.NotGreater;
import at.weltatra.codeanalytics.gastm.NotLess;
import at.weltatra.codeanalytics.gastm.OperatorAssign;
import at.weltatra.codeanalytics.gastm.Or;
import at.weltatra.codeanalytics.gastm.PostDecrement;
import at.weltatra.codeanalytics.gastm.PostIncrement;
import at.weltatra.codeanalytics.gastm.Subtract;
import at.weltatra.codeanalytics.gastm.UnaryExpression;
import at.weltatra.codeanalytics.gastm.UnaryMinus;
import at.weltatra.codeanalytics.gastm.UnaryPlus;
import at.weltatra.codeanalytics.gastm.util.GastmSwitch;

public class CSharpPrecedence extends GastmSwitch<Integer> {

	/**
	 * A single shared instance is enough because no case method reads or writes any field, so
	 * every result depends only on the node's type.
	 */
	private static final CSharpPrecedence SINGLETON = new CSharpPrecedence();

	/**
	 * Example: for a*b+c, the Add operator yields 120 and the Multiply child yields 130, so the
	 * child outranks its parent.
	 */
	public static int get(final Expression expr) {
		return SINGLETON.doSwitch(expr);
	}

	@Override
	public Integer caseExpression(final Expression object) {
		return 1000;
	}

	@Override
	public Integer caseBinaryExpression(final BinaryExpression object) {
		return this.doSwitch(object.getOperator());
	}

	@Override
	public Integer caseUnaryExpression(final UnaryExpression object) {
		return this.doSwitch(object.getOperator());
	}

	@Override
	public Integer casePostDecrement(final PostDecrement object) {
		return 160;
	}

	@Override
	public Integer casePostIncrement(final PostIncrement object) {
		return 160;
	}

	@Override
	public Integer caseAddressOf(final AddressOf object) {
		return 150;
	}

	@Override
	public Integer caseDeref(final Deref object) {
		return 150;
	}

	@Override
	public Integer caseUnaryPlus(final UnaryPlus object) {
		return 150;
	}

	@Override
	public Integer caseUnaryMinus(final UnaryMinus object) {
		return 150;
	}

	@Override
	public Integer caseNot(final Not object) {
		return 150;
	}

	@Override
	public Integer caseBitNot(final BitNot object) {
		return 150;
	}

	@Override
	public Integer caseIncrement(final Increment object) {
		return 150;
	}

	@Override
	public Integer caseDecrement(final Decrement object) {
		return 150;
	}

	@Override
	public Integer caseCastExpression(final CastExpression object) {
		return 140;
	}

	@Override
	public Integer caseMultiply(final Multiply object) {
		return 130;
	}

	@Override
	public Integer caseModulus(final Modulus object) {
		return 130;
	}

	@Override
	public Integer caseDivide(final Divide object) {
		return 130;
	}

	@Override
	public Integer caseAdd(final Add object) {
		return 120;
	}

	@Override
	public Integer caseSubtract(final Subtract object) {
		return 120;
	}

	@Override
	public Integer caseBitLeftShift(final BitLeftShift object) {
		return 110;
	}

	@Override
	public Integer caseBitRightShift(final BitRightShift object) {
		return 110;
	}

	@Override
	public Integer caseLess(final Less object) {
		return 100;
	}

	@Override
	public Integer caseGreater(final Greater object) {
		return 100;
	}

	@Override
	public Integer caseNotLess(final NotLess object) {
		return 100;
	}

	@Override
	public Integer caseNotGreater(final NotGreater object) {
		return 100;
	}

	@Override
	public Integer caseEqual(final Equal object) {
		return 90;
	}

	@Override
	public Integer caseNotEqual(final NotEqual object) {
		return 90;
	}

	@Override
	public Integer caseBitAnd(final BitAnd object) {
		return 80;
	}

	@Override
	public Integer caseBitXor(final BitXor object) {
		return 70;
	}

	@Override
	public Integer caseBitOr(final BitOr object) {
		return 60;
	}

	@Override
	public Integer caseAnd(final And object) {
		return 50;
	}

	@Override
	public Integer caseOr(final Or object) {
		return 40;
	}

	@Override
	public Integer caseConditionalExpression(final ConditionalExpression object) {
		return 30;
	}

	@Override
	public Integer caseAssign(final Assign object) {
		return 20;
	}

	@Override
	public Integer caseOperatorAssign(final OperatorAssign object) {
		return 20;
	}

	@Override
	public Integer caseCollectionExpression(final CollectionExpression object) {
		return 10;
	}

}
