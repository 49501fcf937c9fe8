/*
 * Converts a line width, a line style name and a color into values for LaTeX output, and uses the
 * inherited defaults for any input that fails its check. The constructor fills the style map first
 * because DEFAULT_STYLE is read from it. A color resolves to a predefined name or a hex code, and
 * a hex code also sets isToDefineColor.
 */
package at.weltatra.codeanalytics.rulebook.latex;

import at.weltatra.codeanalytics.rulebook.build.SeriesLineStyleBase;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Supports translation of line style properties into LaTeX specific format.
 */
public class SeriesLineStyleLaTeX extends SeriesLineStyleBase {
    private Map<String, String> styleNameMap;

    public SeriesLineStyleLaTeX(String colString, String width, String lineStyleName) {
        this.lineStyleName = lineStyleName;
        initializeStyleStringsAndDefaultValues();

        if (isValidWidth(width)) {
            this.with = width;
        } else {
            this.with = DEFAULT_WIDTH;
        }

        if (isValidStyle(lineStyleName)) {
            this.lineStyleName = lineStyleName;
        } else {
            this.lineStyleName = DEFAULT_STYLE;
        }

        checkAndSetColor(colString);
    }

    @Override
    protected void checkAndSetColor(String colString) {
        if (colString == null || colString.isEmpty()) {
            this.colorString = DEFAULT_COLOR;
        } else if (definedColors.containsKey(colString)) {
        	this.colorString = definedColors.get(colString);
        } else if (isHexCodeValid(colString)) {
        	// Keeps everything after the first character, so "#FF0000" is stored as "FF0000".
        	this.colorString = colString.substring(1);
            this.isToDefineColor = true;
        } else {
            this.colorString = DEFAULT_COLOR;
        }
    }

    @Override
    protected Map<String, String> initializeStandardColors() {
        Map<String, String> colors = new LinkedHashMap<>();
        // some pre-defined colors
        colors.put("black", "black");
        colors.put("red", "red");
        colors.put("blue", "blue");
        colors.put("green", "green");
        colors.put("yellow", "yellow");
        return colors;
    }

    @Override
    protected void initializeStyleStringsAndDefaultValues() {
        styleNameMap = new HashMap<>();
        styleNameMap.put("solid", "solid");
        styleNameMap.put("dot", "dotted");
        styleNameMap.put("dash", "dashed");
        styleNameMap.put("longdash", "loosely dashed");
        styleNameMap.put("dashdot", "dashdotted");
        // The default holds the LaTeX value "solid", which is also a key in this map, so
        // getLineStyleName still resolves it.
        DEFAULT_STYLE = styleNameMap.get("solid");
    }

    @Override
    public String getLineStyleName() {
        // Maps the stored short name to its LaTeX name, for example "dash" gives "dashed".
        return styleNameMap.get(lineStyleName);
    }
}
