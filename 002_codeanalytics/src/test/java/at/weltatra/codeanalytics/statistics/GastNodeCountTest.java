/*
 * Checks that GastNodeCount tallies GASTM nodes by their class name across several compilation
 * units passed to process, and that getResults exposes those tallies as a map.
 */
package at.weltatra.codeanalytics.statistics;

import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.assign;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.function;
import static at.weltatra.codeanalytics.TestModels.id;
import static at.weltatra.codeanalytics.TestModels.lit;
import static at.weltatra.codeanalytics.analysis.cfg.FunctionSnippets.ret;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import at.weltatra.codeanalytics.gastm.CompilationUnit;

import java.util.Map;

import org.junit.jupiter.api.Test;

class GastNodeCountTest {

	@Test
	void countsNodeKindsOfUnits() {
		// f() { x = 1; return x; } in each of two units
		CompilationUnit first = (CompilationUnit) function("f", assign("x", lit(1)), ret(id("x"))).eContainer();
		CompilationUnit second = (CompilationUnit) function("f", assign("x", lit(1)), ret(id("x"))).eContainer();

		GastNodeCount count = new GastNodeCount();
		// The null between the two units is expected to be skipped, since the counts still come
		// out as exactly two units.
		count.process(first, null, second);
		Map<String, NodeStatistic> results = count.getResults();

		assertEquals(2, results.get("CompilationUnit").getCount());
		assertEquals(2, results.get("FunctionDefinition").getCount());
		assertEquals(2, results.get("ExpressionStatement").getCount());
		assertEquals(2, results.get("ReturnStatement").getCount());
		// Each unit references x twice, as the assignment target and in the return, so two units
		// give 4.
		assertEquals(4, results.get("IdentifierReference").getCount());
		assertEquals(2, results.get("IntegerLiteral").getCount());
		assertEquals(2, results.get("Assign").getCount());
		// Keys are plain class names and contain no colon.
		results.keySet().forEach(key -> assertFalse(key.contains(":")));
	}
}
