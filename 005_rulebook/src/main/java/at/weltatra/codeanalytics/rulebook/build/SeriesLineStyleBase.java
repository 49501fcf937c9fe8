/*
 * Holds the width, color and line style of one plotted series and validates the strings they come
 * from, leaving the standard color names and style defaults to subclasses. Field initializers fill
 * definedColors through initializeStandardColors and definedLineStyles before the constructor runs
 * initializeStyleStringsAndDefaultValues. isToDefineColor is reset to false afterwards. Both hooks
 * run before the subclass's own field initializers.
 */
package at.weltatra.codeanalytics.rulebook.build;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class SeriesLineStyleBase {

	public final static String DASHDOT_STYLE = "dashdot";
	public final static String LONGDASH_STYLE = "longdash";
	public final static String DASH_STYLE = "dash";
	public final static String DOT_STYLE = "dot";
	public final static String SOLID_STYLE = "solid";
	/**
	 * These defaults are static and not final, so a change to one is seen by every instance.
	 */
	protected static String DEFAULT_WIDTH = "2pt";
	protected static String DEFAULT_COLOR = "black";
	protected static String DEFAULT_STYLE = null;

	protected final Map<String, String> definedColors = initializeStandardColors();
	protected final List<String> definedLineStyles = initializeLineStyles();

	protected String with;
	protected String lineStyleName;
	protected boolean isToDefineColor;

	private static final String COLOR_HEX_PATTERN = "^#([A-Fa-f0-9]{6})$";
	protected String colorString;

	public SeriesLineStyleBase() {
		initializeStyleStringsAndDefaultValues();
		isToDefineColor = false;
	}

	protected abstract void initializeStyleStringsAndDefaultValues();

	protected abstract Map<String, String> initializeStandardColors();
	
	public abstract String getLineStyleName();

	protected List<String> initializeLineStyles() {
		List<String> styleNames = new ArrayList<String>();
		styleNames.add(SOLID_STYLE);
		styleNames.add(DOT_STYLE);
		styleNames.add(DASH_STYLE);
		styleNames.add(LONGDASH_STYLE);
		styleNames.add(DASHDOT_STYLE);
		return styleNames;
	}

	protected boolean isValidWidth(String width) {
		if (width == null || width.isEmpty()) {
			return false;
		}
		// The last two characters must be a unit and the rest must parse as a float above zero, so
		// 2pt and 1.5in pass while 0mm, -1pt and pt fail.
		if (width.endsWith("pt") || width.endsWith("in") || width.endsWith("mm")) {
			try {
				String strVal = width.substring(0, width.length() - 2);
				Float val = Float.parseFloat(strVal);
				if (val > 0) {
					return true;
				} else {
					return false;
				}
			} catch (NumberFormatException e) {
				return false;
			}
		}
		return false;
	}

	protected boolean isValidStyle(String lineStyleName) {
		if (lineStyleName == null || lineStyleName.isEmpty()) {
			return false;
		}

		// Matching is exact and case-sensitive against the five names from initializeLineStyles,
		// unless a subclass replaces that list.
		if (definedLineStyles.contains(lineStyleName)) {
			return true;
		}
		return false;
	}

	protected void checkAndSetColor(String colString) {
		// Names are mapped to their defined value, and six-digit hex codes such as #1A2B3C are
		// kept as given. Anything else, including #abc, falls back to DEFAULT_COLOR.
		if (colString == null || colString.isEmpty()) {
			colorString = DEFAULT_COLOR;

		} else if (definedColors.containsKey(colString)) {
			colorString = definedColors.get(colString);

		} else if (isHexCodeValid(colString)) {
			colorString = colString;

		} else {
			colorString = DEFAULT_COLOR;

		}
	}

	protected boolean isHexCodeValid(String hexCode) {
		Pattern pattern = Pattern.compile(COLOR_HEX_PATTERN);
		Matcher matcher = pattern.matcher(hexCode);
		return matcher.matches();
	}

	public String getWith() {
		return with;
	}

	public String getColorString() {
		return colorString;
	}

	public boolean isToDefineColor() {
		return isToDefineColor;
	}

	@Override
	public String toString() {
		return "[" + with + ", " + colorString + ", " + lineStyleName + "]";
	}

}
