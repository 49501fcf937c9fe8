/*
 * Provides static helpers that read small LaTeX fragments, such as variable names with subscripts,
 * superscripts, accents or text-formatting commands, and turn them into plain text with Unicode
 * symbols. Two tables filled once in static blocks drive the lookups: mathSymbols is keyed by bare
 * command names and serves substitute and isGreekLetter, while accent is keyed with the leading
 * backslash and serves the accent helpers. The has... and isCommand... predicates are meant to be
 * checked before the matching extractors; the subscript and superscript extractors enforce this
 * through Contract.requires. No per-call state is kept, so every method works only on its string
 * arguments and the two tables.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.commons.contracts.Contract;

import java.util.HashMap;
import java.util.Map;

public class LaTeX {

	/**
	 * Keys carry no backslash because substitute looks them up with the letters that follow a '\'.
	 */
	private static Map<String, String> mathSymbols = new HashMap<String, String>();

	static {
		mathSymbols.put("alpha", "α");
		mathSymbols.put("beta", "β");
		mathSymbols.put("gamma", "γ");
		mathSymbols.put("delta", "δ");
		mathSymbols.put("epsilon", "ε");
		mathSymbols.put("zeta", "ζ");
		mathSymbols.put("eta", "η");
		mathSymbols.put("theta", "θ");
		mathSymbols.put("iota", "ι");
		mathSymbols.put("kappa", "κ");
		mathSymbols.put("lambda", "λ");
		mathSymbols.put("mu", "μ");
		mathSymbols.put("nu", "ν");
		mathSymbols.put("xi", "ξ");
		mathSymbols.put("pi", "π");
		mathSymbols.put("rho", "ρ");
		mathSymbols.put("sigma", "σ");
		mathSymbols.put("tau", "τ");
		mathSymbols.put("upsilon", "υ");
		mathSymbols.put("phi", "φ");
		mathSymbols.put("chi", "χ");
		mathSymbols.put("psi", "ψ");
		mathSymbols.put("omega", "ω");

		mathSymbols.put("Gamma", "Γ");
		mathSymbols.put("Delta", "Δ");
		mathSymbols.put("Theta", "Θ");
		mathSymbols.put("Lambda", "Λ");
		mathSymbols.put("Xi", "Ξ");
		mathSymbols.put("Pi", "Π");
		mathSymbols.put("Sigma", "Σ");
		mathSymbols.put("Upsilon", "Υ");
		mathSymbols.put("Phi", "Φ");
		mathSymbols.put("Psi", "Ψ");
		mathSymbols.put("Omega", "Ω");

		mathSymbols.put("sum", "σ");
		mathSymbols.put("circ", "°");
		mathSymbols.put("partial", "∂");
		mathSymbols.put("varepsilon", "∈");
	}

	/**
	 * Keys include the backslash since getCommandAccent compares them with startsWith against the
	 * whole token.
	 */
	private static Map<String, String> accent;
	static {
		accent = new HashMap<String, String>();
		accent.put("\\acute", "´");
		accent.put("\\bar", "-");
		accent.put("\\breve", "˘");
		accent.put("\\check", "ˇ");
		accent.put("\\ddot", "¨");
		accent.put("\\dot", ".");
		accent.put("\\grave", "`");
		accent.put("\\hat", "^");
		accent.put("\\tilde", "~");
		accent.put("\\vec", "→");

		accent.put("\\leftrightarrow", "↔");
	}

	public static boolean isCommandAccent(String variableName) {
		return getCommandAccent(variableName) != null;
	}

	/**
	 * Returns the first accent key that prefixes the token, or null; no key is a prefix of
	 * another, so at most one matches and HashMap iteration order does not change the result, e.g.
	 * "\vec{v}" yields "\vec". Matching is by prefix only, so "\vector" also yields "\vec".
	 */
	public static String getCommandAccent(String variableName) {
		for (String command : accent.keySet()) {
			if (variableName.startsWith(command)) {
				return command;
			}
		}
		return null;
	}

	/**
	 * When no accent matches, the command is null and HashMap.get(null) returns null, since no
	 * null key is stored.
	 */
	public static String getAccent(String variableName) {
		String command = getCommandAccent(variableName);
		return accent.get(command);
	}

	public static boolean isCommandFrac(String variableName) {
		return variableName.startsWith("\\frac");
	}

	public static boolean isCommandVec(String variableName) {
		return variableName.startsWith("\\vec");
	}

	public static boolean isCommandBar(String variableName) {
		return variableName.startsWith("\\bar");
	}

	public static boolean isCommandDot(String variableName) {
		return variableName.startsWith("\\dot");
	}

	public static boolean isCommandTextTT(String t) {
		return isCommandWithBlock(t, "texttt");
	}

	public static boolean isCommandTextBF(String t) {
		return isCommandWithBlock(t, "textbf");
	}

	public static boolean isCommandTextIT(String t) {
		return isCommandWithBlock(t, "textit");
	}

	public static boolean isCommandEmph(String t) {
		return isCommandWithBlock(t, "emph");
	}

	/**
	 * True only for tokens starting with the backslash and command name whose first '{' comes
	 * before their first '}', e.g. "\textbf{a}" with "textbf".
	 */
	private static boolean isCommandWithBlock(String t, String cmd) {
		int left = t.indexOf('{');
		int right = t.indexOf('}');
		return t.startsWith("\\" + cmd) && left > -1 && right > -1 && left < right;
	}

	/**
	 * Takes everything between the first '{' and the last '}', so "\textbf{a{b}}c" gives "a{b}";
	 * without both braces substring throws, so callers check isCommandWithBlock first.
	 */
	public static String getCommandBlock(String t) {
		int left = t.indexOf('{');
		int right = t.lastIndexOf('}');
		return t.substring(left + 1, right);
	}

	/**
	 * Returns the text after the last '}', e.g. "\emph{a}." gives "."; null when '}' is the final
	 * character.
	 */
	public static String getCommandBlockSuffix(String t) {
		int right = t.lastIndexOf('}');
		if (right < t.length() - 1) {
			return t.substring(right + 1);
		}
		return null;
	}

	/**
	 * Checks only the first '_': it must sit strictly inside the token and must not directly
	 * follow the first backslash, so "x_1" is true while "a\_b" (underscore at 2, backslash at 1)
	 * is false.
	 */
	public static boolean hasSubscript(String token) {
		int separatorIndex = token.indexOf('_');
		boolean innerUnderscore = 0 < separatorIndex && separatorIndex < token.length() - 1;
		boolean escapedUnderscore = separatorIndex > 0 && separatorIndex == token.indexOf('\\') + 1;
		return innerUnderscore && !escapedUnderscore;
	}

	/**
	 * Same rule as hasSubscript with '^': "x^2" is true, "^2" and "x^" are false.
	 */
	public static boolean hasSuperScript(String token) {
		int separatorIndex = token.indexOf('^');
		boolean innerCircumflex = 0 < separatorIndex && separatorIndex < token.length() - 1;
		boolean escapedCircumflex = separatorIndex > 0 && separatorIndex == token.indexOf('\\') + 1;
		return innerCircumflex && !escapedCircumflex;
	}

	public static String getBase(String token) {
		Contract.requires(hasSubscript(token), "Token must have a subscript");

		int separatorIndex = token.indexOf('_');
		return token.substring(0, separatorIndex);
	}

	/**
	 * For "x_{ab}" the first '}' is the last character, so "ab" is returned; otherwise all text
	 * after '_' is returned, e.g. "x_a" gives "a".
	 */
	public static String getSubscriptToEnd(String token) {
		Contract.requires(hasSubscript(token), "Token must have a subscript");

		int lastCharIndex = token.length() - 1;
		int leftCurlyBracketIndex = token.indexOf('{');
		int rightCurlyBracketIndex = token.indexOf('}');
		if (leftCurlyBracketIndex > 0 && rightCurlyBracketIndex == lastCharIndex) {
			// with curly brackets
			return token.substring(leftCurlyBracketIndex + 1, rightCurlyBracketIndex);
		}

		int separatorIndex = token.indexOf('_');
		return token.substring(separatorIndex + 1);
	}

	public static String getSuperScript(String token) {
		Contract.requires(hasSuperScript(token), "Token must have a superscript");

		// The brace search starts at the '^', so braces in the base are skipped; for "x^{2}" the
		// '{' at 2 directly follows '^' at 1 and "2" is returned, while "x^2" falls through and
		// also yields "2".
		int leftCurlyBracketIndex = token.indexOf('{', token.indexOf('^'));
		int rightCurlyBracketIndex = token.indexOf('}', leftCurlyBracketIndex);
		if (leftCurlyBracketIndex == token.indexOf('^') + 1 && rightCurlyBracketIndex > leftCurlyBracketIndex) {
			// with curly brackets
			return token.substring(leftCurlyBracketIndex + 1, rightCurlyBracketIndex);
		}

		int separatorIndex = token.indexOf('^');
		return token.substring(separatorIndex + 1);
	}

	/**
	 * Differs from getSubscriptToEnd in requiring the first '}' before the last character, so
	 * "x_{i}y" gives "i"; when that fails the whole text after '_' is returned.
	 */
	public static String getSubscript(String token) {
		Contract.requires(hasSubscript(token), "Token must have a subscript");

		int lastCharIndex = token.length() - 1;
		int leftCurlyBracketIndex = token.indexOf('{');
		int rightCurlyBracketIndex = token.indexOf('}');
		if (leftCurlyBracketIndex > 0 && rightCurlyBracketIndex < lastCharIndex) {
			// with curly brackets
			return token.substring(leftCurlyBracketIndex + 1, rightCurlyBracketIndex);
		}

		int separatorIndex = token.indexOf('_');
		return token.substring(separatorIndex + 1);
	}

	/**
	 * Uses the first '{' and the last '}', and a '{' at index 0 does not count, so "\emph{a}b"
	 * gives "a" while "{a}" is returned unchanged.
	 */
	public static String contentOfCurlyBrackets(String token) {
		int leftCurlyBracketIndex = token.indexOf('{');
		int rightCurlyBracketIndex = token.lastIndexOf('}');
		if (leftCurlyBracketIndex > 0 && leftCurlyBracketIndex < rightCurlyBracketIndex) {
			// with curly brackets
			return token.substring(leftCurlyBracketIndex + 1, rightCurlyBracketIndex);
		}
		return token;
	}

	/**
	 * Null when nothing follows the last '}' or that brace is at index 0, e.g. "\textbf{a}b" gives
	 * "b".
	 */
	public static String suffixOfCurlyBrackets(String token) {
		int lastIndex = token.length() - 1;
		int lastCurlyBracketIndex = token.lastIndexOf('}');
		if (lastCurlyBracketIndex > 0 && lastCurlyBracketIndex < lastIndex) {
			return token.substring(lastCurlyBracketIndex + 1);
		}
		return null;
	}


	public static String substituteAndIgnoreBlanks(String text) {
		return substitute(text, mathSymbols, true);
	}

	public static String substitute(String text) {
		return substitute(text, mathSymbols, false);
	}

	/**
	 * The caller's map must be keyed by command names without the backslash.
	 */
	public static String substitute(String text, Map<String, String> latexCommands) {
		return substitute(text, latexCommands, false);
	}

	/**
	 * Replaces known LaTeX commands by their symbols and drops '^', '{' and '}'.
	 */
	private static String substitute(String text, Map<String, String> latexCommands, boolean skipBlanks) {
		if (text == null) {
			return null;
		}

		// Scans left to right: "\alpha_1" becomes "α_1", "x^{2}" becomes "x2", and an unknown
		// command such as "\foo" is copied as '\' followed by its letters.
		StringBuffer result = new StringBuffer();
		int len = text.length();
		int i = 0;

		while (i < len) {
			if (text.charAt(i) == '\\') {
				if (i + 1 < len && text.charAt(i + 1) == '\\') {
					// '\\' --> '\'
					result.append('\\');
					i += 2;
				} else if (i + 1 < len && text.charAt(i + 1) == '_') {
					// '\_' --> '_'
					result.append('_');
					i += 2;
				} else {
					// command starting with '\'
					int j = i + 1;
					// Command names end at the first non-letter, so "\alpha2" is looked up as
					// "alpha" and the '2' is kept.
					while (j < len && Character.isLetter(text.charAt(j))) {
						j++;
					}

					String cmd = text.substring(i + 1, j);
					if (latexCommands.containsKey(cmd)) {
						result.append(latexCommands.get(cmd));
						i = j;

						// A single blank after \partial is consumed, so "\partial x" yields "∂x".
						if ("partial".equals(cmd)) {
							if (i < text.length() && text.charAt(i) == ' ') {
								i++;
							}
						}
					} else {
						result.append(text.charAt(i));
						i++;
					}
				}
			} else if (text.charAt(i) == '^' || text.charAt(i) == '{' || text.charAt(i) == '}') {
				i++;
			} else if (skipBlanks && text.charAt(i) == ' ') {
				i++;
			} else {
				result.append(text.charAt(i));
				i++;
			}
		}

		return result.toString();
	}

	/**
	 * Removes only the first "\vec{...}" wrapper and keeps its content and the text around it,
	 * e.g. "a\vec{x}b" gives "axb".
	 */
	public static String removeVecFromSymbol(String symbolWithVec) {
		String tag = "vec";
		String cmd = "\\" + tag + '{';
		int indexVec = symbolWithVec.indexOf(cmd);
		if (indexVec >= 0) {
			String a = symbolWithVec.substring(0, indexVec);
			String b = "";
			String c = "";
			// determine opening and closing braces
			int block = 0;
			// Index of the '{' that belongs to "\vec{": for "a\vec{x}b", 1 + 5 - 1 = 5.
			int vecOpening = indexVec + cmd.length() - 1;
			int lastClosing = 0;
			// Tracks brace depth from the command on and records the first '}' that brings it back
			// to zero, so nested groups like "\vec{x_{1}}" keep "x_{1}" as content.
			for (int i = indexVec; i < symbolWithVec.length(); i++) {
				if (symbolWithVec.charAt(i) == '{') {
					block++;
				} else if (symbolWithVec.charAt(i) == '}') {
					block--;
					if (lastClosing == 0 && block == 0) {
						lastClosing = i;
					}
				}
			}

			if (vecOpening < lastClosing) {
				b = symbolWithVec.substring(vecOpening + 1, lastClosing);
			}
			if (lastClosing < symbolWithVec.length() - 1) {
				c = symbolWithVec.substring(lastClosing + 1);
			}
			String symbolWithoutVec = a + b + c;
			return symbolWithoutVec;
		}

		return symbolWithVec;
	}

	/**
	 * Always wraps the index in braces, e.g. "v" and "1" give "v_{1}".
	 */
	public static String addIndexToSymbol(String symbol, String subscript) {
		String symbolWithSubscript = symbol + "_{" + subscript + "}";
		return symbolWithSubscript;
	}

	/**
	 * Counts any key of mathSymbols as a Greek letter except "circ" and "sum", so adding a
	 * non-Greek entry to that table needs another exclusion here.
	 */
	public static boolean isGreekLetter(String ident) {
		if (mathSymbols.containsKey(ident)) {
			// but not "circ" or "sum"
			return !ident.equals("circ") && !ident.equals("sum");
		}
		return false;
	}

	/**
	 * Counts '{' as +1 and '}' as -1 from fromIndex and returns where the depth returns to zero;
	 * for "\vec{a{b}}c" from 4 this is 9, and -1 if the braces never balance.
	 */
	public static int getIndexClosingBrace(String variableName, int fromIndex) {
		int block = 0;
		for (int i = fromIndex; i < variableName.length(); i++) {
			final char ch = variableName.charAt(i);
			if (ch == '{') {
				block++;
			}
			if (ch == '}') {
				block--;
				if (block == 0) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Gives the first '{' at or after fromIndex, or -1; pairs with getIndexClosingBrace to locate
	 * a block.
	 */
	public static int getIndexOpeningBrace(String variableName, int fromIndex) {
		for (int i = fromIndex; i < variableName.length(); i++) {
			final char ch = variableName.charAt(i);
			if (ch == '{') {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Excludes both boundary positions, so passing brace indexes yields the block content, e.g. 4
	 * and 9 on "\vec{a{b}}c" give "a{b}"; a -1 from either brace finder fails the range check and
	 * yields null.
	 */
	public static String substring(String variableName, int beginIndex, int endIndex) {
		if (0 <= beginIndex && beginIndex < endIndex && endIndex < variableName.length()) {
			return variableName.substring(beginIndex + 1, endIndex);
		}
		return null;
	}
}
