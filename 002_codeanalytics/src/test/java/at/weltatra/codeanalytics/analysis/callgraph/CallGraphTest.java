/*
 * Builds small GASTM compilation units, creates a CallGraph over them and checks which function
 * names are reached from an entry point, in what order, which unit defines each function, and the
 * DOT text written for a reachable subgraph. The other two tests check that a call nested in a
 * switch case is followed and that recursive calls are listed only once.
 */
package at.weltatra.codeanalytics.analysis.callgraph;

import static at.weltatra.codeanalytics.analysis.data.GastmUnits.call;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.function;
import static at.weltatra.codeanalytics.TestModels.F;
import static at.weltatra.codeanalytics.TestModels.id;
import static at.weltatra.codeanalytics.TestModels.lit;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.params;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.statement;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.unit;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.gastm.CaseBlock;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.SwitchStatement;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

class CallGraphTest {

	@Test
	void entryPointClosure() {
		// The first unit calls across units (a calls c) and with a different case (main calls B
		// for b); c calls sin, which no unit defines, and d calls a but is itself never called.
		CompilationUnit first = unit(
				function("main", params(), statement(call("a")), statement(call("B"))),
				function("a", params(), statement(call("c", id("x")))),
				function("b", params()));
		CompilationUnit second = unit(
				function("c", params(), statement(call("sin", id("x")))),
				function("d", params(), statement(call("a"))));

		CallGraph graph = CallGraph.create(Arrays.asList(first, second));

		List<String> reachable = graph.collectFunctions("MAIN");
		// Depth-first in call order: main's first call a is followed down to c and sin before
		// main's second call reaches b. Names come back in lower case, and d is missing because
		// nothing reachable from main calls it.
		assertEquals(Arrays.asList("main", "a", "c", "sin", "b"), reachable);
		assertSame(second, graph.getCompilationUnitOfFunction("C"));
		assertSame(first, graph.getCompilationUnitOfFunction("b"));
		// sin is reached but has no definition, so it has no unit.
		assertNull(graph.getCompilationUnitOfFunction("sin"));
		// An unknown entry name gives an empty list, not null.
		assertTrue(graph.collectFunctions("nowhere.f90").isEmpty());

		ByteArrayOutputStream dot = new ByteArrayOutputStream();
		graph.subgraph(reachable).writeCallGraph(new PrintStream(dot));
		String text = dot.toString();
		assertTrue(text.startsWith("digraph CallGraph {"));
		assertTrue(text.contains("\"main\" -> \"a\";"));
		assertTrue(text.contains("\"c\" -> \"sin\";"));
		assertTrue(text.contains("\"sin\" [shape=box, style=dashed];"));
		assertFalse(text.contains("\"d\""));
	}

	@Test
	void callInsideACaseIsFollowed() {
		// a(k) { switch (k) { case 1: b(); } }
		SwitchStatement choice = F.createSwitchStatement();
		choice.setSwitchExpression(id("k"));
		CaseBlock one = F.createCaseBlock();
		one.getCaseExpressions().add(lit(1));
		one.getBody().add(statement(call("b")));
		choice.getCases().add(one);
		CompilationUnit unit = unit(function("a", params("k"), choice), function("b", params()));

		assertEquals(Arrays.asList("a", "b"), CallGraph.create(Arrays.asList(unit)).collectFunctions("a"));
	}

	@Test
	void recursionIsVisitedOnce() {
		CompilationUnit unit = unit(
				function("a", params(), statement(call("b")), statement(call("a"))),
				function("b", params(), statement(call("a"))));

		// a calls b and itself, and b calls a back; each name appears once, so the walk ends.
		assertEquals(Arrays.asList("a", "b"), CallGraph.create(Arrays.asList(unit)).collectFunctions("a"));
	}
}
