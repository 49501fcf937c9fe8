/*
 * Flags a comment as commented-out program code when it holds one of the single keywords, or a
 * first keyword followed later by a matching second one. All checks are case-sensitive substring
 * searches with no word-boundary test, so "PERFORMANCE" matches "PERFORM". The text and index
 * fields, with set, current and next, form a character cursor over one string, and set must run
 * before the other two.
 */
package at.weltatra.codeanalytics.rulebook.text;

public class DisabledCodePattern extends CommentPattern {
  private static final boolean CHECK_PREFIX = false;
  private String text;
  private int index;

  private final static String BLACK_LIST[] = {
      "PROBA PCOPYEND",
      "SECTION.",
      "CONTINUE",
      "PERFORM", "CGI+", "CGI-",
      "REXX", "TRACE", "END-IF", "WRITE",
      "BEM.BN-DATUM1", "L230-TX6P-PCB"
  };

  private final static String LOGICAL_OPERANDS[] = {
      " OR ",
      " AND ",
  };

  private final static String COMPARATORS[] = {
      " NOT ",
      " = ",
      " > ",
      " < ",
  };

  /*
   * Pairs of a first keyword and a second keyword (or a list of alternatives) which must occur after the first one.
   */
  private final static Object BLACK_LIST_PAIRS[] = {
      "MOVE", " TO ",
      "IF", COMPARATORS,
      "IF", "END-IF",
      "CALL", "USING",
      " = ", LOGICAL_OPERANDS,
      " AND ", COMPARATORS, " OR ", COMPARATORS, ">", " OR ",
      "TO", "TRUE",
      "ADD", "TO",
      " AND ", "EQ", "VERT",
      "AS", "READ", "FROM",
      "IF", "DEBUG",
      "SECTION", "ENDE",
      "WHEN", "ALSO",
  };

  @Override
  public boolean acceptComment(int lineNumber, String comment) {
    if (containsKeyword(lineNumber, comment)) {
      return true;
    }

    if (hasPrefix(lineNumber, comment)) {
      return true;
    }

    return false;
  }

  private boolean containsKeyword(int lineNumber, String comment) {
    for (String word : BLACK_LIST) {
      if (comment.contains(word)) {
        return true;
      }
    }

    // Entries are paired by position, not by how they are laid out on the lines, so " AND " pairs
    // with "EQ" and "VERT" with "AS". The array must keep an even length with a String at every
    // even index, or the cast or the i + 1 access fails.
    for (int i = 0; i < BLACK_LIST_PAIRS.length; i += 2) {
      String first = (String) BLACK_LIST_PAIRS[i];
      Object second = BLACK_LIST_PAIRS[i + 1];
      // Only the first occurrence of the first keyword counts. The second is searched from one
      // character after its start, so the two may overlap. Example: "IF A = B" finds "IF" at 0 and
      // " = " at 4, which gives true.
      int firstIndex = comment.indexOf(first, 0);
      if (firstIndex >= 0) {
        if (second instanceof String) {
          int secondIndex = comment.indexOf((String) second, firstIndex + 1);
          if (secondIndex >= 0) {
            return true;
          }
        } else {
          // Any one alternative after the first keyword is enough.
          String[] list = (String[]) second;
          for (String s : list) {
            int secondIndex = comment.indexOf(s, firstIndex + 1);
            if (secondIndex >= 0) {
              return true;
            }
          }
        }
      }
    }
    return false;
  }

  private boolean hasPrefix(int lineNumber, String comment) {
    return false;
  }

  private boolean isWordChar(int ch) {
    return Character.isLetterOrDigit(ch);
  }

  private void set(String comment, int startPos) {
    this.text = comment;
    this.index = startPos;
  }

  /**
   * Returns -1 at or past the end, so the end can be told apart from any character; next never
   * moves the index past text.length().
   */
  private int current() {
    if (index < text.length()) {
      return text.charAt(index);
    }
    return -1;
  }

  private void next() {
    if (index < text.length()) {
      ++index;
    }
  }
}
