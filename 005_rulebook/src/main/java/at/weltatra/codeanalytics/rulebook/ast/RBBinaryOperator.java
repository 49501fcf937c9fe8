/*
 * Enumerates the binary operators of rule-book expressions in the EMF Enumerator style, giving
 * each an integer value, a name and a literal. Operators can be looked up by literal, by name or
 * by value, and each lookup returns null instead of throwing when nothing matches. The declaration
 * order, the _VALUE constants, VALUES_ARRAY and the switch in get(int) must all agree, so a new
 * operator has to be added in all four places.
 */
package at.weltatra.codeanalytics.rulebook.ast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum RBBinaryOperator implements Enumerator {
	
	/**
	 * In every constant the name and the literal are the same string, such as NotEqual, which
	 * differs from the Java constant name NOT_EQUAL; get("NOT_EQUAL") therefore returns null,
	 * while valueOf accepts it.
	 */
	ADD(0, "Add", "Add"), 
	DIVIDE(1, "Divide", "Divide"), 
	EXPONENT(2, "Exponent", "Exponent"), 
	MODULUS(3, "Modulus", "Modulus"), 
	MULTIPLY(4, "Multiply", "Multiply"), 
	SUBTRACT(5, "Subtract", "Subtract"), 
	EQUAL(6, "Equal", "Equal"), 
	NOT_EQUAL(7, "NotEqual", "NotEqual"), 
	LESS(8, "Less", "Less"), 
	NOT_LESS(9, "NotLess", "NotLess"), 
	GREATER(10, "Greater", "Greater"), 
	NOT_GREATER(11, "NotGreater", "NotGreater"), 
	AND(12, "And", "And"), 
	OR(13, "Or", "Or"), 
	BIT_SHIFT_LEFT(14, "BitShiftLeft", "BitShiftLeft"), 
	BIT_SHIFT_RIGHT(15, "BitShiftRight", "BitShiftRight"), 
	BIT_AND(16, "BitAnd", "BitAnd"), 
	BIT_OR(17, "BitOr", "BitOr"), 
	BIT_XOR(18, "BitXor", "BitXor"), 
	DOT_PRODUCT(19, "DotProduct", "DotProduct"), 
	MATRIX_MULTIPLY(20, "MatrixMultiply", "MatrixMultiply"), 
	ELEMENT_OF(21, "ElementOf", "ElementOf");
	
	/**
	 * These equal the first constructor argument of the matching constant, and as compile-time
	 * constants they can serve as case labels in get(int).
	 */
	public static final int ADD_VALUE = 0;
	public static final int DIVIDE_VALUE = 1;
	public static final int EXPONENT_VALUE = 2;
	public static final int MODULUS_VALUE = 3;
	public static final int MULTIPLY_VALUE = 4;
	public static final int SUBTRACT_VALUE = 5;
	public static final int EQUAL_VALUE = 6;
	public static final int NOT_EQUAL_VALUE = 7;
	public static final int LESS_VALUE = 8;
	public static final int NOT_LESS_VALUE = 9;
	public static final int GREATER_VALUE = 10;
	public static final int NOT_GREATER_VALUE = 11;
	public static final int AND_VALUE = 12;
	public static final int OR_VALUE = 13;
	public static final int BIT_SHIFT_LEFT_VALUE = 14;
	public static final int BIT_SHIFT_RIGHT_VALUE = 15;
	public static final int BIT_AND_VALUE = 16;
	public static final int BIT_OR_VALUE = 17;
	public static final int BIT_XOR_VALUE = 18;
	public static final int DOT_PRODUCT_VALUE = 19;
	public static final int MATRIX_MULTIPLY_VALUE = 20;
	public static final int ELEMENT_OF_VALUE = 21;
	
	/**
	 * Kept in value order, so VALUES_ARRAY[i].getValue() equals i and also equals that constant's
	 * ordinal.
	 */
	private static final RBBinaryOperator[] VALUES_ARRAY =
		new RBBinaryOperator[] {
			ADD, 
			DIVIDE, 
			EXPONENT, 
			MODULUS, 
			MULTIPLY, 
			SUBTRACT, 
			EQUAL, 
			NOT_EQUAL, 
			LESS, 
			NOT_LESS, 
			GREATER, 
			NOT_GREATER, 
			AND, 
			OR, 
			BIT_SHIFT_LEFT, 
			BIT_SHIFT_RIGHT, 
			BIT_AND, 
			BIT_OR, 
			BIT_XOR, 
			DOT_PRODUCT, 
			MATRIX_MULTIPLY, 
			ELEMENT_OF,  
		};
	
	/**
	 * A read-only view over the private array, so callers cannot reorder or replace its entries.
	 */
	public static final List<RBBinaryOperator> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	
	public static RBBinaryOperator get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RBBinaryOperator result = VALUES_ARRAY[i];
			// Relies on toString returning the literal; the match is case-sensitive, so get("add")
			// returns null while get("Add") finds ADD.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	
	public static RBBinaryOperator getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RBBinaryOperator result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Any value outside 0 to 21 falls through the switch and returns null.
	 */
	public static RBBinaryOperator get(int value) {
		switch (value) {
			case ADD_VALUE: return ADD;
			case DIVIDE_VALUE: return DIVIDE;
			case EXPONENT_VALUE: return EXPONENT;
			case MODULUS_VALUE: return MODULUS;
			case MULTIPLY_VALUE: return MULTIPLY;
			case SUBTRACT_VALUE: return SUBTRACT;
			case EQUAL_VALUE: return EQUAL;
			case NOT_EQUAL_VALUE: return NOT_EQUAL;
			case LESS_VALUE: return LESS;
			case NOT_LESS_VALUE: return NOT_LESS;
			case GREATER_VALUE: return GREATER;
			case NOT_GREATER_VALUE: return NOT_GREATER;
			case AND_VALUE: return AND;
			case OR_VALUE: return OR;
			case BIT_SHIFT_LEFT_VALUE: return BIT_SHIFT_LEFT;
			case BIT_SHIFT_RIGHT_VALUE: return BIT_SHIFT_RIGHT;
			case BIT_AND_VALUE: return BIT_AND;
			case BIT_OR_VALUE: return BIT_OR;
			case BIT_XOR_VALUE: return BIT_XOR;
			case DOT_PRODUCT_VALUE: return DOT_PRODUCT;
			case MATRIX_MULTIPLY_VALUE: return MATRIX_MULTIPLY;
			case ELEMENT_OF_VALUE: return ELEMENT_OF;
		}
		return null;	
	}
	
	private final int value;
	private final String name;
	private final String literal;
	
	private RBBinaryOperator(int value, String name, String literal) {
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
	
	/**
	 * Returns the literal instead of the Java constant name, and get(String) depends on this.
	 */
	@Override
	public String toString() {
		return literal;
	}

}
