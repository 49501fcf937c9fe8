/*
 * Describes one chart series line, made of a color, a width and a dash style. Each value is
 * checked by the validators of SeriesLineStyleBase and replaced by its default when invalid. Every
 * instance draws a number from a class-wide counter, and getUsedLineStyleName uses it to give each
 * solid line a style name of its own.
 */
package at.weltatra.codeanalytics.rulebook.odf.chart;

import at.weltatra.codeanalytics.rulebook.build.SeriesLineStyleBase;

import java.util.HashMap;
import java.util.Map;

public class SeriesLineStyle extends SeriesLineStyleBase {

  /**
   * Shared by all instances and incremented before it is returned, so the first instance gets 3
   * and the next gets 4.
   */
  private static int nextStyleNumber = 2;

  private int styleNumberUsed;

  public SeriesLineStyle(String colString, String width, String lineStyleName) {

    styleNumberUsed = getNextStyleNumber();

    checkAndSetColor(colString);

    if (isValidWidth(width)) {
      with = width;
    } else {
      with = DEFAULT_WIDTH;
    }

    if (isValidStyle(lineStyleName)) {
      this.lineStyleName = lineStyleName;
    } else {
      this.lineStyleName = DEFAULT_STYLE;
    }
  }

  private static int getNextStyleNumber() {
    nextStyleNumber++;
    return nextStyleNumber;
  }

  @Override
  protected void checkAndSetColor(String colString) {
    // Named colors from the table are checked before hex codes, so "red" becomes "#be4b48". Null,
    // empty or unrecognised input falls back to DEFAULT_COLOR.
    if (colString != null && (!colString.isEmpty())) {
      if (definedColors.containsKey(colString)) {
        colorString = definedColors.get(colString);
      } else if (isHexCodeValid(colString)) {
        colorString = colString;
      } else {
        colorString = DEFAULT_COLOR;
      }
    } else {
      colorString = DEFAULT_COLOR;
    }
  }

  public Boolean isSolid() {
    return lineStyleName.equals(DEFAULT_STYLE);
  }

  @Override
  protected Map<String, String> initializeStandardColors() {
    Map<String, String> map = new HashMap<String, String>();
    map.put("black", "#10163B");
    map.put("red", "#be4b48");
    map.put("blue", "#4a7ebb");
    map.put("green", "#98b954");
    map.put("yellow", "#FFE303");
    map.put("violet", "#7d60a0");
    map.put("pink", "#FFCCCC");
    map.put("cyan", "#00ffff");
    return map;
  }

  public String getUsedLineStyleName() {
    // Solid lines get a numbered name, so style number 3 gives "solid3". Other styles keep their
    // name unchanged.
    if (lineStyleName.equals("solid")) {
      return "solid" + getStyleNumber();
    } else {
      return lineStyleName;
    }
  }

  public int getStyleNumber() {
    return styleNumberUsed;
  }

  @Override
  public String getLineStyleName() {
    return lineStyleName;
  }

  @Override
  protected void initializeStyleStringsAndDefaultValues() {
    DEFAULT_STYLE = "solid";
  }

}
