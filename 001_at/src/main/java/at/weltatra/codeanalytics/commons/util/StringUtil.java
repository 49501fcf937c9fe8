package at.weltatra.codeanalytics.commons.util;

import at.weltatra.codeanalytics.commons.contracts.Contract;
import at.weltatra.codeanalytics.commons.scanner.PosTrackingReader;

import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Utility methods for Strings.
 */
public class StringUtil {

	private StringUtil() {
	}

	/** Compares two strings, ignoring whitespaces within them.
	 * @param s1 first input
	 * @param s2 second input
	 * @return true, if both strings differ only by whitespaces
	 */
	public static final boolean equalsIgnoreWhitespaces(String s1, String s2) {
		if (s1 == null || s2 == null)
			throw new IllegalArgumentException(String.format("Arg %s must not be null", (s1 == null) ? "s1" : "s2"));
		String st1 = s1.replaceAll("\\s", "");
		String st2 = s2.replaceAll("\\s", "");
		return st1.equals(st2);
	}

	/** Removes code comments.
	 * @param commented source code
	 * @param cspec comment spec
	 * @return text without comments
	 */
    public static final String removeComments(String commented, CommentSpec cspec) {
        if (commented == null || commented.isEmpty()) return commented;
        String text = commented;
        String mlPattern = String.format("%1$s(?:(?!%1$s|%2$s)[\\s\\S])*%2$s", cspec.mlStart, cspec.mlEnd);
        Pattern p = Pattern.compile(mlPattern, Pattern.MULTILINE);
        Matcher m = p.matcher(text);
        while (m.find()) {
        	text = m.replaceAll("");
        	m = p.matcher(text);
        }
        return (cspec.slStart != null) ? replaceSLComments(text, cspec.slStart) : text;
    }
    // used by removeComments only
    private static String replaceSLComments(String commented, String slStart) {
        String text = commented;
        String slPattern = String.format("%s.*$", slStart);
        Pattern p = Pattern.compile(slPattern, Pattern.MULTILINE);
        Matcher m = p.matcher(text);
        while (m.find()) {
        	text = m.replaceAll("");
        	m = p.matcher(text);
        }
        return text;
    }

    /** A counterpart to String.split().
     * Differences: splits a string apart into a trimmed and non empty parts.
     * @param full string to split
     * @param regex delimiters
     * @return split parts
     */
    public static final String[] splitString(String full, String regex) {
        String[] arr = full.split(regex);
        // filtering out empty strings and strings with whitespaces only
        return Arrays.asList(arr).stream()
                .map(String::trim)
                .filter(s -> ! s.isEmpty())
                .toArray(String[]::new);
    }

	/** Replaces each occurrence of each key with a particular specific value inside the template.
	 * Note that only placeholders that have the form '%key%'
	 * (leading and trailing percent sign (%), key inside) will be substituted.
	 * The leading and trailing '%' will be stripped.
	 * @param regexTemplate a regular expression, containing zero or more substitution keys in the form '%key%'
	 * @param spec zero or more substitution specifications. May be null, causing no substitution at all
	 * @return the template string, with its substitution keys (if any) replaced with the first matching specific
	 *    substitution value appearing in the 'spec' param.
	 *    The result string may still contain substitution keys (if 'spec' is missing a value for a present key)
	 */
	public static String substitute(String regexTemplate, SubstitutionSpec... spec) {
		if (regexTemplate == null) {
			return null;
		}
		if (spec != null) {
			for (SubstitutionSpec ss: spec) {
				regexTemplate = regexTemplate.replaceAll("%" + ss.key + "?" + "%", Matcher.quoteReplacement(ss.value));
			}
		}
		return regexTemplate;
	}

	/** Same as the substitute() method, but removes all remaining placeholders '%...%' before returning
	 * from the substitution operation.
	 * @param regexTemplate a regular expression, containing zero or more substitution keys in the form '%key%'
	 * @param spec zero or more substitution specifications. May be null, causing substitution of all placeholders
	 * @return the template string, with its substitution keys (if any) replaced with the first matching specific
	 *    substitution value appearing in the 'spec' param.
	 *    The result string will never contain substitution keys anymore.
	 */
	public static String substituteAndClean(String regexTemplate, SubstitutionSpec... spec) {
		String sub = substitute(regexTemplate, spec);
		return (sub != null) ? sub.replaceAll("%.*?%", "") : null;
	}

