/*
 * Checks that VRA.generateVRAasASTM rewrites a function so that each assignment becomes a numbered
 * variable version bound to a value range. Each test builds a small function with the
 * FunctionSnippets helpers and runs the analysis. The range helper then renders selected result
 * statements as text such as "i_2 = [0..10]", so one string comparison checks the name, the index
 * and both bounds.
 */
package at.weltatra.codeanalytics.analysis.vra;

import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.assign;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.function;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.greater;
import static at.weltatra.codeanalytics.TestModels.id;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.ifElse;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.less;
import static at.weltatra.codeanalytics.TestModels.lit;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.parameter;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.plus;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.whileLoop;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.FormalParameterDefinition;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GastmFactory;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.IntegerLiteral;
import at.weltatra.codeanalytics.gastm.Literal;
import at.weltatra.codeanalytics.gastm.RangeExpression;
import at.weltatra.codeanalytics.gastm.Statement;
import at.weltatra.codeanalytics.gastm.WhileStatement;

import org.junit.jupiter.api.Test;

class VRATest {

	/** @return {@code name_index = [from..to]} of an assignment, an unbounded end shown as empty */
	private static String range(Statement statement) {
		// The result statement must be an ExpressionStatement whose BinaryExpression has the
		// indexed variable on the left and a RangeExpression on the right. Any other shape fails
		// the test with a ClassCastException.
		BinaryExpression assign = (BinaryExpression) ((ExpressionStatement) statement).getExpression();
		IdentifierReference variable = (IdentifierReference) assign.getLeftOperand();
		RangeExpression range = (RangeExpression) assign.getRightOperand();
		// Every produced range must carry location info, not only its bounds.
		assertNotNull(range.getLocationInfo());
		return variable.getName().getNameString() + "_" + variable.getIndex() + " = [" + bound(range.getFromExpression())
				+ ".." + bound(range.getToExpression()) + "]";
	}

	private static String bound(Object literal) {
		// A null bound means that side is unbounded and prints as nothing. For example, a lower
		// bound of 6 with no upper bound renders as "[6..]".
		return literal == null ? "" : ((Literal) literal).getValue_2();
	}

	@Test
	void counterInBoundedLoop() {
		// i = 0; while (i < 10) { i = i + 1; } r = i;
		FunctionDefinition f = VRA.generateVRAasASTM(function("count", assign("i", lit(0)),
				whileLoop(less(id("i"), lit(10)), assign("i", plus(id("i"), lit(1)))), assign("r", id("i"))));

		// Four top-level statements are expected: i_1 at entry, the i_2 range inserted ahead of
		// the loop, the while loop itself, and the assignment to r.
		assertEquals(4, f.getBody().size());
		assertEquals("i_1 = [0..0]", range(f.getBody().get(0)));
		// i_2 holds every value that reaches the loop test: 0 from the entry, then each increment
		// up to 10, where the test i < 10 fails.
		assertEquals("i_2 = [0..10]", range(f.getBody().get(1)));
		WhileStatement loop = (WhileStatement) f.getBody().get(2);
		// Inside the body i_2 < 10 holds, so i_2 + 1 lies in [1..10].
		assertEquals("i_3 = [1..10]", range(((BlockStatement) loop.getBody()).getSubStatements().get(0)));
		// After the loop exits, i >= 10 and i <= 10 both hold, which narrows r to exactly 10.
		assertEquals("r_1 = [10..10]", range(f.getBody().get(3)));
	}

	@Test
	void conditionNarrowsRange() {
		// if (x > 5) y = x; else y = 0;  with an unknown int parameter x
		FunctionDefinition f = VRA.generateVRAasASTM(function("clip", new FormalParameterDefinition[] { parameter("x") },
				ifElse(greater(id("x"), lit(5)), assign("y", id("x")), assign("y", lit(0)))));

		IfStatement branch = (IfStatement) f.getBody().get(0);
		// On the then branch x > 5 holds for an unbounded int, so the range starts at 6 and has no
		// upper end.
		assertEquals("y_1 = [6..]", range(branch.getThenBody()));
		assertEquals("y_2 = [0..0]", range(branch.getElseBody()));
		// The merge after the if joins [6..] and [0..0] into [0..].
		assertEquals("y_3 = [0..]", range(f.getBody().get(1)));
	}

	@Test
	void hexLiteralKeepsItsLastDigit() {
		// m = 0xFF;
		IntegerLiteral mask = GastmFactory.eINSTANCE.createIntegerLiteral();
		mask.setValue("0xFF");
		FunctionDefinition f = VRA.generateVRAasASTM(function("mask", assign("m", mask)));

		// The hex text must be read as a whole number: 0xFF is 15 * 16 + 15 = 255.
		assertEquals("m_1 = [255..255]", range(f.getBody().get(0)));
	}
}
