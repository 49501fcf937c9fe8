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
	private static Grammar read(String path) throws Exception
	{
		CoCoRGrammarReader reader = new CoCoRGrammarReader();
		reader.readFromFile(path);
		return reader.parseGrammar();
	}

	private static Grammar listGrammar() throws Exception
	{
		return read(new File(GrammarToolsTest.class.getResource("/grammar/list.atg").toURI()).getPath());
	}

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
		assertEquals("LIST ::= ITEM | ITEM ',' LIST ITEM ::= 'y' | SIGN 'x' SIGN ::= '+' '-'  | '+'",
				new GrammarWriter().write(g).toString());
	}

	@Test
	void simplifierFactorsCommonPrefixIntoOption() throws Exception
	{
		Grammar g = listGrammar();
		Grammar simplified = new GrammarSimplifier().simplify(g);

		assertEquals("LIST ::= ITEM [',' LIST ] ", write(new GrammarWriter(), simplified, 0));
		assertEquals("SIGN ::= '+' ['-' ] ", write(new GrammarWriter(), simplified, 2));
		assertEquals("LIST ::= ITEM | ITEM ',' LIST ", write(new GrammarWriter(), g, 0), "the original stays as it was");
	}

	@Test
	void generatedSentencesAreAccepted() throws Exception
	{
		Pattern item = Pattern.compile("(\\+-?x|y)(,(\\+-?x|y))*");
		InputGenerator generator = new InputGenerator(listGrammar(), new Random(7), false, 3, 1000);

		for (int i = 0; i < 50; i++)
		{
			String sentence = generator.yieldInput().toString().trim();
			assertTrue(item.matcher(sentence).matches(), sentence);
		}
	}

	@Test
	void malformedGrammarIsRejected(@TempDir Path dir) throws Exception
	{
		Path file = dir.resolve("bad.atg");
		Files.writeString(file, "COMPILER A\nPRODUCTIONS\nA \"a\".\nEND A.\n");

		assertThrows(IndexOutOfBoundsException.class, () -> read(file.toString()));
	}
}
