/*
 * Reads intrinsic function files line by line and joins the lines of an entry while its
 * parentheses are open. A section header switches the current language list, and each other entry
 * goes through ValueParser, which checks class, field and literal names against the rulebook model
 * through IntrinsicFunctionsRuntime. For each call, a file's sections are collected in a local map
 * and only handed to the shared provider once reading stops. A malformed entry raises
 * IllegalArgumentException, which is reported with the entry's first line while reading goes on; a
 * read failure is reported without a line number.
 */
package at.weltatra.codeanalytics.rulebook.build;

import at.weltatra.codeanalytics.Lang;
import at.weltatra.codeanalytics.commons.reporting.Problem;
import at.weltatra.codeanalytics.commons.reporting.ProblemList;
import at.weltatra.codeanalytics.rulebook.ast.RBFunction;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Reads intrinsic function files into an {@link IntrinsicFunctionsProvider}. A file (UTF-8) has one entry per line;
 * {@code #} starts a comment. {@code [Language, ...]} starts the section of one or more languages (named as in
 * {@code CompilationUnit.getLanguage()}; their case sensitivity is that of {@link Lang}). An entry
 * {@code name = value} maps a called function name ({@code f}, {@code qualifier.f}, or {@code *.f} for any qualifier)
 * either to an {@link RBFunction} constant ({@code Math.sqrt = SQRT}) or to a constructor of a rulebook class
 * ({@code Math.pow = RBBinaryExpression(operator=EXPONENT, leftOperand=$0, rightOperand=$1)}). A field value is an
 * argument of the call ({@code $0}, {@code $1}, ...; {@code $q} for the qualifier) with an optional default after
 * {@code :}, a nested constructor, a quoted string or a plain word. An entry continues on the next line while its
 * parentheses are open. Files added later override the entries of earlier ones.
 */
public class IntrinsicFunctionsProviderFactory {
	private static final char COMMENT = '#';

	private final ProblemList problems;
	/**
	 * One provider collects the sections of every addFile call, and getProvider returns that same
	 * instance.
	 */
	private final IntrinsicFunctionsProvider provider = new IntrinsicFunctionsProvider();

	public IntrinsicFunctionsProviderFactory(ProblemList problems) {
		this.problems = problems;
	}

