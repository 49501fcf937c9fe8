/*
 * Checks that OptionsParser fills public fields marked with @Option or @Arguments from a command
 * line. A flag given by any of its names sets a boolean, a value option takes the next word, a
 * separator splits a list value, and the remaining words become arguments. An unknown option is
 * skipped, and the rest of the line is still parsed.
 */
package at.weltatra.codeanalytics.commons.options;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class OptionsParserTest {

  public static class Options {
    @Option(names = { "v", "verbose" }, description = "talk more")
    public boolean verbose;

    @Option(names = "o")
    public String output;

    @Option(names = "I", separator = ",")
    public List<String> includes = new ArrayList<>();

    @Arguments
    public List<String> files = new ArrayList<>();
  }

  @Test
  void fillsAnnotatedFields() {
    Options options = new Options();

    // "-verbose" uses the second name of the flag, and "a,b" is split at the comma into two
    // includes.
    OptionsParser.parse(options, new String[] { "-verbose", "-o", "out.txt", "-I", "a,b", "x.c", "y.c" });

    assertTrue(options.verbose);
    assertEquals("out.txt", options.output);
    assertEquals(List.of("a", "b"), options.includes);
    assertEquals(List.of("x.c", "y.c"), options.files);
    // The usage line starts with the program name given here and ends with a CRLF line break.
    assertTrue(OptionsParser.getHelpText("prog", false, options).startsWith("Usage: prog [flags] <files>\r\n"));
  }

  @Test
  void unknownOptionIsSkipped() {
    Options options = new Options();

    // "-nope" matches no field; it neither stops parsing nor ends up among the files, as the
    // assertions below show.
    OptionsParser.parse(options, new String[] { "-nope", "-o", "out.txt", "x.c" });

    assertFalse(options.verbose);
    assertEquals("out.txt", options.output);
    assertEquals(List.of("x.c"), options.files);
  }
}
