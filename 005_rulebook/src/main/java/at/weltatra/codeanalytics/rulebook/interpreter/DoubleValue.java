/*
 * Wraps an immutable double together with the set of missing source values that produced it.
 * Binary operations read the right operand only through doubleValue, so any Value is coerced; a
 * ComplexValue, for instance, contributes its modulus. Their results carry
 * mergeMissingValues(right). Unary operations pass this value's own set on unchanged. booleanValue
 * is false for every number.
 */
package at.weltatra.codeanalytics.rulebook.interpreter;

import at.weltatra.codeanalytics.rulebook.ast.RBRealLiteral;

import java.util.HashSet;
import java.util.Set;

public class DoubleValue extends Value {
	
	/**
	 * A shared zero instance, created with an empty missing-source set.
	 */
	public static final  Value ZERO = new DoubleValue(0);
	
	private final double value;
	
	public DoubleValue(double value) {
		this.value = value;
		missingSourceValues = new HashSet<>();
	}
	/**
	 * Replaces the empty set with the given one, which is held by reference rather than copied.
	 */
	public DoubleValue(double value,Set<String> missingValues) {
		this(value);
		missingSourceValues = missingValues;
	}
	
	public double doubleValue() {
		return value;
	}
	
	public boolean booleanValue() {
		return false;
	}
	
	@Override
	public Value[] arrayValue() {
		return null;
	}
	
	@Override
	public Value add(Value right) {
		// For example, 1.5 added to a value whose doubleValue is 2 gives 3.5, carrying both
		// operands' missing sources.
		return new DoubleValue(this.value + right.doubleValue(),mergeMissingValues(right));
	}
	
	@Override
	public Value divide(Value right) {
		// Uses IEEE division: dividing by 0 gives Infinity or NaN, not an exception.
		return new DoubleValue(this.value / right.doubleValue(),mergeMissingValues(right));
	}
	
	@Override
	public Value power(Value right) {
		return new DoubleValue(Math.pow(this.value, right.doubleValue()),mergeMissingValues(right));
	}
	
	@Override
	public Value multiply(Value right) {
		return new DoubleValue(this.value * right.doubleValue(),mergeMissingValues(right));
	}
	
	@Override
	public Value subtract(Value right) {
		return new DoubleValue(this.value - right.doubleValue(),mergeMissingValues(right));
	}
	
	@Override
	public Value minus() {
		// Unary results share this value's set object.
		return new DoubleValue(-this.value,missingSourceValues);
	}
	
	@Override
	public Value equal(Value right) {
		// Exact comparison, so NaN is never equal, even to itself.
		boolean eq = this.value == right.doubleValue();
		return new BooleanValue(eq,mergeMissingValues(right));
	}
	
	@Override
	public Value sqrt() {
		return new DoubleValue(Math.sqrt(value),missingSourceValues);
	}
	
	@Override
	public Value log10() {
		return new DoubleValue(Math.log10(value),missingSourceValues);
	}
	
	@Override
	public Value log() {
		return new DoubleValue(Math.log(value),missingSourceValues);
	}
	
	@Override
	public Value abs() {
		return new DoubleValue(Math.abs(value),missingSourceValues);
	}
	
	@Override
	public Value sin() {
		return new DoubleValue(Math.sin(value),missingSourceValues);
	}
	
	@Override
	public Value cos() {
		return new DoubleValue(Math.cos(value),missingSourceValues);
	}
	
	@Override
	public Value tan() {
		return new DoubleValue(Math.tan(value),missingSourceValues);
	}
	
	@Override
	public Value exp() {
		return new DoubleValue(Math.exp(value),missingSourceValues);
	}
	
	@Override
	public Value mod(Value right) {
		// Java % keeps the dividend's sign, so -7 mod 3 gives -1.0.
		return new DoubleValue(this.value % right.doubleValue(),mergeMissingValues(right));
	}
	
	@Override
	public Value asin() {
		return new DoubleValue(Math.asin(value),missingSourceValues);
	}
	
	@Override
	public Value acos() {
		return new DoubleValue(Math.acos(value),missingSourceValues);
	}
	
	@Override
	public Value atan() {
		return new DoubleValue(Math.atan(value),missingSourceValues);
	}
	
	@Override
	public Value ceiling() {
		return new DoubleValue(Math.ceil(value),missingSourceValues);
	}
	
	@Override
	public Value floor() {
		return new DoubleValue(Math.floor(value),missingSourceValues);
	}
	
	@Override
	public Value product(Value right) {
		// Two-operand product is plain multiplication.
		return this.multiply(right);
	}
	
	@Override
	public Value max(Value right) {
		return new DoubleValue(Math.max(this.value, right.doubleValue()),mergeMissingValues(right));
	}
	
	@Override
	public Value min(Value right) {
		return new DoubleValue(Math.min(this.value, right.doubleValue()),mergeMissingValues(right));
	}
	
	@Override
	public Value trunc() {
		// The int cast truncates toward zero and clamps to the int range: -2.7 becomes -2, 3e10
		// becomes 2147483647, and NaN becomes 0.
		int tmp = (int) value;
		return new DoubleValue(tmp,missingSourceValues);
	}
	
	@Override
	public Value round() {
		// Math.round rounds halves upward, so 2.5 gives 3 and -2.5 gives -2.
		return new DoubleValue(Math.round(value),missingSourceValues);
	}
	
	@Override
	public Value max() {
		// no implementation, because double value is not an array
		return null;
	}
	
	@Override
	public Value min() {
		// no implementation, because double value is not an array
		return null;
	}
	
	@Override
	public Value sum() {
		// no implementation, because double value is not an array
		return null;
	}
	
	@Override
	public Value product() {
		// no implementation, because double value is not an array
		return null;
	}
	public String toString() {
		// Double.toString always shows a fraction, so 3 prints as "3.0".
		return Double.toString(value); 
	}

	@Override
	public RBRealLiteral toRBExpression() {
		// Emits a real literal whose text is the Double.toString form.
		RBRealLiteral lit = factory.createRBRealLiteral();
		lit.setValue(toString());
		return lit;
	}
	@Override
	public String stringValue() {
		return Double.toString(value); 
	}
}
