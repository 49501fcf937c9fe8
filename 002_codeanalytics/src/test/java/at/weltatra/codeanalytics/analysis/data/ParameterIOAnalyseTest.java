/*
 * Runs ParameterIOAnalyse over small functions and checks the ParameterKind found for each
 * parameter, in declaration order: plain reads and writes, uses passed through calls, and a write
 * on only one path.
 */
package at.weltatra.codeanalytics.analysis.data;

import static at.weltatra.codeanalytics.analysis.data.GastmUnits.assign;
import static at.weltatra.codeanalytics.TestModels.bin;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.call;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.function;
import static at.weltatra.codeanalytics.TestModels.id;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.ifThen;
import static at.weltatra.codeanalytics.TestModels.lit;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.params;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.statement;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.unit;
import static at.weltatra.codeanalytics.analysis.data.ParameterKind.In;
import static at.weltatra.codeanalytics.analysis.data.ParameterKind.InOut;
import static at.weltatra.codeanalytics.analysis.data.ParameterKind.Out;
import static at.weltatra.codeanalytics.analysis.data.ParameterKind.Unused;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.gastm.GastmFactory;

import org.junit.jupiter.api.Test;

class ParameterIOAnalyseTest {

	private static final GastmFactory F = GastmFactory.eINSTANCE;

	@Test
	void kindOfEachParameter() {
		ParameterIOAnalyse analyse = new ParameterIOAnalyse();
		// f(r, w, u, n) does w = r; u = u + 1; so r is only read, w only written, u both, and n
		// untouched.
		analyse.addFunctions(unit(function("f", params("r", "w", "u", "n"),
				assign(id("w"), id("r")),
				assign(id("u"), bin(F.createAdd(), id("u"), lit(1))))));
		analyse.runForAllFunctions();

		// The name is matched regardless of case; sin was never added, so it has no result.
		assertTrue(analyse.hasResultForFunction("F"));
		assertArrayEquals(new ParameterKind[] { In, Out, InOut, Unused }, analyse.getResultOfFunction("f"));
		assertFalse(analyse.hasResultForFunction("sin"));
	}

	@Test
	void callsPassTheUseOfParametersOn() {
		ParameterIOAnalyse analyse = new ParameterIOAnalyse();
		// the caller comes first, so its result needs the results of the callees
		analyse.addFunctions(unit(
				function("g", params("p", "q", "s"),
						statement(call("reset", id("p"))),
						statement(call("show", id("q"))),
						statement(call("ignore", id("s")))),
				function("reset", params("x"), assign(id("x"), lit(0))),
				function("show", params("y"), statement(call("print", id("y")))),
				function("ignore", params("z"))));
		analyse.runForAllFunctions();

		assertArrayEquals(new ParameterKind[] { Out, In, Unused }, analyse.getResultOfFunction("g"));
	}

	@Test
	void writeOnOnePathKeepsTheValuePassedIn() {
		ParameterIOAnalyse analyse = new ParameterIOAnalyse();
		// p is written only when c holds and is then read, so the value passed in can still reach
		// the read and p counts as InOut.
		analyse.addFunctions(unit(function("h", params("c", "p", "v"),
				ifThen(id("c"), assign(id("p"), lit(1))),
				assign(id("v"), id("p")))));
		analyse.runForAllFunctions();

		assertArrayEquals(new ParameterKind[] { In, InOut, Out }, analyse.getResultOfFunction("h"));
	}
}
