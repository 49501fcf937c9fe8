/*
 * Feeds small functions built with GastmUnits into a DependencyAnalysis and checks, per variable,
 * the lines where it is assigned and the variable keys each of those values depends on. The first
 * test covers an assignment chain, a guarded assignment and an overwrite; the second checks that a
 * for loop's init and update are reported on the loop's own line.
 */
package at.weltatra.codeanalytics.analysis.data;

import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.forLoop;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.assign;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.at;
import static at.weltatra.codeanalytics.TestModels.bin;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.function;
import static at.weltatra.codeanalytics.TestModels.id;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.ifThen;
import static at.weltatra.codeanalytics.TestModels.lit;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.params;
import static at.weltatra.codeanalytics.analysis.data.GastmUnits.unit;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.gastm.GastmFactory;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class DependencyAnalysisTest {

	private static final GastmFactory F = GastmFactory.eINSTANCE;

	@Test
	void assignmentChainDependsOnInputs() {
		DependencyAnalysis analysis = new DependencyAnalysis(false, new ParameterIOAnalyse(), new ProblemList());
		analysis.addFunctions(unit(function("f", params("a", "b", "c", "s"),
				at(1, assign(id("t"), bin(F.createAdd(), id("a"), id("b")))),
				at(2, assign(id("y"), bin(F.createMultiply(), id("t"), id("c")))),
				at(3, ifThen(bin(F.createGreater(), id("s"), lit(0)), at(4, assign(id("y"), id("g"))))),
				at(5, assign(id("t"), lit(0))))));

		// Looked up by F while the function is named f, so the test expects function names to
		// match regardless of case.
		HashMap<String, ArrayList<DependenciesPerLine>> result = analysis.getResultOfFunction("F");

		List<DependenciesPerLine> y = result.get(analysis.nameToKey("f", "y"));
		assertEquals(Arrays.asList(2, 4), Arrays.asList(y.get(0).getLineNo(), y.get(1).getLineNo()));
		// y = t * c depends on a, b and c rather than on t, since t's own dependencies stand in
		// for it; on the guarded line the condition's s joins g.
		assertEquals(keys("f.a", "f.b", "f.c"), y.get(0).getVarNameOfAllDependencies());
		assertEquals(keys("f.s", "f.g"), y.get(1).getVarNameOfAllDependencies());

		// every call gives a fresh set
		y.get(0).getVarNameOfAllDependencies().clear();
		assertEquals(3, y.get(0).getVarNameOfAllDependencies().size());

		// The literal key shows the format nameToKey produces: function, dot, variable. t = 0
		// depends on nothing.
		assertEquals(keys(), result.get("f.t").get(1).getVarNameOfAllDependencies());
		assertNull(analysis.getResultOfFunction("unknown"));
	}

	@Test
	void loopUpdateIsOnTheLineOfTheLoop() {
		// 1: for (i = 0; i < n; i = i + 1)
		// 2:     s = s + i;
		DependencyAnalysis analysis = new DependencyAnalysis(false, new ParameterIOAnalyse(), new ProblemList());
		analysis.addFunctions(unit(function("f", params("n", "s"),
				at(1, forLoop(bin(F.createAssign(), id("i"), lit(0)), bin(F.createLess(), id("i"), id("n")),
						bin(F.createAssign(), id("i"), bin(F.createAdd(), id("i"), lit(1))),
						at(2, assign(id("s"), bin(F.createAdd(), id("s"), id("i")))))))));

		HashMap<String, ArrayList<DependenciesPerLine>> result = analysis.getResultOfFunction("f");

		List<DependenciesPerLine> i = result.get(analysis.nameToKey("f", "i"));
		assertEquals(1, i.size());
		assertEquals(1, i.get(0).getLineNo());
		assertEquals(2, result.get(analysis.nameToKey("f", "s")).get(0).getLineNo());
	}

	private static Set<String> keys(String... keys) {
		return new HashSet<>(Arrays.asList(keys));
	}
}
