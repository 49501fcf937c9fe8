/*
 * Replaces each LaTeX special character in a string with its escaped form, one character at a
 * time, and copies all other characters unchanged.
 */
package at.weltatra.codeanalytics.rulebook.latex;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

public class LatexEscaper {

  private LatexEscaper() {
  }

  private static final Map<String, String> SPECIAL_LATEX_ESCAPES =
      ImmutableMap.<String, String>builder()
          .put("\\", "\\texttt{\\textbackslash}")
          .put("&", "\\&")
          .put("%", "\\%")
          .put("$", "\\$")
          .put("#", "\\#")
          .put("_", "\\_")
          .put("{", "\\{")
          .put("}", "\\}")
          .put("^", "\\texttt{\\textasciicircum}")
          .put("~", "\\texttt{\\textasciitilde}")
          .build();

  public static String escapeKatexCharacters(String s) {

    StringBuilder builder = new StringBuilder();
    for (char c : s.toCharArray()) {
      // Each char is looked up as a one-character string; for example "a_b%" becomes "a\_b\%".
      builder.append(SPECIAL_LATEX_ESCAPES.getOrDefault(String.valueOf(c), String.valueOf(c)));
    }
    return builder.toString();
  }

}
