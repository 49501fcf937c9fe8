/*
 * Describes one evaluation of a named function, adding string parameters, an evaluation mode and
 * optional rounding to the numeric parameters of FormulaDoc. The parse helpers read a
 * comma-separated parameter string: parseEvalMode picks the mode token and parseDecimals picks the
 * rounding. Their results are meant for setEvaluationMode and setDecimals.
 */
package at.weltatra.codeanalytics.rulebook.doc;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class EvaluateDoc extends FormulaDoc {

	/**
	 * supports compares ordinals, so a mode supports itself and every mode declared before it:
	 * Two_Step.supports(One_Step) is true (1 >= 0), One_Step.supports(Two_Step) is false, and
	 * Default supports all four.
	 */
	public enum EvalutationMode {
		One_Step, Two_Step, Three_Step, Default;
		public boolean supports(EvalutationMode mode) {
			return this.ordinal() >= mode.ordinal();
		}
	}

	private boolean isVarEvaluation;
	/**
	 * String parameters are kept apart from the inherited numeric ones; when a name exists in both
	 * maps, the string value wins in the lookups below.
	 */
	private final Map<String, String> stringParam = new HashMap<>();
	private EvalutationMode evaluationMode = EvalutationMode.Default;
	private int decimals;

	public EvaluateDoc(int startLine, String functionName, boolean isVarEvaluation) {
		super(startLine, functionName);
		// A value of -1 means no rounding; roundingRequested is true only for 0 or more.
		setDecimals(-1);
		setIsVarEvaluation(isVarEvaluation);
	}

	public int getDecimals() {
		return decimals;
	}

	public void setDecimals(int decimals) {
		this.decimals = decimals;
	}
	
	public boolean roundingRequested() {
		return decimals >= 0;
	}

	public boolean isVarEvaluation() {
		return isVarEvaluation;
	}

	public void setIsVarEvaluation(boolean isVariable) {
		this.isVarEvaluation = isVariable;
	}

	public void addStringParam(String paramIdentifier, String value) {
		stringParam.put(paramIdentifier, value);
	}

	@Override
	public Set<String> getParameterNames() {
		// A new set is built, so a name held in both maps appears once and the inherited key set
		// is not changed.
		Set<String> result = new HashSet<>();
		result.addAll(super.getParameterNames());
		result.addAll(stringParam.keySet());
		return result;
	}

	public Object getParameterValue(String key) {
		if (stringParam.containsKey(key)) {
			return stringParam.get(key);
		} else {
			return getParameters(key);
		}
	}

	// the index is not evaluated; the value is looked up like a plain parameter
	public Object getArrayValue(String key, int index) {
		if (stringParam.containsKey(key)) {
			return stringParam.get(key);
		} else {
			return getParameters(key);
		}
	}

	/**
	 * Returns the first token equal to 1-step, 2-step or 3-step, ignoring case and keeping its
	 * original spelling. If none matches, it returns the last trimmed token, e.g. "a, b" gives
	 * "b". If there are no tokens, as with "" or ",", it returns null.
	 */
	public String parseEvalMode(String parameters) {
		if (parameters == null) {
			return null;
		}
		StringTokenizer parser = new StringTokenizer(parameters, ",");

		String token = null;
		while (parser.hasMoreTokens()) {
			token = parser.nextToken().trim();
			if ("1-step".equals(token.toLowerCase()) || "2-step".equals(token.toLowerCase())
					|| "3-step".equals(token.toLowerCase())) {
				return token;
			}
		}
		return token;
	}

	/**
	 * The first pair whose trimmed key is exactly "decimals" wins: "decimals=3, 1-step" gives 3. A
	 * key starting at index 0 ("=3") is skipped. A non-integer value, including an empty one as in
	 * "decimals=", throws IllegalArgumentException. With no match the result is -1, meaning no
	 * rounding.
	 */
	public int parseDecimals(String parameters) {
		if (parameters == null) {
			return -1;
		}
		StringTokenizer parser = new StringTokenizer(parameters, ",");

		while (parser.hasMoreTokens()) {
			String keyValuePair = parser.nextToken().trim();
			int equalsIndex = keyValuePair.indexOf('=');
			if (equalsIndex > 0 && equalsIndex < keyValuePair.length()) {
				String key = keyValuePair.substring(0, equalsIndex).trim();
				String value = keyValuePair.substring(equalsIndex + 1).trim();
				if ("decimals".equals(key)) {
					try {
						return Integer.parseInt(value);
					} catch (NumberFormatException nex) {
						throw new IllegalArgumentException("Specified decimal places are not supported" + value);
					}
				}
			}
		}

		return -1;
	}

	public void setEvaluationMode(String mode) {
		// Matching ignores case, so "2-STEP" is accepted; a null mode throws NullPointerException
		// at toLowerCase.
		if ("1-step".equals(mode.toLowerCase())) {
			evaluationMode = EvalutationMode.One_Step;
		} else if ("2-step".equals(mode.toLowerCase())) {
			evaluationMode = EvalutationMode.Two_Step;
		} else if ("3-step".equals(mode.toLowerCase())) {
			evaluationMode = EvalutationMode.Three_Step;
		} else {
			throw new IllegalArgumentException("Specified evaluation mode ist not supported" + mode);
		}
	}

	public void setEvaluationMode(int mode) {
		// Indexes the enum in declaration order: 0 One_Step, 1 Two_Step, 2 Three_Step, 3 Default.
		// A negative value passes this check and then fails at the array index with
		// ArrayIndexOutOfBoundsException.
		if (mode < EvalutationMode.values().length) {
			evaluationMode = EvalutationMode.values()[mode];
		} else {
			throw new IllegalArgumentException("Specified evaluation mode ist not supported" + mode);
		}
	}

	public void setEvaluationMode(EvalutationMode mode) {
		this.evaluationMode = mode;
	}

	public EvalutationMode getEvaluationMode() {
		return evaluationMode;
	}
}
