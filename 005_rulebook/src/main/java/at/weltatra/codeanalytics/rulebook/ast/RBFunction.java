/*
 * Enumerates the built-in functions an RBFunctionExpression can name, as EMF Enumerator literals
 * that each carry an int value, a name and a literal string. Lookups go three ways: get(String) by
 * literal, getByName by name and get(int) by value, each returning null when nothing matches.
 * Values run from 0 to 31 without gaps, then OTHER at 99. The VALUE constants, VALUES_ARRAY and
 * the switch in get(int) repeat this list and must be kept in step when a function is added.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum RBFunction implements Enumerator {
	
	/**
	 * Name and literal are the same string for every constant, so get(String) and getByName find
	 * the same entry, e.g. both map "Log10" to LOG10.
	 */
	IDENTITY(0, "Identity", "Identity"), 
	SQRT(1, "Sqrt", "Sqrt"), 
	ABS(2, "Abs", "Abs"), 
	SINE(3, "Sine", "Sine"), 
	COSINE(4, "Cosine", "Cosine"), 
	TANGENT(5, "Tangent", "Tangent"), 
	EXP(6, "Exp", "Exp"), 
	LOG(7, "Log", "Log"), 
	LOG10(8, "Log10", "Log10"), 
	TRUNC(9, "Trunc", "Trunc"), 
	ROUND(10, "Round", "Round"), 
	MODULO(11, "Modulo", "Modulo"), 
	MAX(12, "Max", "Max"), 
	MIN(13, "Min", "Min"), 
	ASINE(14, "Asine", "Asine"), 
	ACOSINE(15, "Acosine", "Acosine"), 
	ATANGENT(16, "Atangent", "Atangent"), 
	CEILING(17, "Ceiling", "Ceiling"), 
	FLOOR(18, "Floor", "Floor"), 
	SUM(19, "Sum", "Sum"), 
	SERIES(20, "Series", "Series"), 
	PRODUCT(21, "Product", "Product"), 
	MIN_VAL(22, "MinVal", "MinVal"), 
	MAX_VAL(23, "MaxVal", "MaxVal"), 
	NEW(24, "New", "New"), 
	ATANGENT2(25, "Atangent2", "Atangent2"), 
	SINE_H(26, "SineH", "SineH"), 
	COSINE_H(27, "CosineH", "CosineH"), 
	TANGENT_H(28, "TangentH", "TangentH"), 
	ASINE_H(29, "AsineH", "AsineH"), 
	ACOSINE_H(30, "AcosineH", "AcosineH"), 
	ATANGENT_H(31, "AtangentH", "AtangentH"), 
	/**
	 * OTHER sits at 99, leaving 32 to 98 unused, so get(32) returns null.
	 */
	OTHER(99, "Other", "Other");
	
	/**
	 * Compile-time copies of each constant's value, so they can serve as case labels in get(int).
	 */
	public static final int IDENTITY_VALUE = 0;
	public static final int SQRT_VALUE = 1;
	public static final int ABS_VALUE = 2;
	public static final int SINE_VALUE = 3;
	public static final int COSINE_VALUE = 4;
	public static final int TANGENT_VALUE = 5;
	public static final int EXP_VALUE = 6;
	public static final int LOG_VALUE = 7;
	public static final int LOG10_VALUE = 8;
	public static final int TRUNC_VALUE = 9;
	public static final int ROUND_VALUE = 10;
	public static final int MODULO_VALUE = 11;
	/**
	 * This is the code of MAX, 12, not an integer limit like Integer.MAX_VALUE.
	 */
	public static final int MAX_VALUE = 12;
	public static final int MIN_VALUE = 13;
	public static final int ASINE_VALUE = 14;
	public static final int ACOSINE_VALUE = 15;
	public static final int ATANGENT_VALUE = 16;
	public static final int CEILING_VALUE = 17;
	public static final int FLOOR_VALUE = 18;
	public static final int SUM_VALUE = 19;
	public static final int SERIES_VALUE = 20;
	public static final int PRODUCT_VALUE = 21;
	public static final int MIN_VAL_VALUE = 22;
	public static final int MAX_VAL_VALUE = 23;
	public static final int NEW_VALUE = 24;
	public static final int ATANGENT2_VALUE = 25;
	public static final int SINE_H_VALUE = 26;
	public static final int COSINE_H_VALUE = 27;
	public static final int TANGENT_H_VALUE = 28;
	public static final int ASINE_H_VALUE = 29;
	public static final int ACOSINE_H_VALUE = 30;
	public static final int ATANGENT_H_VALUE = 31;
	public static final int OTHER_VALUE = 99;
	
	/**
	 * Keeps declaration order; VALUES exposes it, and the string lookups scan it from the front
	 * and return the first match.
	 */
	private static final RBFunction[] VALUES_ARRAY =
		new RBFunction[] {
			IDENTITY, 
			SQRT, 
			ABS, 
			SINE, 
			COSINE, 
			TANGENT, 
			EXP, 
			LOG, 
			LOG10, 
			TRUNC, 
			ROUND, 
			MODULO, 
			MAX, 
			MIN, 
			ASINE, 
			ACOSINE, 
			ATANGENT, 
			CEILING, 
			FLOOR, 
			SUM, 
			SERIES, 
			PRODUCT, 
			MIN_VAL, 
			MAX_VAL, 
			NEW, 
			ATANGENT2, 
			SINE_H, 
			COSINE_H, 
			TANGENT_H, 
			ASINE_H, 
			ACOSINE_H, 
			ATANGENT_H, 
			OTHER, 
		};
	
	/**
	 * Read-only view of the array; add or set calls on it throw UnsupportedOperationException.
	 */
	public static final List<RBFunction> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	
	/**
	 * Linear scan comparing toString(), which returns the literal; the match is case-sensitive, so
	 * "log10" gives null, and a null argument also gives null.
	 */
	public static RBFunction get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RBFunction result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Same scan on getName(), e.g. "MinVal" returns MIN_VAL.
	 */
	public static RBFunction getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RBFunction result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Maps an int code back to its constant, e.g. 26 gives SINE_H and 99 gives OTHER; any other
	 * code, negative ones included, gives null.
	 */
	public static RBFunction get(int value) {
		switch (value) {
			case IDENTITY_VALUE: return IDENTITY;
			case SQRT_VALUE: return SQRT;
			case ABS_VALUE: return ABS;
			case SINE_VALUE: return SINE;
			case COSINE_VALUE: return COSINE;
			case TANGENT_VALUE: return TANGENT;
			case EXP_VALUE: return EXP;
			case LOG_VALUE: return LOG;
			case LOG10_VALUE: return LOG10;
			case TRUNC_VALUE: return TRUNC;
			case ROUND_VALUE: return ROUND;
			case MODULO_VALUE: return MODULO;
			case MAX_VALUE: return MAX;
			case MIN_VALUE: return MIN;
			case ASINE_VALUE: return ASINE;
			case ACOSINE_VALUE: return ACOSINE;
			case ATANGENT_VALUE: return ATANGENT;
			case CEILING_VALUE: return CEILING;
			case FLOOR_VALUE: return FLOOR;
			case SUM_VALUE: return SUM;
			case SERIES_VALUE: return SERIES;
			case PRODUCT_VALUE: return PRODUCT;
			case MIN_VAL_VALUE: return MIN_VAL;
			case MAX_VAL_VALUE: return MAX_VAL;
			case NEW_VALUE: return NEW;
			case ATANGENT2_VALUE: return ATANGENT2;
			case SINE_H_VALUE: return SINE_H;
			case COSINE_H_VALUE: return COSINE_H;
			case TANGENT_H_VALUE: return TANGENT_H;
			case ASINE_H_VALUE: return ASINE_H;
			case ACOSINE_H_VALUE: return ACOSINE_H;
			case ATANGENT_H_VALUE: return ATANGENT_H;
			case OTHER_VALUE: return OTHER;
		}
		return null;
	}
	
	/**
	 * Fixed per constant at construction; value is what get(int) switches on.
	 */
	private final int value;
	private final String name;
	private final String literal;
	
	private RBFunction(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}
	
	@Override
	public int getValue() {
	  return value;
	}
	
	@Override
	public String getName() {
	  return name;
	}
	
	@Override
	public String getLiteral() {
	  return literal;
	}
	
	@Override
	public String toString() {
		// Returning the literal lets get(String) match on toString().
		return literal;
	}

}
