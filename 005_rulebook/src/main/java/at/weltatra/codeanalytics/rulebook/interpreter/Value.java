package at.weltatra.codeanalytics.rulebook.interpreter;

import at.weltatra.codeanalytics.rulebook.ast.RBExpression;
import at.weltatra.codeanalytics.rulebook.ast.RulebookFactory;

import java.util.HashSet;
import java.util.Set;

/**
 * A VR rule can ultimately evaluate to a specific value. Such a value can be one
 * of the following:
 * 
 * @see BooleanValue
 * @see DoubleValue
 * @see StringValue
 * 
 *      Furthermore there are arrays of the above mentioned values, modeled as
 *
 * @see AbstractArrayValue
 */
public abstract class Value {

	protected static RulebookFactory factory = RulebookFactory.eINSTANCE;
	
	protected Set<String> missingSourceValues;
	
	public abstract double doubleValue();

	public abstract boolean booleanValue();

	/**
	 * Get elements of an array value
	 * 
	 * @return array of elements or null if this Value is not an array value.
	 * 
	 */
	public abstract Value[] arrayValue();

	public abstract String stringValue();
	
	public abstract Value add(Value right);
	public abstract Value divide(Value right);
	public abstract Value power(Value right);
	public abstract Value multiply(Value right);
	public abstract Value minus();
	public abstract Value equal(Value right);
	public abstract Value subtract(Value right);
	public abstract Value sqrt();
	public abstract Value log();
	public abstract Value log10();
	public abstract Value abs();
	public abstract Value sin();
	public abstract Value cos();
	public abstract Value tan();
	public abstract Value exp();
	public abstract Value mod(Value right);
	public abstract Value asin();
	public abstract Value acos();
	public abstract Value atan();
	public abstract Value ceiling();
	public abstract Value floor();
	public abstract Value product(Value right);
	public abstract Value max(Value right);
	public abstract Value min(Value right);
	public abstract Value trunc();
	public abstract Value round();
	public abstract Value max();
	public abstract Value min();
	public abstract Value sum();
	public abstract Value product();
	
	public abstract RBExpression toRBExpression();

	public Set<String> getMissingSourceValues() {
		return missingSourceValues;
	}
	
	protected Set<String> mergeMissingValues(Value right) {
		HashSet<String> mergedValues = new HashSet<>();
		mergedValues.addAll(missingSourceValues);
		mergedValues.addAll(right.missingSourceValues);
		return mergedValues;
	}
	
}
