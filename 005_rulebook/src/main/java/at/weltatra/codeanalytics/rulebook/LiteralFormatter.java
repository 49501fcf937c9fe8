package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.rulebook.ast.RBCharLiteral;
import at.weltatra.codeanalytics.rulebook.ast.RBStringLiteral;

/**
 * Provides literal formatting for RuleBook language.
 * 
 */
public class LiteralFormatter {

	/**
	 * Defines the terminator for string literals in RuleBook language.
	 */
	public static final char STRING_LITERAL_TERMINATOR = '\"';

	/**
	 * The terminator string that correspondents to
	 * {@link #STRING_LITERAL_TERMINATOR}.
	 */
	static final String STRING_LITERAL_TERMINATOR_TEXT = Character.toString(STRING_LITERAL_TERMINATOR);

	/**
	 * Defines the terminator for char literals in RuleBook language.
	 */
	public static final char CHAR_LITERAL_TERMINATOR = '\'';

	/**
	 * The terminator string that correspondents to
	 * {@link #CHAR_LITERAL_TERMINATOR}.
	 */
	static final String CHAR_LITERAL_TERMINATOR_TEXT = Character.toString(CHAR_LITERAL_TERMINATOR);

	/**
	 * Formats the specified {@link RBStringLiteral} and returns the RuleBook valid
	 * formatted representation.
	 * 
	 * @param literal the literal which is to be formatted in the RuleBook
	 * 
	 * @return the formatted text of this literal
	 */
	public static String formatStringLiteral(RBStringLiteral literal) {
		return STRING_LITERAL_TERMINATOR_TEXT + escapeString(literal.getValue(), false) + STRING_LITERAL_TERMINATOR_TEXT;
	}

	/**
	 * Formats the specified {@link RBCharLiteral} and returns the RuleBook valid
	 * formatted representation.
	 * 
	 * @param literal the literal which is to be formatted in the RuleBook
	 * 
	 * @return the formatted text of this literal
	 */
	public static String formatCharLiteral(RBCharLiteral literal) {
		return CHAR_LITERAL_TERMINATOR_TEXT + escapeString(literal.getValue(), true) + CHAR_LITERAL_TERMINATOR_TEXT;
	}

	private static String escapeString(String value, boolean characterLiteral) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0, size = value.length(); i < size; i++) {
			builder.append(escapeChar(value.charAt(i), characterLiteral));
		}
		return builder.toString();
	}

	private static String escapeChar(char v, boolean charLiteral) {
		switch (v) {
		case '\\':
			return "\\\\";
		case '\t':
			return "\\t";
		case '\f':
			return "\\f";
		case '\b':
			return "\\b";
		case '\n':
			return "\\n";
		case '\r':
			return "\\r";
		case ' ':
			return " ";
		case CHAR_LITERAL_TERMINATOR:
			if (charLiteral) {
				return "\\" + CHAR_LITERAL_TERMINATOR_TEXT;
			} else {
				return CHAR_LITERAL_TERMINATOR_TEXT;
			}
		case STRING_LITERAL_TERMINATOR:
			if (charLiteral) {
				return STRING_LITERAL_TERMINATOR_TEXT;
			} else {
				return "\\" + STRING_LITERAL_TERMINATOR_TEXT;
			}
		default:
			if (v <= 0xff && !Character.isWhitespace(v)) {
				return "" + v;
			}

			// let's escape every character that is not proper
			// printable within the target source code file
			String hex = Integer.toHexString(v).toUpperCase();
			while (hex.length() < 4) {
				hex = "0" + hex;
			}
			return "\\u" + hex;
		}
	}

}
