/*
 * Checks JumpStatementRefactoring, which turns gotos into while loops and ifs. Each test builds a
 * function, collects its JumpStatements and runs the refactoring with a statement limit. It then
 * checks the restructured body, the jumps reported as refactored, and the problems and messages
 * for gotos that stay. The ProblemList and the message list are fields, so the helper and the
 * assertions share them within a test.
 */
package at.weltatra.codeanalytics.refactoring.jump;

import static at.weltatra.codeanalytics.analysis.data.GastmUnits.assign;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.at;
import static at.weltatra.codeanalytics.TestModels.bin;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.block;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.function;
import static at.weltatra.codeanalytics.TestModels.id;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.ifThen;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.jump;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.label;
import static at.weltatra.codeanalytics.TestModels.lit;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.params;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.unit;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.BlockStatement;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GastmFactory;
import at.weltatra.codeanalytics.gastm.IfStatement;
import at.weltatra.codeanalytics.gastm.JumpStatement;
import at.weltatra.codeanalytics.gastm.LabeledStatement;
import at.weltatra.codeanalytics.gastm.Less;
import at.weltatra.codeanalytics.gastm.NotGreater;
import at.weltatra.codeanalytics.gastm.WhileStatement;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

class JumpStatementRefactoringTest {

	private static final GastmFactory F = GastmFactory.eINSTANCE;

	/**
	 * Receives one problem for each goto that could not be restructured.
	 */
	private final ProblemList problems = new ProblemList();

	/**
	 * Gathers the texts the refactoring passes to its first constructor argument.
	 */
	private final List<String> said = new ArrayList<>();

	@Test
	void gotoLoopBecomesWhileLoop() {
		// L1: if (i >= 10) goto L2; i = i + 1; goto L1; L2: x = i;
		FunctionDefinition f = function("f", params("i", "x"),
				at(1, label("L1", ifThen(bin(F.createNotLess(), id("i"), lit(10)), jump("L2")))),
				at(2, assign(id("i"), bin(F.createAdd(), id("i"), lit(1)))),
				at(3, jump("L1")),
				at(4, label("L2", assign(id("x"), id("i")))));

		// A limit of 100 statements is far above this loop's size.
		List<JumpStatement> jumps = execute(unit(f), 100);

		// Both the exit jump and the back jump count as refactored.
		assertEquals(2, jumps.size());
		assertEquals(2, f.getBody().size());
		// The label L1 is kept around the new loop.
		WhileStatement loop = (WhileStatement) ((LabeledStatement) f.getBody().get(0)).getStatement();
		// The exit test i >= 10 is negated into the loop condition i < 10.
		assertInstanceOf(Less.class, ((BinaryExpression) loop.getCondition()).getOperator());
		// Only the increment remains in the loop body.
		assertEquals(1, ((BlockStatement) loop.getBody()).getSubStatements().size());
		// The loop takes the line of the labelled statement it replaces.
		assertEquals(1, Gastm.startLine(loop.getLocationInfo()));
		assertEquals(0, problems.size());
	}

	@Test
	void forwardGotoBecomesIf() {
		// if (x > 0) goto L; x = 0; L: y = x;
		FunctionDefinition f = function("f", params("x", "y"),
				at(1, ifThen(bin(F.createGreater(), id("x"), lit(0)), block(jump("L")))),
				at(2, assign(id("x"), lit(0))),
				at(3, label("L", assign(id("y"), id("x")))));

		// A limit of 100 leaves room for the skipped statement, and the single forward goto is
		// restructured.
		assertEquals(1, execute(unit(f), 100).size());

		IfStatement s = (IfStatement) f.getBody().get(0);
		// The jump skipped x = 0 when x > 0, so the new if runs x = 0 under x <= 0.
		assertInstanceOf(NotGreater.class, ((BinaryExpression) s.getCondition()).getOperator());
		assertEquals(1, ((BlockStatement) s.getThenBody()).getSubStatements().size());
		// The if and the labelled statement L remain.
		assertEquals(2, f.getBody().size());
	}

	@Test
	void gotosThatCannotBeRestructuredStay() {
		// goto into a block, and a loop longer than allowed
		JumpStatement intoBlock = jump("IN");
		JumpStatement back = jump("TOP");
		FunctionDefinition f = function("f", params("x"),
				at(1, intoBlock),
				at(2, ifThen(id("x"), block(label("IN", assign(id("x"), lit(1)))))),
				at(3, label("TOP", assign(id("x"), lit(2)))),
				at(4, assign(id("x"), lit(3))),
				at(5, ifThen(id("x"), back)));

		// A limit of 1 is smaller than the loop from TOP back through the final if, and the jump
		// into the if block cannot be restructured either, so neither goto is refactored.
		assertTrue(execute(unit(f), 1).isEmpty());

		assertSame(intoBlock, f.getBody().get(0));
		assertSame(back, ((IfStatement) f.getBody().get(4)).getThenBody());
		// Each goto that stays yields one problem in the "goto" category and one message.
		assertEquals(2, problems.size());
		assertEquals("goto", problems.allProblems()[0].getCategory());
		assertEquals(2, said.size());
	}

	/**
	 * Passes every JumpStatement of the unit in, runs the refactoring, and returns the jumps it
	 * reports as restructured.
	 */
	private List<JumpStatement> execute(CompilationUnit unit, int maxStatements) {
		JumpStatementRefactoring refactoring = new JumpStatementRefactoring(said::add, problems, maxStatements);
		refactoring.addJumpStatements(Gastm.findStatementsInstanceofOf(JumpStatement.class, unit));
		refactoring.execute();
		return refactoring.getJumpStatementsRefactored();
	}
}
