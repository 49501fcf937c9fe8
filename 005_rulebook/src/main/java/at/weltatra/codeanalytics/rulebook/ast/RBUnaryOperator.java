/*
 * Lists the unary operators as an enum in the model-framework enumerator style, giving each
 * constant a numeric value, a name and a literal. Callers can look a constant up by literal, by
 * name or by number, and each lookup returns null when nothing matches. For every constant the
 * name and literal are the same string, so the two string lookups give the same answers, and
 * toString prints that string rather than the Java constant name.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum RBUnaryOperator implements Enumerator {
	MINUS(0, "Minus", "Minus"),
	PLUS(1, "Plus", "Plus"),
	FLOOR(2, "Floor", "Floor"),
	CEILING(3, "Ceiling", "Ceiling"),
	ABS(4, "Abs", "Abs"),
	SUM(5, "Sum", "Sum"),
	NOT(6, "Not", "Not"),
	DEREF(7, "Deref", "Deref"),
	ADDRESSOF(8, "Addressof", "Addressof"),
	PREINCREMENT(9, "Preincrement", "Preincrement"),
	PREDECREMENT(10, "Predecrement", "Predecrement"),
	POSTINCREMENT(11, "Postincrement", "Postincrement"),
	POSTDECREMENT(12, "Postdecrement", "Postdecrement"),
	EVALUATION(13, "Evaluation", "Evaluation"),
	BIT_NOT(14, "BitNot", "BitNot");
	
	/**
	 * These are compile-time int constants so they can serve as switch case labels in get(int),
	 * and each must equal the number passed to its constant's constructor.
	 */
	public static final int MINUS_VALUE = 0;
	public static final int PLUS_VALUE = 1;
	public static final int FLOOR_VALUE = 2;
	public static final int CEILING_VALUE = 3;
	public static final int ABS_VALUE = 4;
	public static final int SUM_VALUE = 5;
	public static final int NOT_VALUE = 6;
	public static final int DEREF_VALUE = 7;
	public static final int ADDRESSOF_VALUE = 8;
	public static final int PREINCREMENT_VALUE = 9;
	public static final int PREDECREMENT_VALUE = 10;
	public static final int POSTINCREMENT_VALUE = 11;
	public static final int POSTDECREMENT_VALUE = 12;
	public static final int EVALUATION_VALUE = 13;
	public static final int BIT_NOT_VALUE = 14;
	
	/**
	 * The array order follows the numeric values, so VALUES.get(n).getValue() equals n for n from
	 * 0 to 14.
	 */
	private static final RBUnaryOperator[] VALUES_ARRAY = 
			new RBUnaryOperator[] { MINUS, PLUS, FLOOR, CEILING, ABS, SUM, NOT, DEREF, ADDRESSOF, PREINCREMENT, PREDECREMENT, POSTINCREMENT, POSTDECREMENT, EVALUATION, BIT_NOT };
	
	public static final List<RBUnaryOperator> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	
	/**
	 * Compares against toString(), which returns the literal, so get("BitNot") gives BIT_NOT while
	 * get("BIT_NOT") and get(null) give null.
	 */
	public static RBUnaryOperator get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			RBUnaryOperator result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Matches on getName(); since names equal literals for every constant here, this finds the
	 * same constant as get(String).
	 */
	public static RBUnaryOperator getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			RBUnaryOperator result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	
	/**
	 * Maps a stored number back to its constant, for example 13 to EVALUATION; numbers outside 0
	 * to 14 fall through to null.
	 */
	public static RBUnaryOperator get(int value) {
		switch (value) {
			case MINUS_VALUE: return MINUS;
			case PLUS_VALUE: return PLUS;
			case FLOOR_VALUE: return FLOOR;
			case CEILING_VALUE: return CEILING;
			case ABS_VALUE: return ABS;
			case SUM_VALUE: return SUM;
			case NOT_VALUE: return NOT;
			case DEREF_VALUE: return DEREF;
			case ADDRESSOF_VALUE: return ADDRESSOF;
			case PREINCREMENT_VALUE: return PREINCREMENT;
			case PREDECREMENT_VALUE: return PREDECREMENT;
			case POSTINCREMENT_VALUE: return POSTINCREMENT;
			case POSTDECREMENT_VALUE: return POSTDECREMENT;
			case EVALUATION_VALUE: return EVALUATION;
			case BIT_NOT_VALUE: return BIT_NOT;
		}
		
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private RBUnaryOperator(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	
	public int getValue() {
	  return value;
	}

	
	public String getName() {
	  return name;
	}

	
	public String getLiteral() {
	  return literal;
	}

	
	/**
	 * Returning the literal keeps printed values in the form that get(String) accepts again.
	 */
	@Override
	public String toString() {
		return literal;
	}
	
}
