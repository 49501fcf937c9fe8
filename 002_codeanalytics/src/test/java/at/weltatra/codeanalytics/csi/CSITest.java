/*
 * Checks CSI.simplifyBooleanExpression on ands and ors of comparisons against literals. A conjunct
 * that another conjunct implies is dropped, and an alternative that cannot hold is removed. When
 * no value can satisfy the whole condition, the method throws ContradictionException. The
 * assertSame checks require the result to reuse the input nodes themselves, and to return the
 * input unchanged when nothing can be dropped.
 */
package at.weltatra.codeanalytics.csi;

import static at.weltatra.codeanalytics.TestModels.bin;
import static at.weltatra.codeanalytics.TestModels.id;
import static at.weltatra.codeanalytics.TestModels.lit;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import at.weltatra.codeanalytics.csi.exceptions.ContradictionException;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.GastmFactory;

import org.junit.jupiter.api.Test;

class CSITest {

	private static final GastmFactory F = GastmFactory.eINSTANCE;

	@Test
	void simplifiesAndDetectsContradiction() throws ContradictionException {
		BinaryExpression tight = bin(F.createGreater(), id("x"), lit(5));
		Expression implied = and(tight, bin(F.createLess(), lit(3), id("x")));
		// x > 5 implies 3 < x, so the weaker conjunct goes and the result is the tight node
		// itself.
		assertSame(tight, CSI.simplifyBooleanExpression(implied));

		Expression independent = and(bin(F.createGreater(), id("x"), lit(5)), bin(F.createEqual(), id("y"), lit(1)));
		// The two conditions constrain different variables, so neither can be dropped and the same
		// object comes back.
		assertSame(independent, CSI.simplifyBooleanExpression(independent));

		// No x is both greater than 5 and less than 2.
		assertThrows(ContradictionException.class, () -> CSI.simplifyBooleanExpression(
				and(bin(F.createGreater(), id("x"), lit(5)), bin(F.createLess(), id("x"), lit(2)))));
	}

	@Test
	void conditionsOfNestedIfs() throws ContradictionException {
		// if (x >= 0 && x < 10) { if (x == 3 && y != 2) ... }
		BinaryExpression value = bin(F.createEqual(), id("x"), lit(3));
		BinaryExpression other = bin(F.createNotEqual(), id("y"), lit(2));
		// The outer conditions model the enclosing if, and the inner and models the nested one.
		Expression inner = and(and(bin(F.createNotLess(), id("x"), lit(0)), bin(F.createLess(), id("x"), lit(10))),
				and(value, other));

		// x == 3 already satisfies 0 <= x < 10, so both outer bounds are dropped and only the
		// inner pair remains.
		BinaryExpression result = (BinaryExpression) CSI.simplifyBooleanExpression(inner);
		assertSame(value, result.getLeftOperand());
		assertSame(other, result.getRightOperand());

		// if (x >= 0 && x < 10) { if (x == 12) ... }
		assertThrows(ContradictionException.class, () -> CSI.simplifyBooleanExpression(and(
				and(bin(F.createNotLess(), id("x"), lit(0)), bin(F.createLess(), id("x"), lit(10))),
				bin(F.createEqual(), id("x"), lit(12)))));

		// if (x > 5) { if (x < 3 || y == 1) ... }: the impossible alternative goes
		BinaryExpression possible = bin(F.createEqual(), id("y"), lit(1));
		// Under x > 5 the alternative x < 3 cannot hold, so only y == 1 is left of the or.
		BinaryExpression alternatives = (BinaryExpression) CSI.simplifyBooleanExpression(and(
				bin(F.createGreater(), id("x"), lit(5)), or(bin(F.createLess(), id("x"), lit(3)), possible)));
		assertSame(possible, alternatives.getRightOperand());

		// a tautology keeps its variables
		Expression tautology = and(or(bin(F.createEqual(), id("a"), lit(1)), bin(F.createNotEqual(), id("a"), lit(1))),
				bin(F.createGreater(), id("b"), lit(0)));
		// a == 1 || a != 1 is always true, yet the expression is returned as it is rather than
		// reduced.
		assertSame(tautology, CSI.simplifyBooleanExpression(tautology));
	}

	/**
	 * The and and or helpers only fix the operator passed to TestModels.bin.
	 */
	private static BinaryExpression and(Expression left, Expression right) {
		return bin(F.createAnd(), left, right);
	}

	private static BinaryExpression or(Expression left, Expression right) {
		return bin(F.createOr(), left, right);
	}
}
