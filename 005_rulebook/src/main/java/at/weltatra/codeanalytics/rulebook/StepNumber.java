/*
 * Parses and rewrites labels made of the prefix, an integer and a colon followed by text, such as
 * "Schritt 3: Eingabe". extractStepNumber returns NO_NUMBER for anything that does not match, and
 * the other two methods build on it.
 */
package at.weltatra.codeanalytics.rulebook;

public class StepNumber {

	public static final String PREFIX_TEXT = "Schritt";
	public static final int NO_NUMBER=-1;

	public static boolean isStepNumber(String text) {
		return extractStepNumber(text) != NO_NUMBER;
	}

	public static int extractStepNumber(String text) {
		if (text == null) {
			return NO_NUMBER;
		}
		boolean start = text.startsWith(PREFIX_TEXT);
		if (!start) {
			return NO_NUMBER;
		}
		// The colon must sit past the end of the prefix, so "Schritt: x" fails because its colon
		// is at index 7, which equals the prefix length.
		boolean colon = text.indexOf(':') > PREFIX_TEXT.length();
		if (!colon) {
			return NO_NUMBER;
		}
		int result = NO_NUMBER;
		try {
			String sub = text.substring(PREFIX_TEXT.length(), text.indexOf(':'));
			sub = sub.trim();
			result = Integer.parseInt(sub);
		} catch (NumberFormatException e) {
			// do nothing
		}
		return result;
	}

	public static String replaceStepNumber(String text, int newStepNumber) {
		if (extractStepNumber(text) == NO_NUMBER) {
			return text;
		}
		int colonIndex = text.indexOf(':');
		String suffix = text.substring(colonIndex + 1).trim();
		return String.format("%s %d: %s", PREFIX_TEXT, newStepNumber, suffix);
	}

	

}
