package at.weltatra.codeanalytics.rulebook.interpreter;

import at.weltatra.codeanalytics.rulebook.ast.RBLiteral;

import java.util.HashSet;
import java.util.Set;

public class BooleanValue extends Value {

	private final boolean value;
	
	public BooleanValue(boolean value) {
		this.value = value;
		missingSourceValues = new HashSet<>();
	}
	public BooleanValue(boolean value,Set<String> missingValues) {
		this(value);
		this.missingSourceValues = missingValues;
	}
	@Override
	public double doubleValue() {
		return 0;
	}
	@Override
	public Value[] arrayValue() {
		// not supported
		return null;
	}
	@Override
	public boolean booleanValue() {
		return value;
	}
	@Override
	public Value add(Value right) {
		// not supported
		return null;
	}
	@Override
	public Value divide(Value right) {
		// not supported
		return null;
	}
	@Override
	public Value power(Value right) {
		// not supported
		return null;
	}
	@Override
	public Value multiply(Value right) {
		// not supported
		return null;
	}
	@Override
	public Value minus() {
		// not supported
		return null;
	}
	@Override
	public Value equal(Value right) {
		return new BooleanValue(this.value == right.booleanValue()); 
	}
	@Override
	public Value sqrt() {
		// not supported
		return null;
	}
	@Override
	public Value log() {
		// not supported
		return null;
	}
	@Override
	public Value log10() {
		// not supported
		return null;
	}
	@Override
	public Value subtract(Value right) {
		// not supported
		return null;
	}
	@Override
	public Value abs() {
		// not supported
		return null;
	}
	@Override
	public Value sin() {
		// not supported
		return null;
	}
	@Override
	public Value cos() {
		// not supported
		return null;
	}
	@Override
	public Value tan() {
		// not supported
		return null;
	}
	@Override
	public Value exp() {
		// not supported
		return null;
	}
	@Override
	public Value mod(Value right) {
		// not supported
		return null;
	}
	@Override
	public Value asin() {
		// not supported
		return null;
	}
	@Override
	public Value acos() {
		// not supported
		return null;
	}
	@Override
	public Value atan() {
		// not supported
		return null;
	}
	@Override
	public Value ceiling() {
		// not supported
		return null;
	}
	@Override
	public Value floor() {
		// not supported
		return null;
	}
	@Override
	public Value product(Value right) {
		// not supported
		return null;
	}
	@Override
	public Value max(Value right) {
		// not supported
		return null;
	}
	@Override
	public Value min(Value right) {
		// not supported
		return null;
	}
	@Override
	public Value trunc() {
		// not supported
		return null;
	}
	@Override
	public Value round() {
		// not supported
		return null;
	}
	@Override
	public Value max() {
		// not supported
		return null;
	}
	@Override
	public Value min() {
		// not supported
		return null;
	}
	@Override
	public Value sum() {
		// not supported
		return null;
	}
	@Override
	public Value product() {
		// not supported
		return null;
	}
	public String toString() {
		return Boolean.toString(value); 
	}
	@Override
	public String stringValue() {
		return Boolean.toString(value); 
	}
	@Override
	public RBLiteral toRBExpression() {
		RBLiteral lit = factory.createRBLiteral();
		lit.setValue(toString());
		return lit;
	}
}