	public void addFile(String name, InputStream in) {
		// The insertion order keeps the languages in the order their headers first name them, and
		// provider.add receives them in that order.
		Map<String, IntrinsicFunctions> sections = new LinkedHashMap<>();
		// Stays empty until the first header, so any entry before one is rejected by parseEntry.
		List<String> languages = new ArrayList<>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		try {
			int lineNumber = 0;
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				lineNumber++;
				// Kept so that an error in an entry spanning several lines is reported at the line
				// where it starts.
				int startLine = lineNumber;
				String entry = stripComment(line).trim();
				// For example, "Math.pow = RBBinaryExpression(operator=EXPONENT," leaves one
				// parenthesis open, so the next line is appended after a blank. Joining stops when
				// the count drops to zero or below, or when input ends; an entry left open at the
				// end then fails in the parser at its expected ')'.
				while (openParentheses(entry) > 0) {
					String next = reader.readLine();
					if (next == null) {
						break;
					}
					lineNumber++;
					entry = entry + " " + stripComment(next).trim();
				}
				if (entry.isEmpty()) {
					continue;
				}
				try {
					if (entry.startsWith("[")) {
						languages = parseSection(entry);
						for (String language : languages) {
							// A language named again by a later header in the same file keeps its
							// existing table. The table's case sensitivity comes from the
							// language.
							sections.computeIfAbsent(language,
									l -> new IntrinsicFunctions(Lang.fromName(l).isCaseSensitive()));
						}
					} else {
						parseEntry(entry, languages, sections);
					}
				} catch (IllegalArgumentException e) {
					report(name, startLine, e.getMessage());
				}
			}
		} catch (IOException e) {
			report(name, Problem.NO_LINE_NUMBER, "cannot be read: " + e.getMessage());
		}
		// This also runs after a read failure, so the sections parsed up to that point still reach
		// the provider.
		for (Map.Entry<String, IntrinsicFunctions> section : sections.entrySet()) {
			provider.add(section.getKey(), section.getValue());
		}
	}

	public IntrinsicFunctionsProvider getProvider() {
		return provider;
	}

	private void report(String name, int lineNumber, String message) {
		problems.report(new Problem(String.format("Intrinsic functions file '%s': %s", name, message), lineNumber));
	}

	/**
	 * For "[A, B]" the text between the brackets is split at commas into "A" and "B". Blank items
	 * such as in "[A,,B]" are dropped, and "[ ]" is rejected.
	 */
	private static List<String> parseSection(String entry) {
		if (!entry.endsWith("]")) {
			throw new IllegalArgumentException("a section header must end with ']'");
		}
		List<String> languages = new ArrayList<>();
		for (String language : entry.substring(1, entry.length() - 1).split(",")) {
			if (!language.trim().isEmpty()) {
				languages.add(language.trim());
			}
		}
		if (languages.isEmpty()) {
			throw new IllegalArgumentException("a section header must name a language");
		}
		return languages;
	}

	/**
	 * The name is the text before the first '=', so a name cannot contain '='. Whitespace inside
	 * it, as in "Math. sqrt", is rejected. The value is parsed once, and the same object goes into
	 * the table of every current language.
	 */
	private static void parseEntry(String entry, List<String> languages, Map<String, IntrinsicFunctions> sections) {
		if (languages.isEmpty()) {
			throw new IllegalArgumentException("entry outside a [language] section");
		}
		int equals = entry.indexOf('=');
		if (equals < 0) {
			throw new IllegalArgumentException("expected 'name = value'");
		}
		String functionName = entry.substring(0, equals).trim();
		if (functionName.isEmpty() || functionName.matches(".*\\s.*")) {
			throw new IllegalArgumentException(String.format("invalid function name '%s'", functionName));
		}
		Object value = new ValueParser(entry.substring(equals + 1)).parseFunction();
		for (String language : languages) {
			// Never null here, because each language in the list got a table when its header was
			// read.
			sections.get(language).put(functionName, value);
		}
	}

	/**
	 * A '#' inside double quotes is kept, and a quote after a backslash does not toggle quoting.
	 * For example, x = "a#b" # note becomes x = "a#b" with a trailing blank.
	 */
	private static String stripComment(String line) {
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			if (c == '"' && (i == 0 || line.charAt(i - 1) != '\\')) {
				quoted = !quoted;
			} else if (c == COMMENT && !quoted) {
				return line.substring(0, i);
			}
		}
		return line;
	}

	/**
	 * Gives the net count of '(' minus ')' outside quotes. An extra ')' makes it negative, which
	 * also ends line joining.
	 */
	private static int openParentheses(String text) {
		int open = 0;
		boolean quoted = false;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '"' && (i == 0 || text.charAt(i - 1) != '\\')) {
				quoted = !quoted;
			} else if (!quoted && c == '(') {
				open++;
			} else if (!quoted && c == ')') {
				open--;
			}
		}
		return open;
	}

	/**
	 * Parses the value of an entry and checks classes, fields and literals against the rulebook model.
	 */
	private static class ValueParser {
		private final String text;
		/**
		 * Cursor into text that only moves forward. peek and parseWord skip blanks first, so
		 * blanks around tokens never matter.
		 */
		private int pos;

		ValueParser(String text) {
			this.text = text;
		}

		/**
		 * A word followed by '(' is a constructor; otherwise it must be an RBFunction constant.
		 * expectEnd rejects trailing text such as "SQRT extra".
		 */
		Object parseFunction() {
			String word = parseWord();
			Object result;
			if (peek() == '(') {
				result = parseConstructor(word);
			} else {
				result = toFunction(word);
			}
			expectEnd();
			return result;
		}

		private RBFunction toFunction(String word) {
			for (RBFunction function : RBFunction.values()) {
				// Accepts either the enum constant's name or its literal.
				if (function.name().equals(word) || function.getLiteral().equals(word)) {
					return function;
				}
			}
			throw new IllegalArgumentException(String.format("'%s' is no RBFunction", word));
		}

		/**
		 * The class is looked up before '(' is consumed, so an unknown class is reported first.
		 * Each field name is checked against the class before its value is parsed. "()" gives an
		 * empty field array.
		 */
		private IntrinsicFunctions.Constructor parseConstructor(String className) {
			EClass eClass = IntrinsicFunctionsRuntime.findClass(className);
			expect('(');
			List<IntrinsicFunctions.Field> fields = new ArrayList<>();
			if (peek() != ')') {
				do {
					IntrinsicFunctions.Field field = new IntrinsicFunctions.Field();
					field.name = parseWord();
					EStructuralFeature feature = IntrinsicFunctionsRuntime.findFeature(eClass, field.name);
					expect('=');
					field.value = parseFieldValue(feature);
					fields.add(field);
				} while (accept(','));
			}
			expect(')');
			IntrinsicFunctions.Constructor constructor = new IntrinsicFunctions.Constructor();
			constructor.className = className;
			constructor.fields = fields.toArray(new IntrinsicFunctions.Field[fields.size()]);
			return constructor;
		}

		/**
		 * "$q" becomes index -1 and "$2" becomes index 2; "$x" is rejected. In "$1:0" the default
		 * "0" is checked against the same feature as a plain value.
		 */
		private Object parseFieldValue(EStructuralFeature feature) {
			if (accept('$')) {
				IntrinsicFunctions.Argument argument = new IntrinsicFunctions.Argument();
				String index = parseWord();
				if (index.equals("q")) {
					argument.index = -1;
				} else if (index.matches("\\d+")) {
					argument.index = Integer.parseInt(index);
				} else {
					throw new IllegalArgumentException(String.format("invalid argument '$%s'", index));
				}
				if (accept(':')) {
					argument.defaultValue = parseConstantOrConstructor(feature);
				}
				return argument;
			}
			return parseConstantOrConstructor(feature);
		}

		/**
		 * A quoted string is a constant. A word followed by '(' is a nested constructor, and it is
		 * allowed only for reference fields.
		 */
		private Object parseConstantOrConstructor(EStructuralFeature feature) {
			if (peek() == '"') {
				return checkConstant(feature, parseString());
			}
			String word = parseWord();
			if (peek() == '(') {
				if (!(feature instanceof EReference)) {
					throw new IllegalArgumentException(String.format("field '%s' takes no object", feature.getName()));
				}
				return parseConstructor(word);
			}
			return checkConstant(feature, word);
		}

		/**
		 * The conversion only validates the text. Its result is discarded and the raw string is
		 * returned, and reference fields refuse constants.
		 */
		private Object checkConstant(EStructuralFeature feature, String value) {
			if (feature instanceof EReference) {
				throw new IllegalArgumentException(String.format("field '%s' needs an object or an argument", feature.getName()));
			}
			try {
				IntrinsicFunctionsRuntime.convert(feature, value);
			} catch (RuntimeException e) {
				throw new IllegalArgumentException(String.format("invalid value '%s' for field '%s'", value, feature.getName()));
			}
			return value;
		}

		/**
		 * A backslash takes the next character literally, so \" gives a quote and \\ a backslash.
		 * A missing closing quote raises an error.
		 */
		private String parseString() {
			expect('"');
			StringBuilder result = new StringBuilder();
			while (pos < text.length() && text.charAt(pos) != '"') {
				char c = text.charAt(pos++);
				if (c == '\\' && pos < text.length()) {
					c = text.charAt(pos++);
				}
				result.append(c);
			}
			if (pos >= text.length()) {
				throw new IllegalArgumentException("unterminated string");
			}
			pos++;
			return result.toString();
		}

		private String parseWord() {
			skipBlanks();
			int start = pos;
			// A word ends at any of ( ) , = : $ " or at whitespace. For example, "EXPONENT,
			// leftOperand" yields "EXPONENT".
			while (pos < text.length() && "(),=:$\"".indexOf(text.charAt(pos)) < 0
					&& !Character.isWhitespace(text.charAt(pos))) {
				pos++;
			}
			if (start == pos) {
				throw new IllegalArgumentException(String.format("expected a word at '%s'", text.substring(start).trim()));
			}
			return text.substring(start, pos);
		}

		private char peek() {
			skipBlanks();
			// 0 marks the end of the text, which expectEnd relies on.
			return pos < text.length() ? text.charAt(pos) : 0;
		}

		private boolean accept(char c) {
			if (peek() == c) {
				pos++;
				return true;
			}
			return false;
		}

		private void expect(char c) {
			if (!accept(c)) {
				throw new IllegalArgumentException(String.format("expected '%c' at '%s'", c, text.substring(pos).trim()));
			}
		}

		private void expectEnd() {
			if (peek() != 0) {
				throw new IllegalArgumentException(String.format("unexpected '%s'", text.substring(pos).trim()));
			}
		}

		private void skipBlanks() {
			while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
				pos++;
			}
		}
	}
}
