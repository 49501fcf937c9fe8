/*
 * A paragraph for an embedded graphic. Its text content doubles as the file name unless
 * setFileName replaces it. Width and height come from a parameter string parsed once in the
 * constructor, and the setters can replace them later.
 */
package at.weltatra.codeanalytics.rulebook.doc;

import java.util.StringTokenizer;

public class IncludeGraphicsDoc extends ParagraphDoc {
	
	private String height,width;
	private String fileName;
	
	public IncludeGraphicsDoc(int lineNumber, String textContent,String param) {
		super(lineNumber, textContent);
		
		parseParameters(param);
	}
	
	private void parseParameters(String param) {
		if(param == null) {
			return;
		}
		
		// Splits on commas, e.g. "width=5cm, height=3cm". Tokens without '=', or that start with
		// it, are ignored, and a repeated key keeps its last value.
		StringTokenizer parser = new StringTokenizer(param, ",");
		while (parser.hasMoreTokens()) {
			tryParseKeyValuePair(parser.nextToken());
		}
	}
	
	private void tryParseKeyValuePair(String keyValuePair) {
		int equalsIndex = keyValuePair.indexOf('=');
		if(equalsIndex <= 0 || equalsIndex >= keyValuePair.length()) {
			return;
		}
		// Key and value are trimmed, so " height = 3cm" matches; keys are case-sensitive and
		// unknown keys are dropped.
		String key = keyValuePair.substring(0, equalsIndex).trim();
		String value = keyValuePair.substring(equalsIndex+1).trim();
		if("width".equals(key)) {
			setWidth(value);
		} else if("height".equals(key)) {
			setHeight(value);
		}
	}
	
	public String getFileName() {
        return fileName == null ? getTextContent() : fileName;
    }
	
	public void setFileName(String fileName) {
        this.fileName = fileName;
    }

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}
	
	/**
	 * Requires an mm, cm or in suffix with an integer before it: "12cm" and "-3mm" pass, "1.5cm"
	 * and "12px" fail. A null value throws NullPointerException. The parser above stores values
	 * without calling this check.
	 */
	public static boolean isValidValue(String value) {
		String candidate = value;
		if(value.endsWith("mm") || value.endsWith("cm") || value.endsWith("in")) {
			candidate = value.substring(0, value.length()-2);
			boolean result = true;
			
			try {
				Integer.parseInt(candidate);
			} catch (NumberFormatException e) {
				result = false;
			}
			return result;
		}
		return false;
	}
	
}
