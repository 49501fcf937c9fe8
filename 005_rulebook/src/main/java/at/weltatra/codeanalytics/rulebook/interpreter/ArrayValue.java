package at.weltatra.codeanalytics.rulebook.interpreter;

import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;

import java.util.HashSet;

public class ArrayValue extends Value {
	/**
	 * Slot i holds script index i+1. Slots that have not been set stay null.
	 */
	protected Value[] array;

	/**
	 * Creates size empty slots and an empty missing-source set.
	 */
	public ArrayValue(int size) {
		// array indexes are one-based
		array = new Value[size];
		missingSourceValues = new HashSet<>();
	}
	/**
	 * Wraps each double in a DoubleValue, so {2.5, 4} becomes script elements 1 and 2.
	 */
	public ArrayValue(double[] doubleArr) {
		array = new Value[doubleArr.length];
		missingSourceValues = new HashSet<>();
		for (int i = 0 ; i < doubleArr.length; i++) {
			array[i] = new DoubleValue(doubleArr[i]);
		}
	}
	public void setValue(int index, Value value) {
		// When the index is past the end, the array grows to exactly index+1 slots and the old
		// elements are copied over. For example, on a length-3 array, setValue(5, v) grows it to
		// length 5, and script index 4 is left null.
		index = index - 1; // 1-based indices always available for array access
		if (index >= array.length) {
			Value[] newArray = new Value[index+1];
			System.arraycopy(array, 0, newArray, 0, array.length);
			array = newArray;
		}
		array[index] = value;
	}
	public Value getValue(int index) {
		// Only 1 to length is accepted. For example, getValue(4) on a length-3 array throws "Array
		// index 4 is out of bounds 1 .. 3".
		int javaIndex = index - 1; // 1-based indices always available for array access
		if (javaIndex < 0 || javaIndex >= array.length) {
			throw new RuntimeException("Array index " + index + " is out of bounds 1 .. " + array.length);
		}
		return array[javaIndex];
	}
	@Override
	public Value[] arrayValue() {
		// Returns the backing array itself, so writes through it change this value.
		return array;
	}
	@Override
	public double doubleValue() {
		return 0;
	}
	@Override
	public boolean booleanValue() {
		return false;
	}
	@Override
	public Value sum() {
		// Starts at 0 and adds each element in order, so [1, 2, 3] gives 6.
		Value sum = new DoubleValue(0);
		for (Value val : array) {
			sum = sum.add(val);
		}
		return sum;
	}
	@Override
	public Value product() {
		// Starts at 1 and multiplies each element in.
		Value prod = new DoubleValue(1);
		for (Value val : array) {
			prod = prod.multiply(val);
		}
		return prod;	}
	@Override
	public Value min() {
		// Seeds with element 1 and folds with each element's min, so [4, 1, 3] gives 1.
		Value temp = array[0];
		for (int i = 1 ; i < array.length;i++) {
			temp = temp.min(array[i]);
		}
		return temp;
	}
	@Override
	public Value max() {
		// Mirrors min, keeping the larger value at each step.
		Value temp = array[0];
		for (int i = 1 ; i < array.length;i++) {
			temp = temp.max(array[i]);
		}
		return temp;
	}
	@Override
	public Value add(Value right) {
		
		return null;
	}
	@Override
	public Value divide(Value right) {
		
		return null;
	}
	@Override
	public Value power(Value right) {
		
		return null;
	}
	@Override
	public Value multiply(Value right) {
		
		return null;
	}
	@Override
	public Value minus() {
		
		return null;
	}
	@Override
	public Value equal(Value right) {
		
		return null;
	}
	@Override
	public Value subtract(Value right) {
		
		return null;
	}
	@Override
	public Value sqrt() {
		
		return null;
	}
	@Override
	public Value log() {
		
		return null;
	}
	@Override
	public Value log10() {
		
		return null;
	}
	@Override
	public Value abs() {
		
		return null;
	}
	@Override
	public Value sin() {
		
		return null;
	}
	@Override
	public Value cos() {
		
		return null;
	}
	@Override
	public Value tan() {
		
		return null;
	}
	@Override
	public Value exp() {
		
		return null;
	}
	@Override
	public Value mod(Value right) {
		
		return null;
	}
	@Override
	public Value asin() {
		
		return null;
	}
	@Override
	public Value acos() {
		
		return null;
	}
	@Override
	public Value atan() {
		
		return null;
	}
	@Override
	public Value ceiling() {
		
		return null;
	}
	@Override
	public Value floor() {
		
		return null;
	}
	@Override
	public Value product(Value right) {
		
		return null;
	}
	@Override
	public Value max(Value right) {
		
		return null;
	}
	@Override
	public Value min(Value right) {
		
		return null;
	}
	@Override
	public Value trunc() {
		
		return null;
	}
	@Override
	public Value round() {
		
		return null;
	}
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		// Each element is preceded by a space and followed by ", " except the last, so [1, 2]
		// prints as "[ 1.0,  2.0]".
		for (int i = 0 ; i < array.length;i++) {
			sb.append(" ");
			sb.append(array[i].doubleValue());
			if (i < array.length-1) {
				sb.append(", ");
			}
		}
		sb.append("]");
		return sb.toString();
	}
	public double[] toDoubleArray() {
		// Produces a new 0-based array, one doubleValue per element.
		double[] doubleArray = new double[array.length];
		for (int i = 0 ; i < doubleArray.length;i++) {
			doubleArray[i] = array[i].doubleValue();
		}
		return doubleArray;
	}
	@Override
	public RBLiteral toRBExpression() {
		// The literal carries the bracketed text produced by toString.
		RBLiteral lit = factory.createRBLiteral();
		lit.setValue(toString());
		return lit;
	}
	@Override
	public String stringValue() {
		return toString();
	}
}
