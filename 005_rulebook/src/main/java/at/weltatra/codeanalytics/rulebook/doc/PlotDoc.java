/*
 * A plot of a named function held as a paragraph whose text content is the function name. It keeps
 * an ordered list of parameters, at most one of which may be a range, together with line width,
 * color and style. The static validators check candidate strings, but the setters store values
 * without calling them, so validation is up to the caller.
 */
package at.weltatra.codeanalytics.rulebook.doc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlotDoc extends ParagraphDoc {
	
	/**
	 * Every parameter kind gets its name set after construction, so getParamName returns null
	 * until setParamName is called.
	 */
	public interface Parameter {
		public String getParamName(); 
		public void setParamName(String paramName);
	}
	
	/**
	 * The bounds are stored as given; nothing checks that lower is at most upper.
	 */
	public static class RangeParameter implements Parameter {
		
		private double lowerBound;
		private double upperBound;
		private String paramName;
		
		public RangeParameter(double lowerBound, double upperBound) {
			this.lowerBound = lowerBound;
			this.upperBound = upperBound;
		}
		
		public double getLowerBound() {
			return lowerBound;
		}
		
		public double getUpperBound() {
			return upperBound;
		}

		@Override
		public String getParamName() {
			return paramName;
		}

		@Override
		public void setParamName(String paramName) {
			this.paramName = paramName;
		}
		
	}
	
	public static class ValueParameter implements Parameter {
		
		private final double value;
		private String paramName;
		
		public ValueParameter(double value) {
			this.value = value;
		}
		
		public double getValue() {
			return value;
		}

		@Override
		public String getParamName() {
			return paramName;
		}

		@Override
		public void setParamName(String paramName) {
			this.paramName = paramName;
		}
	}
	
	public static class StringParameter implements Parameter {
		
		private final String value;
		private String paramName;

		public StringParameter(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}

		@Override
		public String getParamName() {
			return paramName;
		}

		@Override
		public void setParamName(String paramName) {
			this.paramName = paramName;
		}
	}
	
	/**
	 * Requires an mm, pt or in suffix with a positive number before it: "0.5pt" passes, while
	 * "0mm", "-1in" and "2cm" fail.
	 */
	public static boolean isValidWidthValue(String value) {
		String candidate = value;
		if(value.endsWith("mm") || value.endsWith("pt") || value.endsWith("in")) {
			candidate = value.substring(0, value.length()-2);
			
			try {
				float number = Float.parseFloat(candidate);
				return number > 0;
			} catch (NumberFormatException e) {
				return false;
			}
		}
		return false;
	}
	
	/**
	 * Keeps parameters in the order they were added, the range parameter included.
	 */
	private List<Parameter> params = new ArrayList<>();
	/**
	 * Also held in the list; this field enforces at most one range and backs the bound getters.
	 */
	private RangeParameter rangeParameter = null;
	private String lineWidth;
	private String lineColor;
	private String lineStyle;
	private boolean isVarPlot = false;
    private String additionalText;
	
	public PlotDoc(int lineNumber, String functionName) {	    
		super(lineNumber, functionName);
	}

	public String getFunctionName() {
		return getTextContent();
	}
	
	public void addParam(Parameter parameter) {
		// A second range throws before anything is added, so the list stays unchanged.
		if(parameter instanceof RangeParameter) {
			if(rangeParameter != null) {
				throw new IllegalArgumentException("RangeParameter already defined");
			}
			rangeParameter = (RangeParameter)parameter;
		}
		params.add(parameter);
	}
	
	public boolean hasRangeParameter() {
		return rangeParameter != null;
	}
	
	public List<Parameter> getParameters() {
		// Read-only view; callers must use addParam, which enforces the single-range rule.
		return Collections.unmodifiableList(params);
	}
	
	public double getLowerBound() {
		// Throws while no range has been added, so check hasRangeParameter first.
		if(rangeParameter == null) {
			throw new IllegalStateException("Range not defined");
		}
		return rangeParameter.getLowerBound();
	}
	
	public double getUpperBound() {
		if(rangeParameter == null) {
			throw new IllegalStateException("Range not defined");
		}
		return rangeParameter.getUpperBound();
	}

	public void setLineWidth(String value) {
		lineWidth = value;
	}
	
	public String getLineWidth() {
		return lineWidth;
	}

	public void setLineColor(String value) {
		lineColor = value;
	}

	public String getLineColor() {
		return lineColor;
	}

	public void setLineStyle(String value) {
		lineStyle = value;
	}

	public String getLineStyle() {
		return lineStyle;
	}

	/**
	 * Accepts eight lowercase color names exactly, or "#" followed by six hex digits in either
	 * case: "#1A2b3C" passes, while "#12345" and "Red" fail. A null candidate throws
	 * NullPointerException at startsWith.
	 */
	public static boolean isValidColorValue(String candidate) {
		boolean result = false;
		result |= "black".equals(candidate);
		result |= "red".equals(candidate);
		result |= "blue".equals(candidate);
		result |= "green".equals(candidate);
		result |= "yellow".equals(candidate);
		result |= "violet".equals(candidate);
		result |= "pink".equals(candidate);
		result |= "cyan".equals(candidate);
		
		if(result) {
			return result;
		}
		
		if(candidate.startsWith("#") && candidate.length() == 7) {
			result = true;
			// The loop does not stop at a bad digit, but one failure leaves the result false.
			for(int i=1;i<candidate.length();++i) {
				if(!isValidHexDigit(candidate.charAt(i))) {
					result = false;
				}
			}
		}
		return result;
	}

	private static boolean isValidHexDigit(char ch) {
		// Upper-casing first lets lowercase a to f pass the A to F range.
		ch = Character.toUpperCase(ch);
		return ('0' <= ch && ch <= '9') || ('A' <= ch && ch <= 'F');
	}
	
	/**
	 * Accepts only these five lowercase style names, compared exactly.
	 */
	public static boolean isValidLineStyle(String candidate) {
		boolean result = false;		
		result |= "solid".equals(candidate);
		result |= "dash".equals(candidate);
		result |= "dot".equals(candidate);
		result |= "longdash".equals(candidate);
		result |= "dashdot".equals(candidate);
		return result; 
	}

    /**
     * False unless setVarPlot was called.
     */
    public boolean isVarPlot() {
        return isVarPlot;
    }
    
    public void setVarPlot(boolean isVarPlot) {
        this.isVarPlot = isVarPlot;
    }

    /**
     * An additional text to the function name.
     */
    public String getAdditionalText() {
        return additionalText;
    }
    
    /**
     * An additional text to the function name.
     */
    public void setAdditionalText(String text) {
        this.additionalText = text;
    }

}