	/** Checks whether a substitution key is contained in a string.
	 * @param regexTemplate the string to check
	 * @param key the substitution key to be searched
	 * @return true, if the key is present in the string
	 */
	public static boolean containsSubstitutionSpecKey(String regexTemplate, String key) {
		if (regexTemplate == null) {
			return false;
		}
		String k = Objects.requireNonNull(key);
		return regexTemplate.contains("%" + k + "%");
	}

	// splits the input string, maps each component to a type defined by the argument factory,
	// and returns a set of all valid values (if any).
	// Any error in mapping results in a null value, and such instances are filtered out of
	// the return set.
	/** Splits a string at a given delimiter, maps each piece to a type defined by the argument factory
	 * function, and returns a set of all valid results.
	 * Any error in mapping results in a null value, and such null values are filtered out of
	 * the return set.
	 * @param <T> the result type
	 * @param str the string to be split
	 * @param delimRegex the regular expression defining the split delimiters. Must not be null
	 * @param mapper the operations to be performed on each string substring
	 * @return a set - possibly empty - of all valid mapped values
	 */
    public static <T> Set<T> splitAndMap(String str, String delimRegex, Function<String, T> mapper) {
        Objects.requireNonNull(str);
        Objects.requireNonNull(delimRegex);
        Objects.requireNonNull(mapper);
        Set<T> result = Collections.emptySet();
        String[] splitStr = str.split(delimRegex.isEmpty() ? ";" : delimRegex);
        Function<String, T> safeMapper = s -> {
            try {
                return mapper.apply(s);
            } catch (Exception e) {
                return null;
            }
        };
        if (splitStr.length > 0) {
            result = Arrays.asList(splitStr).stream().map(String::trim)
                    .filter(s -> ! s.isEmpty())
                    .map(safeMapper)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toSet());
        }
        return result;
    }

    /** Splits a String into two segments at the first occurrence of the delimiter: a leading part
     * before the delimiter, and an optional remainder part after it.
     * If the delimiter is not present, the whole string is the leading part.
     * Throws a NullPointerException if the input 'sequence' parameter is null.
     * @param sequence the string to be split
     * @param delim the delimiter
     * @return An array containing two strings (the leading and the remainder part).
     * The second part is null if there is no remainder string at all
     *
     */
    public static String[] splitAtFirstDelimiter(String sequence, char delim) {
        Objects.requireNonNull(sequence, "Need a non null string to split");
        int ind = sequence.indexOf(delim);
        String lead = (ind >= 0) ? sequence.substring(0, ind) : sequence;
        String rest = (ind >= 0 && ind < sequence.length()-1) ? sequence.substring(ind+1) : null;
        return new String[] {lead, rest};
    }

    /****
     * Generate line separators according to the current system
     * @param text input text
     * @return the text with each line feed replaced by the system line separator
     */
    public static String normalizeLineEndings(String text) {
        // each LF delivered by the reader is replaced with the system line separator
        try (StringReader stringReader = new StringReader(text)) {
            PosTrackingReader reader = new PosTrackingReader(stringReader);
	        StringBuilder normalizedText = new StringBuilder();
	        
	        int ch = reader.read();
	        while (ch != -1) {
	            if (ch == '\n') {
	                normalizedText.append(System.lineSeparator());
	            } else {
	                normalizedText.append((char) ch);
	            }
	            ch = reader.read();
	        }
	        
	        return normalizedText.toString();       
        } catch (IOException e) {
        	Contract.fail("StringReader should not throw an exception: " + e.getMessage());
		}
        return "<error>";
    }

    /** Replaces, in the argument string, special characters with their Java escape sequences:
     * backslash, tabulator, backspace, new line, return, form feed, single quote and double quote.
     * <p>
     * Unicode escape sequences (\\u0000 through \\uFFFF) are not generated.
     *
     **/
    public static String javaEscape(String s) {
    	return s
    			.replace("\\", "\\\\")
    			.replace("\t", "\\t")
    			.replace("\b", "\\b")
    			.replace("\n", "\\n")
    			.replace("\r", "\\r")
    			.replace("\f", "\\f")
    			.replace("\'", "\\\'")
    			.replace("\"", "\\\"");
    }

    private static final Map<String, String> javaEsc;
    static {
        javaEsc = new HashMap<>();
        // \\u (unicode) sequences are not handled
        javaEsc.put("\\\\", "\\");
        javaEsc.put("\\n", "\n");
        javaEsc.put("\\r", "\r");
        javaEsc.put("\\t", "\t");
        javaEsc.put("\\b", "\b");
        javaEsc.put("\\f", "\f");
        javaEsc.put("\\0", "\0");
        javaEsc.put("\\'", "\'");
        javaEsc.put("\\\"", "\"");
    }

    /** Replaces, in an input string, occurrences of Java escape sequences by their underlying
     * 'real' character.
     * 
     * Unicode escape sequences (\u0000 through \uFFFF) are ignored (not recognized) and are
     * left as they are.
     *
     * @param s input: a string, quite probably containing Java escape sequences
     * @return the input string with all defined Java escape sequences converted to
     * their underlying, single 'real' character.
     */
	public static String javaUnescape(String s) {
		StringBuilder sbl = new StringBuilder();
		int i = 0;
		while (i < s.length()) {
			int inc;
			// consider \\ as possible escape sequence
			if (s.charAt(i) == '\\' && i < s.length() - 1) {
				String r = javaEsc.get(String.valueOf(new char[] { s.charAt(i), s.charAt(i + 1) }));
				sbl.append((r != null) ? r : s.charAt(i));
				inc = (r != null) ? 2 : 1;
			} else { // just a backslash (escape char '\') without more chars or a non-escape char
				sbl.append(s.charAt(i));
				inc = 1;
			}
			i += inc;
		}
		return sbl.toString();
	}

    /** A parametrization unit for specifying substitution operations.
     * The substitution operation performed will look for simple placeholders of the form '%key%' a leading and
     * a trailing percent character and will replace the whole simple placeholder with the specified value.<br>
     * Note that simple placeholders will be matched - and replaced - greedy.
     * An example will illustrate this behavior.<br>
     * Suppose a template string 'template', where 'template' contains the values '%key1%' and '%key2%',
     * in leading and trailing positions, respectively:<br>
     *
     * String template = "%key1%text%key2%"
     *
     * When attempting to replace the placeholders for the keys "key1" and "key2",
     * replacing first the contents of key2 and then the key1 contents will bring the best results.
     * But even this approach may lead to trouble. So keep the form of the substitution key (and therefore, of the
     * simple placeholder) simple - the same holds for the substitution value (expected to be a 'simple value',
     * usually not split apart into further pieces, optionally sticking out with leading or trailing delimiters).
     */
	public static class SubstitutionSpec {
	
		/** delimiter for simple 'placeholders' of the form %xy% */
		public static final String DELIM = "%";
		
		/** Identifier of a variable part (inside a template string) */
		public final String key;
		
		/** The value this key will be substituted with*/
		public final String value;
		
		/** Constructs a substitution spec.
		 * @param key a string identifying a variable section, to be substituted with 'value'. Must not be null or empty
		 * @param value any string. A null is interpreted as an empty string - values of the form '%key%' (leading and
		 *    trailing percent signs added) will simply be removed by the substitution operation
		 */
		public SubstitutionSpec(String key, String value) {
			this.key = Objects.requireNonNull(key, "need a non null key");
	    	if (key.isEmpty()) {
	    		throw new IllegalArgumentException("key must not be an empty string");
	    	}
			this.value = (value != null) ? value : "";
		}
	}

	/** A parametrization specification for code comment removal operations.
	 *
	 */
	public static class CommentSpec {

		/** Multi line comment start delimiter */
		public final String mlStart;

		/** Multi line comment end delimiter */
		public final String mlEnd;

		/** Single line comment start delimiter (optional) */
		public final String slStart;

		/** Default for C- and C++-style comments: /&#42;...&#42;/ and // is interpreted as comments */
		public static final CommentSpec C_STYLE = new CommentSpec("/\\*", "\\*/", "//");

		/** Constructs a comment specification that contains no single line comment start delimiter.
		 * @param mlStart start comment
		 * @param mlEnd end comment
		 */
		public CommentSpec(String mlStart, String mlEnd) {
			this(mlStart, mlEnd, null);
		}
		/** Constructs a comment specification.
		 * @param mlStart required; each delimiter must be a non-empty string
		 * @param mlEnd required; each delimiter must be a non-empty string
		 * @param slStart optional: single line comments start marker, like '//'; must be non-empty string if specified
		 */
		public CommentSpec(String mlStart, String mlEnd, String slStart) {
			this.mlStart = Objects.requireNonNull(mlStart);
			this.mlEnd = Objects.requireNonNull(mlEnd);
			this.slStart = slStart;
	    	if (mlStart.isEmpty() || mlEnd.isEmpty() || (slStart != null && slStart.isEmpty())) {
	    		throw new IllegalArgumentException("Neither comment delimiter must be an empty string");
	    	}
		}
	}
}
