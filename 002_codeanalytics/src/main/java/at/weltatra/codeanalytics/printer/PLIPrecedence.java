/*
 * Maps a GASTM expression to an integer precedence through the generated GastmSwitch dispatch,
 * with larger numbers for tighter-binding operators, such as Multiply at 130 over Add at 120.
 * Binary and unary expressions take the value of their operator object. Cast, conditional and
 * collection expressions are rated directly, and any other Expression falls back to 1000. No case
 * keeps state, so one shared instance serves all calls through get.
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
import at.weltatra.codeanalytics.gastm.UnaryPlus;
import at.weltatra.codeanalytics.gastm.util.GastmSwitch;

/**
 * This class represents the operator precedence for PL/I.
 */
public class PLIPrecedence extends GastmSwitch<Integer> {
    /**
     * One instance is enough because no case reads or writes fields.
     */
    private static final PLIPrecedence SINGLETON = new PLIPrecedence();

    /**
     * The result is unboxed to int, so a null from doSwitch, which the generated switch returns by
     * default when no case matches, would throw NullPointerException.
     */
    public static int get(Expression expr) {
        return SINGLETON.doSwitch(expr);
    }

    @Override
    public Integer caseExpression(Expression object) {
        // This is the fallback for any Expression subtype without its own case here; 1000 ranks
        // above every operator value in this class.
        return 1000;
    }

    @Override
    public Integer caseBinaryExpression(BinaryExpression object) {
        // The switch tries the most specific type first, so this case wins over caseExpression for
        // binary expressions, and the operator's value becomes the expression's: a + b yields 120.
        return doSwitch(object.getOperator());
    }

    @Override
    public Integer caseUnaryExpression(UnaryExpression object) {
        // The same delegation applies to unary expressions: Not yields 150, and PostIncrement
        // yields 160.
        return doSwitch(object.getOperator());
    }

    @Override
    public Integer casePostDecrement(PostDecrement object) {
        return 160;
    }

    @Override
    public Integer casePostIncrement(PostIncrement object) {
        return 160;
    }

    @Override
    public Integer caseAddressOf(AddressOf object) {
        return 150;
    }

    @Override
    public Integer caseDeref(Deref object) {
        return 150;
    }

    @Override
    public Integer caseUnaryPlus(UnaryPlus object) {
        return 150;
    }

    @Override
    public Integer caseNot(Not object) {
        return 150;
    }

    @Override
    public Integer caseBitNot(BitNot object) {
        return 150;
    }

    @Override
    public Integer caseIncrement(Increment object) {
        return 150;
    }

    @Override
    public Integer caseDecrement(Decrement object) {
        return 150;
    }

    /**
     * Cast, conditional and collection expressions are rated on the expression node itself, not
     * through an operator.
     */
    @Override
    public Integer caseCastExpression(CastExpression object) {
        return 140;
    }

    /**
     * Multiply, Modulus and Divide share 130, and Add and Subtract share 120, so operators within
     * each group rank equal to one another.
     */
    @Override
    public Integer caseMultiply(Multiply object) {
        return 130;
    }

    @Override
    public Integer caseModulus(Modulus object) {
        return 130;
    }

    @Override
    public Integer caseDivide(Divide object) {
        return 130;
    }

    @Override
    public Integer caseAdd(Add object) {
        return 120;
    }

    @Override
    public Integer caseSubtract(Subtract object) {
        return 120;
    }

    @Override
    public Integer caseBitLeftShift(BitLeftShift object) {
        return 110;
    }

    @Override
    public Integer caseBitRightShift(BitRightShift object) {
        return 110;
    }

    @Override
    public Integer caseLess(Less object) {
        return 100;
    }

    @Override
    public Integer caseGreater(Greater object) {
        return 100;
    }

    @Override
    public Integer caseNotLess(NotLess object) {
        return 100;
    }

    @Override
    public Integer caseNotGreater(NotGreater object) {
        return 100;
    }

    @Override
    public Integer caseEqual(Equal object) {
        return 90;
    }

    @Override
    public Integer caseNotEqual(NotEqual object) {
        return 90;
    }

    @Override
    public Integer caseBitAnd(BitAnd object) {
        return 80;
    }

    @Override
    public Integer caseBitXor(BitXor object) {
        return 70;
    }

    @Override
    public Integer caseBitOr(BitOr object) {
        return 60;
    }

    @Override
    public Integer caseAnd(And object) {
        return 50;
    }

    @Override
    public Integer caseOr(Or object) {
        return 40;
    }

    @Override
    public Integer caseConditionalExpression(ConditionalExpression object) {
        return 30;
    }

    /**
     * Assignments rank below every other operator here except collection expressions, which sit
     * lowest at 10.
     */
    @Override
    public Integer caseAssign(Assign object) {
        return 20;
    }

    @Override
    public Integer caseOperatorAssign(OperatorAssign object) {
        return 20;
    }

    @Override
    public Integer caseCollectionExpression(CollectionExpression object) {
        return 10;
    }

}
