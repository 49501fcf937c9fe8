/*
 * Tests of the facade that turns source files or source text into a rulebook. A configuration
 * builder makes a RulebookGenerator, and its generate methods return a Rulebook holding a document
 * of rules and a flat list of its elements. The helpers read that result back as rule identifiers
 * in document order and as formula strings, and most tests compare these against expected text.
 * The generator also keeps a problem list, and its step methods must run in order, with
 * buildDocument first, before diagrams, evaluations or the rulebook can be taken. Source files
 * come from the /facade/ classpath folder or are written into a JUnit temporary directory.
 */
package at.weltatra.codeanalytics.rulebook.facade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.commons.contracts.ContractException;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.rulebook.IRuleBookGeneratorConfigurationBuilder;
import at.weltatra.codeanalytics.rulebook.RuleBook;
import at.weltatra.codeanalytics.rulebook.RuleBookGeneratorConfiguration;
import at.weltatra.codeanalytics.rulebook.api.SubstituteAllStrategy;
import at.weltatra.codeanalytics.rulebook.ast.RBDocument;
import at.weltatra.codeanalytics.rulebook.ast.RBFormula;
import at.weltatra.codeanalytics.rulebook.ast.RBFunctionExpression;
import at.weltatra.codeanalytics.rulebook.ast.RBLabeledStatement;
import at.weltatra.codeanalytics.rulebook.ast.RBParagraph;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;
import at.weltatra.codeanalytics.rulebook.lang.JavaParsing;
import at.weltatra.codeanalytics.rulebook.lang.ParsingRegistry;
import at.weltatra.codeanalytics.rulebook.stylesheet.DocumentStyleSheet;
import at.weltatra.codeanalytics.rulebook.stylesheet.DocumentStyleSheetFactory;
import at.weltatra.codeanalytics.rulebook.stylesheet.MappingEntry;
import at.weltatra.codeanalytics.rulebook.text.CommentAnalyser;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RulebookGeneratorFacadeTest {

	/** A configuration with the Java plugin; the parsing registry is process-wide, so it is registered only once. */
	static IRuleBookGeneratorConfigurationBuilder configuration() {
		IRuleBookGeneratorConfigurationBuilder builder = RuleBookGeneratorConfiguration.createNewConfiguration();
		// The registry is probed with a bare name ending in .java, and the Java plugin is added
		// only when no plugin answers for it, so repeated calls across tests don't register it a
		// second time.
		if (ParsingRegistry.getDefault().findLanguagePlugin(new File("x.java")) == null) {
			builder.withLanguagePlugin(new JavaParsing(false));
		}
		return builder;
	}

	static File resource(String name) throws Exception {
		// Resolves a test resource under /facade/ on the classpath; a missing resource makes
		// getResource return null, and the call fails before any generation starts.
		return new File(RulebookGeneratorFacadeTest.class.getResource("/facade/" + name).toURI());
	}

	static List<String> formulas(Rulebook rulebook) {
		// Keeps only RBFormula elements, in element order, rendered through the static
		// RuleBook.toString, so call expressions and labeled statements never appear in this list.
		return rulebook.getElements().stream().filter(e -> e instanceof RBFormula).map(RuleBook::toString)
				.collect(Collectors.toList());
	}

	static List<String> rules(Rulebook rulebook) {
		// Lists the identifier of each rule fragment in document order, which lets the tests check
		// both which rules were found and their sequence.
		return rulebook.getDocument().getFragments().stream().map(RBRule::getIdentifier).collect(Collectors.toList());
	}

	@Test
	void sourceFileGivesRulesWithSymbolsAndEvaluation() throws Exception {
		RulebookGenerator generator = configuration().verbose(false).createRulebookGenerator();

		Rulebook rulebook = generator.generateFromSourceFile(resource("Tariff.java"));

		// The two methods of Tariff.java give one rule each, in source order.
		assertEquals(List.of("premium", "discount"), rules(rulebook));
		List<String> formulas = formulas(rulebook);
		// The first two strings show formulas with substituted symbols and a formula guarded by a
		// precondition after the colon; the last two are evaluation steps, from the substituted
		// sum 8+20 down to its value 28.
		assertTrue(formulas.contains("P_0 = S*r/100"), formulas.toString());
		assertTrue(formulas.contains("d = d*2 : n>3"), formulas.toString());
		assertTrue(formulas.contains("premium = 8+20"), formulas.toString());
		assertTrue(formulas.contains("premium = 28"), formulas.toString());
		// A clean source must leave the generator's problem list empty; the list is passed as the
		// message so that a failure shows what was reported.
		assertEquals(0, generator.GetProblems().size(), generator.GetProblems().toString());
	}

	@Test
	void sourceCodeIsParsedByTheExtensionsPlugin(@TempDir Path dir) throws Exception {
		String code = Files.readString(resource("Fee.java").toPath());
		String userDir = System.getProperty("user.dir");
		Rulebook rulebook;
		try {
			// user.dir is pointed at the temporary directory so that any source file written
			// before parsing lands where the later assertion can see whether it was deleted; the
			// finally block restores it for all later tests, even when generation throws.
			System.setProperty("user.dir", dir.toString());
			// The second argument is the extension used to pick the language plugin for the text.
			rulebook = configuration().createRulebookGenerator().generateFromSourceCode(code, "java");
		} finally {
			System.setProperty("user.dir", userDir);
		}

		assertEquals(List.of("fee"), rules(rulebook));
		assertEquals(List.of(), List.of(dir.toFile().list()), "the temporary source is removed");
	}

	@Test
	void fileListGivesTheRulesOfAllFiles() throws Exception {
		Rulebook rulebook = configuration().createRulebookGenerator()
				.generateFromSourceFileList(resource("Tariff.java"), resource("Fee.java"));

		// Rules of several files are concatenated in argument order: both Tariff rules, then the
		// one from Fee.
		assertEquals(List.of("premium", "discount", "fee"), rules(rulebook));
	}

	@Test
	void syntaxErrorsAreReported(@TempDir Path dir) throws Exception {
		File source = Files.writeString(dir.resolve("Broken.java"),
				"public class Broken {\n\tpublic static double f(double x) {\n\t\tdouble y = x * ;\n\t\treturn y;\n\t}\n}\n").toFile();
		RulebookGenerator generator = configuration().createRulebookGenerator();

		generator.generateFromSourceFile(source);

		String problems = generator.GetProblems().toString();
		assertTrue(problems.contains("Broken.java:3: Error: Syntax error"), problems);
	}

	@Test
	void simplificationLevelSimplifiesTheFormulas(@TempDir Path dir) throws Exception {
		File source = Files.writeString(dir.resolve("Simple.java"),
				"public class Simple {\n\tpublic static double f(double x) {\n\t\tdouble y = x * 1 + 0;\n\t\treturn y;\n\t}\n}\n").toFile();

		// At simplification level 1, x * 1 + 0 is reduced to x before the formula is emitted, and
		// the return statement becomes f = y.
		Rulebook rulebook = configuration().simplification(1).createRulebookGenerator().generateFromSourceFile(source);

		assertEquals(List.of("y = x", "f = y"), formulas(rulebook));
	}

	@Test
	void formulaExtractionStrategyIsUsed() throws Exception {
		Rulebook rulebook = configuration().withFormulaExtractionStrategy(new SubstituteAllStrategy())
				.createRulebookGenerator().generateFromSourceFile(resource("Tariff.java"));

		List<String> formulas = formulas(rulebook);
		// With this strategy, intermediate variables are replaced by their defining expressions,
		// so premium is written in terms of sum and rate; only the prefix is checked.
		assertTrue(formulas.stream().anyMatch(f -> f.startsWith("premium = sum*rate/100+")), formulas.toString());
	}

	@Test
	void callStatementsStayWithTheirStrategy() throws Exception {
		Rulebook plain = configuration().createRulebookGenerator().generateFromSourceFile(resource("Audit.java"));
		Rulebook calls = configuration().withFormulaStrategyAcceptingFunctionCalls().createRulebookGenerator()
				.generateFromSourceFile(resource("Audit.java"));

		// The default strategy drops the log(p) call statement entirely.
		assertFalse(plain.getElements().stream().anyMatch(e -> e instanceof RBFunctionExpression));
		// Here all elements are listed, not only formulas, which shows the call kept in source
		// order between the two formulas.
		assertEquals(List.of("p = sum*0.02", "log(p)", "checked = p"),
				calls.getElements().stream().map(RuleBook::toString).collect(Collectors.toList()));
	}

	@Test
	void aLabeledLoopInAnAlgorithmKeepsItsSumAndItsLabel() throws Exception {
		Rulebook rulebook = configuration().createRulebookGenerator().generateFromSourceFile(resource("LabeledLoop.java"));

		// The loop over v_i from 0 while i<n becomes a Sum formula, and the loop's label survives
		// as a separate RBLabeledStatement element.
		assertTrue(formulas(rulebook).contains("s = Sum(v_i, i = 0, i<n)"), formulas(rulebook).toString());
		assertTrue(rulebook.getElements().stream().anyMatch(e -> e instanceof RBLabeledStatement));
	}

	@Test
	void aLoopWithoutConditionAndWithTwoInitsBecomesASum() throws Exception {
		Rulebook rulebook = configuration().createRulebookGenerator().generateFromSourceFile(resource("OpenLoop.java"));

		// A loop without a condition and with two initialisers still yields a Sum over i; only the
		// prefix is checked for it.
		assertTrue(formulas(rulebook).stream().anyMatch(f -> f.startsWith("s = Sum(v_i, i ")), formulas(rulebook).toString());
		// OpenLoop.java gives three rules in this order, and the full form of the Sum with start 0
		// and bound i<n also appears among the formulas.
		assertEquals(List.of("total", "capped", "bounded"), rules(rulebook));
		assertTrue(formulas(rulebook).contains("s = Sum(v_i, i = 0, i<n)"), formulas(rulebook).toString());
	}

	@Test
	void documentFromCommentsStyleSheetAndDecorators() throws Exception {
		// The style sheet renames the variable base to the symbol B and the function discount to
		// Rebate, and both names must show up in the generated rules and formulas.
		DocumentStyleSheet styleSheet = new DocumentStyleSheetFactory().createStyleSheet("Tariff");
		styleSheet.addVariableSymbol("base", "B", "base premium");
		MappingEntry discount = new MappingEntry("discount");
		discount.setMappedName("Rebate");
		styleSheet.addFunctionMapping(discount);
		List<RBDocument> decorated = new ArrayList<>();
		// CommentAnalyser turns source comments into paragraph text, and the decorator here just
		// collects every document it is handed.
		RulebookGenerator generator = configuration().withCommentAnalysis(new CommentAnalyser(50))
				.withStyleSheet(styleSheet).withDecorator(decorated::add).createRulebookGenerator();
		// The unit is parsed directly with a fresh JavaParsing, bypassing the generate methods, so
		// the steps are called one by one: buildDocument, then diagrams, then evaluations, then
		// getRulebook.
		CompilationUnit unit = new JavaParsing(false).parseSourceCode(resource("Tariff.java"));

		Rulebook rulebook = generator.buildDocument(unit).buildDiagrams().buildEvaluations().getRulebook();

		assertEquals(List.of("premium", "Rebate"), rules(rulebook));
		assertTrue(formulas(rulebook).contains("B = sum*rate/100"), formulas(rulebook).toString());
		// The first content element of the first rule is the paragraph taken from the method's
		// comment.
		RBParagraph paragraph = (RBParagraph) rulebook.getDocument().getFragments().get(0).getContent().get(0);
		assertTrue(paragraph.getText().contains("The premium grows with the sum insured."), paragraph.getText());
		// The decorator received the very document instance the rulebook holds, not an equal copy.
		assertSame(rulebook.getDocument(), decorated.get(0));
	}

	@Test
	void sourceWithoutPluginFails(@TempDir Path dir) throws Exception {
		File source = Files.writeString(dir.resolve("tariff.xyz"), "x = 1").toFile();
		RulebookGenerator generator = configuration().createRulebookGenerator();

		// No plugin handles the .xyz extension, and the generator signals this as an
		// IllegalStateException with this fixed message.
		IllegalStateException e = assertThrows(IllegalStateException.class, () -> generator.generateFromSourceFile(source));
		assertEquals("Parsing registry is not initialized", e.getMessage());
	}

	@Test
	void rulebookNeedsItsDocumentFirst() {
		RulebookGenerator generator = configuration().createRulebookGenerator();

		// Without buildDocument, each of these three calls fails its contract check and throws
		// ContractException.
		assertThrows(ContractException.class, generator::getRulebook);
		assertThrows(ContractException.class, generator::buildDiagrams);
		assertThrows(ContractException.class, generator::buildEvaluations);
	}
}
