/*
 * Wraps a piece of text as an interpreter value. Equality is its only comparison and yields a
 * BooleanValue; its arithmetic, math and array operations return null, and it converts to fixed
 * numeric and boolean values.
 */
package at.weltatra.codeanalytics.rulebook.interpreter;

import at.weltatra.codeanalytics.rulebook.ast.RBExpression;

import java.util.HashSet;

public class StringValue extends Value {
	
	private final String value;
	
	public StringValue(String value) {
		this.value = value;
		// Each string starts with its own empty set of missing source values, which equal hands to
		// mergeMissingValues together with the right operand.
		missingSourceValues = new HashSet<>();
	}
	
	@Override
	public String stringValue() {
		return value;
	}
	/**
	 * The conversions ignore the text: "42" still reads as 0.0 here and as false below.
	 */
	@Override
	public double doubleValue() {
		return 0.0;
	}
	@Override
	public boolean booleanValue() {
		return false;
	}
	
	@Override
	public Value[] arrayValue() {
		return null;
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
		// Compares exactly with String.equals against the right operand's stringValue, so "abc"
		// against "ABC" gives false; a null value here throws NullPointerException.
		boolean result = value.equals(right.stringValue());
		// The result also carries whatever mergeMissingValues combines from this value and the
		// right operand.
		return new BooleanValue(result, mergeMissingValues(right));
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
	@Override
	public Value max() {
		return null;
	}
	@Override
	public Value min() {
		return null;
	}
	@Override
	public Value sum() {
		return null;
	}
	@Override
	public Value product() {
		return null;
	}
	
	@Override
	public RBExpression toRBExpression() {
		System.out.println("StringValue.toRBExpression");
		return null;
	}
	
	/**
	 * Gives the raw text without quoting, the same as stringValue.
	 */
	@Override
	public String toString() {
		return value;
	}
	
}
