/*
 * Reads grammars in the .atg notation from test resources and from files written to a temporary
 * directory, then checks three tools on them. GrammarWriter must render the rules as BNF text, and
 * GrammarSimplifier must factor shared prefixes into options without changing its input. The
 * sentences produced by InputGenerator must match hand-written regular expressions for the same
 * language. A malformed production must make reading fail.
 */
package at.weltatra.codeanalytics.grammar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.weltatra.codeanalytics.grammar.addons.GrammarSimplifier;
import at.weltatra.codeanalytics.grammar.generator.InputGenerator;
import at.weltatra.codeanalytics.grammar.grammar.Grammar;
import at.weltatra.codeanalytics.grammar.io.CoCoRGrammarReader;
import at.weltatra.codeanalytics.grammar.io.GrammarWriter;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GrammarToolsTest
{
	/**
	 * Reading takes two calls on one reader, readFromFile to load the text and then parseGrammar
	 * to build the Grammar.
	 */
	private static Grammar read(String path) throws Exception
	{
		CoCoRGrammarReader reader = new CoCoRGrammarReader();
		reader.readFromFile(path);
		return reader.parseGrammar();
	}

	private static Grammar listGrammar() throws Exception
	{
		return resourceGrammar("list");
	}

	/**
	 * The resource URL is turned into a file path because the reader is given a path string.
	 */
	private static Grammar resourceGrammar(String name) throws Exception
	{
		return read(new File(GrammarToolsTest.class.getResource("/grammar/" + name + ".atg").toURI()).getPath());
	}

	/**
	 * Lets the writer visit a single rule. Rules are indexed in the order they appear, so for the
	 * list grammar LIST is 0 and SIGN is 2.
	 */
	private static String write(GrammarWriter writer, Grammar g, int rule)
	{
		g.getRuleTable().get(rule).accept(writer);
		return writer.toString();
	}

	@Test
	void readsAndWritesGrammar() throws Exception
	{
		Grammar g = listGrammar();

		assertEquals("List", g.getStartSymbol().toString());
		assertEquals(3, g.getRuleTable().size());
		// Rule names come out in upper case, terminals in single quotes, and each rule on its own
		// line; the trailing spaces are part of the expected text.
		assertEquals("LIST ::= ITEM | ITEM ',' LIST \nITEM ::= 'y' | SIGN 'x' \nSIGN ::= '+' '-'  | '+'\n",
				new GrammarWriter().write(g).toString());
	}

	@Test
	void readsOptionsAndRepetitionsOverSeveralLines() throws Exception
	{
		assertEquals("EXPR ::= TERM {'+' TERM } \nTERM ::= ['-'] FACTOR \nFACTOR ::= 'x' | '(' EXPR ')' \n",
				new GrammarWriter().write(resourceGrammar("expr")).toString());
	}

	@Test
	void writerParenthesisesNestedAlternative(@TempDir Path dir) throws Exception
	{
		Path file = dir.resolve("nested.atg");
		Files.writeString(file, "COMPILER A\nPRODUCTIONS\nA = \"a\" ( B | \"c\" ).\nB = \"b\".\nEND A.\n");

		// The alternative nested inside a sequence keeps its brackets, so it binds only to the
		// part after 'a'.
		assertEquals("A ::= 'a' (B | 'c') \nB ::= 'b'\n", new GrammarWriter().write(read(file.toString())).toString());
	}

	@Test
	void readsDeclarationsKeywordEndEqualsSignAndNestedRepetition(@TempDir Path dir) throws Exception
	{
		Path file = dir.resolve("assign.atg");
		Files.writeString(file, "COMPILER Assign\nCHARACTERS\n  letter = \"ab\".\nTOKENS\n  ident = letter {letter}.\n"
				+ "PRODUCTIONS\nAssign = \"x\" \"=\" Value.\nValue = \"END\" { \"y\" { \"z\" } }.\nEND Assign.\n");
		Grammar g = read(file.toString());

		assertEquals("Assign", g.getStartSymbol().toString());
		// The CHARACTERS and TOKENS sections add no rules. The terminal "END" does not end the
		// grammar, "=" is taken as a terminal, and the nested braces are kept.
		assertEquals("ASSIGN ::= 'x' '=' VALUE \nVALUE ::= 'END' {'y' {'z'} } \n", new GrammarWriter().write(g).toString());
	}

	@Test
	void simplifierFactorsCommonPrefixIntoOption() throws Exception
	{
		Grammar g = listGrammar();
		// simplify returns a new grammar: "ITEM | ITEM ',' LIST" becomes "ITEM [',' LIST]", and
		// "'+' '-' | '+'" becomes "'+' ['-']".
		Grammar simplified = new GrammarSimplifier().simplify(g);

		assertEquals("LIST ::= ITEM [',' LIST ] \n", write(new GrammarWriter(), simplified, 0));
		assertEquals("SIGN ::= '+' ['-' ] \n", write(new GrammarWriter(), simplified, 2));
		assertEquals("LIST ::= ITEM | ITEM ',' LIST \n", write(new GrammarWriter(), g, 0), "the original stays as it was");
	}

	@Test
	void generatedSentencesAreAccepted() throws Exception
	{
		// Items are y, +x or +-x, separated by commas. The fixed seed makes the 50 sentences the
		// same on every run.
		Pattern item = Pattern.compile("(\\+-?x|y)(,(\\+-?x|y))*");
		InputGenerator generator = new InputGenerator(listGrammar(), new Random(7), false, 3, 1000);

		for (int i = 0; i < 50; i++)
		{
			String sentence = generator.yieldInput().toString().trim();
			assertTrue(item.matcher(sentence).matches(), sentence);
		}
	}

	@Test
	void generatedExpressionsAreAccepted() throws Exception
	{
		String expr = "-?x(\\+-?x)*";
		InputGenerator generator = new InputGenerator(resourceGrammar("expr"), new Random(7), false, 3, 1000);

		for (int i = 0; i < 200; i++)
		{
			// Spaces are dropped so that the regular expression can match the terminals directly.
			String sentence = generator.yieldInput().toString().replace(" ", "");
			// a bracketed expression is a factor: reduce the innermost ones to x until none is left
			for (String reduced = ""; !reduced.equals(sentence); )
			{
				reduced = sentence;
				// Each pass replaces every bracketed expression with x; for example, "(x+(-x))"
				// becomes "(x+x)" and then "x". The loop ends when a pass changes nothing.
				sentence = sentence.replaceAll("\\(" + expr + "\\)", "x");
			}
			assertTrue(sentence.matches(expr), sentence);
		}
	}

	@Test
	void malformedGrammarIsRejected(@TempDir Path dir) throws Exception
	{
		Path file = dir.resolve("bad.atg");
		Files.writeString(file, "COMPILER A\nPRODUCTIONS\nA \"a\".\nEND A.\n");

		// A production without its "=" is expected to make reading throw
		// IndexOutOfBoundsException.
		assertThrows(IndexOutOfBoundsException.class, () -> read(file.toString()));
	}
}
