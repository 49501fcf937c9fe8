/*
 * Checks FunctionInlineRefactoring, which replaces selected calls with the body of the called
 * function inside the caller. The refactoring is built from a reporter, a predicate on the call's
 * line and a boolean flag. It is then given a FunctionDefinitionTable built from the same unit
 * before apply runs. apply returns the number of calls it inlined, and each test inspects the
 * caller's body afterwards.
 */
package at.weltatra.codeanalytics.refactoring;

import static at.weltatra.codeanalytics.analysis.data.GastmUnits.assign;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.at;
import static at.weltatra.codeanalytics.TestModels.bin;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.call;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.declare;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.function;
import static at.weltatra.codeanalytics.TestModels.id;
import static at.weltatra.codeanalytics.TestModels.lit;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.params;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.ret;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.statement;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.unit;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.Gastm;
import at.weltatra.codeanalytics.gastm.BinaryExpression;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.DataDefinition;
import at.weltatra.codeanalytics.gastm.DeclarationOrDefinitionStatement;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.FunctionDefinition;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.GastmFactory;
import at.weltatra.codeanalytics.gastm.Literal;
import at.weltatra.codeanalytics.gastm.Multiply;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class FunctionInlineRefactoringTest {

	private static final GastmFactory F = GastmFactory.eINSTANCE;

	/**
	 * Collects every message passed to the reporter so that the tests can assert how many there
	 * are and what they say. JUnit creates a new test instance per method, so each test starts
	 * with an empty list.
	 */
	private final List<String> problems = new ArrayList<>();

	private final ProblemReporter report = new ProblemReporter() {
		@Override
		protected void handle(String msg) {
			problems.add(msg);
		}
	};

	@Test
	void inlinesMarkedCall() {
		FunctionDefinition scale = function("scale", params("v", "k"),
				at(99, declare("t")),
				at(100, assign(id("t"), bin(F.createMultiply(), id("v"), id("k")))),
				at(101, assign(id("v"), id("t"))),
				at(102, ret(null)));
		// main also has a parameter named t, and the expected inlined local is named scale_t.
		FunctionDefinition main = function("main", params("a", "t"),
				at(10, statement(call("SCALE", id("a"), lit(2)))),
				at(11, statement(call("scale", id("a"), lit(3)))));
		CompilationUnit unit = unit(main, scale);

		FunctionInlineRefactoring refactoring = new FunctionInlineRefactoring(report, line -> line == 10, false);
		refactoring.setFunctionDefinitionTable(table(unit));

		assertEquals(1, refactoring.apply(unit));

		// int scale_t; scale_t = a * 2; a = scale_t; scale(a, 3)
		assertEquals(4, main.getBody().size());
		// The callee's local declaration is expected first, ahead of the inlined code.
		DeclarationOrDefinitionStatement local = (DeclarationOrDefinitionStatement) main.getBody().get(0);
		assertEquals("scale_t", ((DataDefinition) local.getDeclOrDefn()).getIdentifierName().getNameString());
		BinaryExpression first = (BinaryExpression) ((ExpressionStatement) main.getBody().get(1)).getExpression();
		assertEquals("scale_t", Gastm.lhsIdentifier(first.getLeftOperand()));
		BinaryExpression product = (BinaryExpression) first.getRightOperand();
		assertEquals("a", Gastm.lhsIdentifier(product.getLeftOperand()));
		// The argument 2 replaces the parameter k.
		assertEquals("2", ((Literal) product.getRightOperand()).getValue_2());
		// The write to parameter v lands on the caller's variable a, because v is bound to the
		// argument a.
		assertEquals("a", Gastm.lhsIdentifier(
				((BinaryExpression) ((ExpressionStatement) main.getBody().get(2)).getExpression()).getLeftOperand()));
		assertInstanceOf(FunctionCallExpression.class, ((ExpressionStatement) main.getBody().get(3)).getExpression());

		// the inlined code has the line of the call
		main.getBody().get(1).eAllContents().forEachRemaining(o -> {
			// Only GASTM syntax objects carry location info, so other contents are skipped.
			if (o instanceof GASTMSyntaxObject) {
				assertEquals(10, Gastm.startLine(((GASTMSyntaxObject) o).getLocationInfo()));
			}
		});
		assertTrue(problems.isEmpty());
	}

	@Test
	void callInExpressionAndRecursion() {
		// square's whole body is one return of an expression.
		FunctionDefinition square = function("square", params("x"),
				ret(bin(F.createMultiply(), id("x"), id("x"))));
		// loop calls itself, so it cannot be inlined.
		FunctionDefinition loop = function("loop", params("n"), statement(call("loop", id("n"))));
		FunctionDefinition main = function("main", params("a"),
				at(20, assign(id("y"), call("square", bin(F.createAdd(), id("a"), lit(1))))),
				at(21, statement(call("loop", id("a")))),
				at(22, statement(call("missing"))));
		CompilationUnit unit = unit(main, square, loop);

		// Every line is selected, so every call is tried.
		FunctionInlineRefactoring refactoring = new FunctionInlineRefactoring(report, line -> true, true);
		refactoring.setFunctionDefinitionTable(table(unit));

		// Only square is inlined. loop is recursive and missing has no definition, and each of
		// these is reported instead.
		assertEquals(1, refactoring.apply(unit));

		// y = (a + 1) * (a + 1)
		BinaryExpression assignment = (BinaryExpression) ((ExpressionStatement) main.getBody().get(0)).getExpression();
		// The call is replaced by the product, with the argument a + 1 substituted for each x.
		assertInstanceOf(Multiply.class, ((BinaryExpression) assignment.getRightOperand()).getOperator());
		assertEquals(20, Gastm.startLine(assignment.getRightOperand().getLocationInfo()));
		// Inlining an expression adds no statements, so main keeps its three.
		assertEquals(3, main.getBody().size());
		// The problems arrive in call order: the recursive loop first, then the unknown function.
		assertEquals(2, problems.size());
		assertTrue(problems.get(0).contains("loop") && problems.get(0).contains("recursive"));
		assertTrue(problems.get(1).contains("missing"));
	}

	@Test
	void swappedArgumentsAndReturnedCallAreKept() {
		// diff writes a local and returns the result of another call.
		FunctionDefinition diff = function("diff", params("p", "q"),
				assign(id("d"), bin(F.createSubtract(), id("p"), id("q"))),
				ret(call("log", id("d"))));
		// store returns a literal that the caller ignores.
		FunctionDefinition store = function("store", params("v"),
				assign(id("total"), id("v")),
				ret(lit(0)));
		// main passes its own p and q to diff in swapped order.
		FunctionDefinition main = function("main", params("p", "q"),
				at(30, statement(call("diff", id("q"), id("p")))),
				at(31, statement(call("store", id("q")))));
		CompilationUnit unit = unit(main, diff, store);

		FunctionInlineRefactoring refactoring = new FunctionInlineRefactoring(report, line -> true, true);
		refactoring.setFunctionDefinitionTable(table(unit));

		// Both calls are inlined and no problems are reported.
		assertEquals(2, refactoring.apply(unit));

		// d = q - p; log(d); total = q
		assertEquals(3, main.getBody().size());
		// The parameters must be replaced in one step: p becomes q and q becomes p, giving q - p.
		// Replacing them one after the other would give q - q or p - p instead.
		BinaryExpression difference = (BinaryExpression) ((BinaryExpression) ((ExpressionStatement) main.getBody()
				.get(0)).getExpression()).getRightOperand();
		assertEquals("q", Gastm.lhsIdentifier(difference.getLeftOperand()));
		assertEquals("p", Gastm.lhsIdentifier(difference.getRightOperand()));
		// The returned call log(d) is kept as a statement of its own, while store's unused return
		// of 0 leaves nothing behind.
		assertInstanceOf(FunctionCallExpression.class, ((ExpressionStatement) main.getBody().get(1)).getExpression());
		assertEquals("total", Gastm.lhsIdentifier(
				((BinaryExpression) ((ExpressionStatement) main.getBody().get(2)).getExpression()).getLeftOperand()));
		assertTrue(problems.isEmpty());
	}

	/**
	 * The table is built from the unit under test so that the refactoring can look up each callee
	 * by name.
	 */
	private static FunctionDefinitionTable table(CompilationUnit unit) {
		FunctionDefinitionTable table = new FunctionDefinitionTable();
		table.initialize(Arrays.asList(unit));
		return table;
	}
}
